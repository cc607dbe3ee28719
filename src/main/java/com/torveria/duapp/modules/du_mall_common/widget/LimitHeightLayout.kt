/*
 * A LinearLayout whose height is held to at least 500dp and offered at most 80% of the screen
 * height.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.display.ScreenUtils

class LimitHeightLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        minimumHeight = ScreenUtils.dpToPx(500)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxHeight = (ScreenUtils.screenHeight * 0.8f).toInt()
        super.onMeasure(
            widthMeasureSpec,
            if (MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            } else {
                heightMeasureSpec
            }
        )
    }
}
