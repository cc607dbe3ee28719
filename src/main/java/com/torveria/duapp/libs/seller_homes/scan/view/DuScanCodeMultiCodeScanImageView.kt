/*
 * Provides an image view that catches any Throwable thrown while drawing and logs it instead of
 * letting it escape onDraw. When that happens, the frame may be left partly drawn.
 */
package com.torveria.duapp.libs.seller_homes.scan.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.log2.AppLogger

class DuScanCodeMultiCodeScanImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Throwable) {
            AppLogger.error("DuScanCodeMultiCodeScanImageView == exception:$e")
        }
    }

}
