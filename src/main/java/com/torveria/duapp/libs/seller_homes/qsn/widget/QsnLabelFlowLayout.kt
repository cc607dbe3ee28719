/*
 * Flows the visible children left to right, mirrored in RTL, and starts a new row when the next
 * child would pass the right padding edge. onMeasure measures each child, counts the rows into
 * measuredRowCount and stores the widest row's content width in maxContentWidth. onLayout reads
 * both of these values, so it depends on a measure pass having run first. When centerInOneLine is
 * set and everything fit on one row, that row is shifted right by half the spare width. Layout
 * also tags each child with its zero-based row index, or with -1 when the child is gone.
 */
package com.torveria.duapp.libs.seller_homes.qsn.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.melnetec.seller.R
import kotlin.math.max
import kotlin.math.min

class QsnLabelFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var rowCount = 0
    var lineSpacing = 0
    var itemSpacing = 0
    var measuredRowCount = 0

    var centerInOneLine = false
    var maxContentWidth = 0

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) {
            rowCount = 0
            return
        }
        rowCount = 1

        // The offset is added to the starting x. For example, with a width of 300, no padding and
        // 200 of content, the row shifts by 50.
        val yOffset = if (measuredRowCount == 1 && centerInOneLine) {
            ((width - paddingLeft - paddingRight - maxContentWidth) / 2).toInt()
        } else {
            0
        }
        val isRTL = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        val start = if (isRTL) paddingRight else paddingLeft
        val end = if (isRTL) paddingLeft else paddingRight
        var left = start + yOffset
        var top = paddingTop
        // lowest bottom edge of the children laid out so far; a new row starts below it
        var bottom = paddingTop
        // r - l is this view's own width, so right is the content edge in local coordinates.
        val right = r - l - end

        repeat(childCount) { index ->
            val child = getChildAt(index)
            if (child.visibility == GONE) {
                child.setTag(R.id.row_index_key, -1)
                return@repeat
            }

            val childWidth = child.measuredWidth
            if (left + childWidth > right) {
                top = bottom + lineSpacing
                rowCount += 1
                left = start
            }
            // The tag holds the zero-based row index.
            child.setTag(R.id.row_index_key, rowCount - 1)
            val newTop = top + child.measuredHeight
            bottom = max(bottom, newTop)
            if (isRTL) {
                // In RTL, x is mirrored by subtracting the left-to-right span from this view's
                // width.
                child.layout(r - l - (left + childWidth), top, r - l - left, newTop)
            } else {
                child.layout(left, top, left + childWidth, newTop)
            }
            left += childWidth + itemSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // UNSPECIFIED width gives Int.MAX_VALUE, so no child wraps and everything stays on one
        // row.
        val suggestedWidth = if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            widthSize
        } else {
            Int.MAX_VALUE
        }

        var left = paddingLeft
        var top = paddingTop
        var width = 0
        var height = paddingTop
        val availableRight = suggestedWidth - paddingRight

        measuredRowCount = 1

        repeat(childCount) { index ->
            val child = getChildAt(index)
            if (child.visibility == GONE) {
                return@repeat
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // This uses the same wrap rule as onLayout, so the row counts of the two passes agree
            // for the same width.
            if (left + child.measuredWidth > availableRight) {
                left = paddingLeft
                // height holds the lowest bottom edge so far, so the new row starts below the
                // tallest child of the previous row.
                top = height + lineSpacing
                measuredRowCount += 1
            }
            val newTop = top + child.measuredHeight
            val newLeft = left + child.measuredWidth
            if (newLeft > width) {
                width = newLeft
            }
            height = max(height, newTop)
            left += child.measuredWidth + itemSpacing
        }

        width += paddingRight
        height += paddingBottom

        // This is the widest row without padding, which onLayout uses for centering.
        maxContentWidth = width - paddingLeft - paddingRight

        val verticalSize = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            // Under AT_MOST, the content size is clamped to the parent's limit.
            MeasureSpec.AT_MOST -> min(height, heightSize)
            else -> height
        }

        val horizontalSize = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(width, widthSize)
            else -> width
        }

        setMeasuredDimension(horizontalSize, verticalSize)
    }
}
