package com.torveria.duapp.modules.du_mall_common.utils.product.func

/**
 * Bind-data lambda of ProductFavFunc; it always throws.
 */
internal class ProductFavFuncBindData : Function0<Boolean> {
    override fun invoke(): Boolean {
        throw NullPointerException()
    }
}
