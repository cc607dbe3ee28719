/*
 * Builds a small QR-code frame. A white rectangle with 2 dp rounded corners is set as this
 * container's background. One image view sits centered inside it, sized by ScreenUtils.dpToPx(38f)
 * on both sides.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import app.display.ScreenUtils

class MallShareProductArQrCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The inner image is built without the container's attrs, so XML attributes set on this
        // view apply only to this view.
        val qrCodeView = ImageView(context).apply {
            // FIT_XY stretches any image to fill the square and ignores its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
        }
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
            setColor(Color.parseColor("#FFFFFFFF"))
        }
        addView(
            qrCodeView,
            LayoutParams(
                ScreenUtils.dpToPx(38f),
                ScreenUtils.dpToPx(38f),
                Gravity.CENTER
            )
        )
    }


}
