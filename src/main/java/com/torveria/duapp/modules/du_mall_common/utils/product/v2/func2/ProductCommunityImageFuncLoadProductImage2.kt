/*
 * Bitmap callback of type (Bitmap) -> Unit; its body only reads the shared ProductTracker.cache
 * into a local value and leaves the bitmap as it is.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2

import android.graphics.Bitmap

import com.torveria.duapp.modules.du_mall_common.utils.product.ProductTracker

import kotlin.jvm.internal.Lambda

internal class ProductCommunityImageFuncLoadProductImage2 : Lambda<Unit>(0), (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val cache = ProductTracker.cache
    }
}
