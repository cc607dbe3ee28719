/*
 * Loads icon images one at a time through DuImage, then draws every bitmap it got into one strip
 * where each icon overlaps the next and passes that strip to the callback. Each load callback
 * calls the method again on the rest of the list, so loads run one after another. A failed load is
 * skipped. Bitmaps build up in the instance list.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.libs.duimageloaderview.DuImage

class AskPriceIconHelper {

    private val bitmaps = mutableListOf<Bitmap>()

    fun loadAndCombineImage(icons: List<String>, callback: (Bitmap) -> Unit) {
        if (icons.isNotEmpty()) {
            DuImage.createOptions(icons.firstOrNull() ?: "").apply {
                this.bitmapCallback = {
                    bitmaps.add(it)
                    loadAndCombineImage(icons.subList(1, icons.size), callback)
                }
                this.failureCallback = {
                    loadAndCombineImage(icons.subList(1, icons.size), callback)
                }
                this.enabled = true
                this.load()
            }
        } else {
            // Each icon adds 8 dp to a 16 dp base. For example, three bitmaps give 16 + 2×8 = 32
            // dp.
            val width = SizeUtils.dp2px(16f) + (bitmaps.size - 1) * SizeUtils.dp2px(8f)
            val height = SizeUtils.dp2px(14f)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val kCanvas = Canvas(bitmap)
            val kPaint = Paint()
            bitmaps.toList().forEachIndexed { index, bitmap ->
                val  x = 0f + (bitmaps.size - index - 1) * SizeUtils.dp2px(8f)
                // Shifts each icon up by one dp.
                val y = SizeUtils.dp2px(-1f).toFloat()
                kCanvas.drawBitmap(bitmap, x, y, kPaint)
            }
            callback.invoke(bitmap)
        }
    }
}
