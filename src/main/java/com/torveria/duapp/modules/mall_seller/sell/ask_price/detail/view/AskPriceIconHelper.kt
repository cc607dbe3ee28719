package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.appcompat.view.menu.a_2
import com.torveria.duapp.libs.duimageloaderview.DuImage

class AskPriceIconHelper {

    /**
     * Never cleared, so later calls on the same instance also draw earlier bitmaps.
     */
    private val bitmaps = mutableListOf<Bitmap>()

    fun loadAndCombineImage(icons: List<String>, callback: (Bitmap) -> Unit) {
        // Loads one icon at a time. Failed icons are skipped, and the remaining ones keep their
        // order.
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
            val width = a_2.a(16) + (bitmaps.size - 1) * a_2.a(8)
            val height = a_2.a(14)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val kCanvas = Canvas(bitmap)
            val kPaint = Paint()
            bitmaps.toList().forEachIndexed { index, bitmap ->
                val  x = 0f + (bitmaps.size - index - 1) * a_2.a(8)
                val y = a_2.a(-1).toFloat()
                kCanvas.drawBitmap(bitmap, x, y, kPaint)
            }
            callback.invoke(bitmap)
        }
    }
}
