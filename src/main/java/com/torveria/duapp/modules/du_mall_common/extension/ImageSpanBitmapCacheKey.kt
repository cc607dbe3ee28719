/*
 * Cache key for image-span bitmaps. Data-class equality uses both imageUrl and cropParams, so the
 * same URL cropped two ways gives two entries, and matching relies on cropParams' own equals.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class ImageSpanBitmapCacheKey(
    val imageUrl: String,
    private val cropParams: ImageSpanBitmapCropParams
)
