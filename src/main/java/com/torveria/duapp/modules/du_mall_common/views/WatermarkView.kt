/*
 * A plain View that, while enableWatermark is true, covers its measured area with a tiled
 * watermark drawn through MallWatermarkUtil from a bundled drawable. Setting the flag triggers a
 * redraw.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.utils.MallWatermarkUtil

class WatermarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Decoded once, on the first draw that needs it, and reused after that.
     */
    private val markBitmap by lazy {
        BitmapFactory.decodeResource(
            context.resources,
            R.drawable.du_mall_common_hw_logo_white
        )
    }

    var enableWatermark = true
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (enableWatermark) {
            // The lazy bitmap decode and the drawing both run inside this try, so any failure is
            // dropped and that frame just has no watermark.
            try {
                MallWatermarkUtil.drawTiledWatermark(
                    canvas,
                    measuredWidth,
                    measuredHeight,
                    0,
                    0,
                    -15f,
                    markBitmap,
                    null
                )
            } catch (e: Throwable) {
            }
        }
    }
}
