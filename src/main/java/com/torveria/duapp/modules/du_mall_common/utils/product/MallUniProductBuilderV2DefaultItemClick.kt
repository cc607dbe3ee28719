package com.torveria.duapp.modules.du_mall_common.utils.product

import com.torveria.duapp.modules.du_mall_common.model.ProductItemModel

/**
 * Default item click of MallUniProductBuilderV2; it always throws.
 */
internal class MallUniProductBuilderV2DefaultItemClick :
    Function3<ProductItemModel, Int, Int, Unit?> {
    /**
     * None of the three arguments is read.
     */
    override fun invoke(p1: ProductItemModel, p2: Int, p3: Int): Unit? {
        throw NullPointerException()
    }
}
