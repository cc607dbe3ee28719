/*
 * A StoreHouseHeader that logs each drag-progress callback and takes over measuring. It sets its
 * minimum height to l plus 12dp, resolves the suggested minimum size against the parent's specs,
 * then recomputes the inherited fields m, n and h from the measured size.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.header.StoreHouseHeader
import app.display.ScreenUtils as DensityUtils
import app.display.ScreenUtils
import app.log2.AppLogger

class MallHomeHouseHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : StoreHouseHeader(context, attrs) {

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        AppLogger.tag("MallHomeHouseHeader").error("  onMoving percent= $percent。offset=$offset. height=$height. maxDragHeight=$maxDragHeight")
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Set first because suggestedMinimumHeight, read two lines below, takes minimumHeight into
        // account.
        minimumHeight = l + DensityUtils.dpToPx(12f)
        val measuredWidth = suggestedMinimumWidth
        val measuredHeight = suggestedMinimumHeight
        AppLogger.tag("MallHomeHouseHeader").error("MinimumWidth = $measuredWidth MinimumHeight = $measuredHeight")



        setMeasuredDimension(
            resolveSize(measuredWidth, widthMeasureSpec),
            resolveSize(measuredHeight, heightMeasureSpec)
        )

        // Centres a width of k: a measured width of 1080 with k at 400 gives m = 340.
        m =
            (this.measuredWidth - k) / 2
        // Adding 8dp inside the halving shifts the result 4dp below an exact centring of l.
        n = (this.measuredHeight - l + ScreenUtils.dpToPxInt(8)) / 2
        AppLogger.tag("MallHomeHouseHeader").error("  measureHeight = ${this.measuredHeight}")
        h = this.measuredHeight
    }
}
