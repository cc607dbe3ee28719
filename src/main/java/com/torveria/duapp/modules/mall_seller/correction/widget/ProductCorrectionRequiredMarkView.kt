package com.torveria.duapp.modules.mall_seller.correction.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The red asterisk shown beside a correction form title whose input is required.
 */
class ProductCorrectionRequiredMarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        text = "*"
        setTextColor(Color.parseColor("#FF4657"))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        gravity = Gravity.TOP or Gravity.START
        includeFontPadding = false
    }
}
