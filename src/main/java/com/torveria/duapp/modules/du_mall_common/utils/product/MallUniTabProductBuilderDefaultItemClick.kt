package com.torveria.duapp.modules.du_mall_common.utils.product

import com.torveria.duapp.modules.du_mall_common.model.ProductItemModel

/**
 * Default item click of MallUniTabProductBuilder; it always throws.
 */
internal class MallUniTabProductBuilderDefaultItemClick :
    Function3<ProductItemModel, Int, Int, Unit?> {
    override fun invoke(p1: ProductItemModel, p2: Int, p3: Int): Unit? {
        throw NullPointerException()
    }
}
