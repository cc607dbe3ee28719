/*
 * A ScrollView that caps its own height at a pixel limit read once from XML attributes at
 * creation; onMeasure swaps any larger height offer for an AT_MOST spec at that limit, so short
 * content still wraps and taller content scrolls inside the cap.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.torveria.duapp.modules.du_mall_common.R
import app.display.ScreenUtils
import kotlin.math.min

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    /**
     * Stays 0 when the view is built without attributes; being public, it can be set from code and
     * applies on the next measure.
     */
    var maxHeight = 0
    init {
        if (attrs != null) {
            val attr = context.obtainStyledAttributes(
                attrs, R.styleable.MaxHeightScrollView, defStyleAttr, 0
            )
            val maxHeightAttr = attr.getDimensionPixelSize(
                R.styleable.MaxHeightScrollView_mhsv_max_height,
                ScreenUtils.screenHeight
            )
            val ratio = attr.getFloat(R.styleable.MaxHeightScrollView_mhsv_ratio, 1f)
            // The smaller limit wins: a 2000px screen, ratio 0.5 and no explicit max height give
            // min(2000, 1000) = 1000.
            maxHeight = min(
                maxHeightAttr,
                (ScreenUtils.screenHeight * ratio).toInt()
            )
            attr.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Only the spec size is compared, not its mode, so even an EXACTLY offer of 1500 becomes
        // AT_MOST 1000 here.
        if (height > maxHeight) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
