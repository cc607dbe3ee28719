package com.torveria.duapp.modules.du_mall_common.photo.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One of the share sheet's platforms (WeChat, Moments, QQ): a tappable label; the sheet wires its click.
 */
class PdSharePlatformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setTextColor(0xFF14151A.toInt())
        textSize = 12f
    }
}
