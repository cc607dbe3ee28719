/*
 * Callback taking an Int position, with an empty body, so a call has no effect for any position.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import kotlin.jvm.internal.Lambda

internal class ProductCommunityImageFuncCheckPlayAutoScrollImages4 : Lambda<Unit>(0), (Int) -> Unit {
    override fun invoke(position: Int) {
    }
}
