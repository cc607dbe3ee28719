/*
 * A FrameLayout whose measured height is capped: a height spec larger than maxHeight is replaced
 * by an AT_MOST spec of maxHeight before normal measuring.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.min
import app.display.ScreenUtils

class MaxHeightFrameLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs,defStyleAttr) {
    var maxHeight = 0
    var ratio = 1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        val maxHeight = maxHeight
        // Replaces the mode as well, so an exact height above the cap becomes at most the cap.
        if (MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    init {
        ratio = 1f
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs, intArrayOf(
                    2130969602,
                    2130969603
                ), defStyleAttr, 0
            )
            var maxHeight = a.getDimensionPixelSize(0, ScreenUtils.screenHeight)
            ratio = a.getFloat(1, 1f)
            // The cap is the smaller of the attribute and screen height times ratio. With a 2000
            // px screen, ratio 0.6 and a 1500 px attribute, the cap is 1200.
            maxHeight = min(maxHeight, (ScreenUtils.screenHeight * ratio).toInt())
            this.maxHeight = maxHeight
            a.recycle()
        }
    }
}
