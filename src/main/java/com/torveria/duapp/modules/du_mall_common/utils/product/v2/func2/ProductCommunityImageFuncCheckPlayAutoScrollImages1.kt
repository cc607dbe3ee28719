/*
 * No-argument callback; its invoke body is empty, so each call returns without changing any state.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import kotlin.jvm.internal.Lambda

internal class ProductCommunityImageFuncCheckPlayAutoScrollImages1 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }
}
