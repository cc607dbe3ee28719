/*
 * Error callback of type (Throwable) -> Unit; its body only reads the shared ProductTracker.cache
 * into a local value.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import com.torveria.duapp.modules.du_mall_common.utils.product.ProductTracker

import kotlin.jvm.internal.Lambda

internal class ProductCommunityImageFuncLoadProductImage1 : Lambda<Unit>(0), (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val cache = ProductTracker.cache
    }
}
