/*
 * Suspends while a bitmap for the span's url is fetched, through a keyed cache when
 * bitmapCacheEnabled is set. On success the bitmap becomes the span's drawable and the TextView
 * redraws. On failure the placeholder collapses to zero width, the padding is cleared and the text
 * is reassigned.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.modules.du_mall_common.extension.fetchBitmap
import com.torveria.duapp.modules.du_mall_common.extension.fetchBitmapWithCache

internal suspend fun AlignImageSpan.loadNetImage(
    lifecycleOwner: LifecycleOwner,
    placeHolder: Drawable,
) {
    val duImageOptions = DuImage.createOptions(url).apply{
        // A stroked span asks the loader for a circle-cropped bitmap.
        if (useStroke){
            circleCrop = true
        }
        this.lifecycleOwner = lifecycleOwner
    }
    val bitmap = if (bitmapCacheEnabled) duImageOptions.fetchBitmapWithCache(key = cacheKey) else duImageOptions.fetchBitmap()
    if (bitmap != null) {
        bitmapDrawable = BitmapDrawable(textView.context.resources, bitmap).apply {
            // The bounds start one pixel below the top and stay one pixel taller, so the drawable
            // keeps the span's height with a one-pixel downward offset.
            setBounds(0, 1, width, 1 + height)
        }
        textView.invalidate()
    } else {
        placeHolder.setBounds(0, 1, 0, 1 + height)
        leftPadding = 0
        rightPadding = 0
        // Assigning the same text again makes the TextView lay out its spans anew, so the
        // zero-width placeholder and the cleared padding take effect.
        textView.text = textView.text
    }
}
