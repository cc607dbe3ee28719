/*
 * Supplies a fixed false answer to any caller that takes a no-argument Boolean function.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

internal object IdolCommunityFavFuncFactory1 : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
