/*
 * Builds in code a vertical pair: a 44dp square image with a centered one-line caption under it.
 * The caption is reachable through labelView, while the image is held only as a local inside init.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.display.ScreenUtils

internal class MallShare3dArQrCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, so reads after construction find it set.
     */
    lateinit var labelView: TextView

    init {
        // The children are built without the attribute set given to this view, so its XML
        // attributes apply only to this view.
        val qrCodeView = ImageView(context).apply {
            // FIT_XY stretches the image to fill the 44dp box without keeping its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
        }

        val label = TextView(context).apply {
            gravity = Gravity.CENTER
            maxLines = 1
            // The size is in dip, so it does not follow the user's font scale as sp would.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6f)
            setTextColor(Color.parseColor("#14151A"))
        }

        labelView = label

        orientation = VERTICAL
        addView(qrCodeView, LayoutParams(ScreenUtils.dp2px(44f), ScreenUtils.dp2px(44f)))
        // MATCH_PARENT height in a vertical layout lets the caption take the space left below the
        // image, after a 1dp gap.
        addView(
            label,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                topMargin = ScreenUtils.dp2px(1f)
            })

    }

}
