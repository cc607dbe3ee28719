/*
 * A ViewGroup that places visible children left to right and wraps to a new row when the next
 * child would pass the right padding. onMeasure runs the same wrap walk to size the view, and it
 * stores measuredRowCount and maxContentWidth. onLayout reads both of those to center a single
 * row, so it relies on a measure having run first. onLayout mirrors x positions for RTL, records
 * rowCount, and tags each child with its zero-based row under R.id.row_index_key.
 */
package com.torveria.duapp.modules.qsn_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.melnetec.seller.R
import kotlin.math.min

class QsnLabelFlowLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ViewGroup(
        context,
        attrs,
        defStyleAttr
    ) {
    /**
     * Vertical gap in pixels that is added between rows in both passes.
     */
    var lineSpacing = 0
    /**
     * Horizontal gap in pixels that is added after each child before the next one on the same row.
     */
    var itemSpacing = 0
    /**
     * Rows used by the last layout: 0 with no children, otherwise at least 1, even if every child
     * is GONE.
     */
    var rowCount = 0
    /**
     * Rows counted by the last measure; it starts at 1 even with no visible child.
     */
    var measuredRowCount = 0
    /**
     * Span of the children between the paddings, set in onMeasure and used only for one-row
     * centering.
     */
    var maxContentWidth = 0

    /**
     * 只有一行时的布局中心居中
     */
    var centerInOneLine = false

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        if (count == 0) {
            rowCount = 0
            return
        }
        var offsetX = 0
        if (measuredRowCount == 1 && centerInOneLine) {
            // Example: width 200, paddings 10 each, maxContentWidth 78 gives offsetX
            // (200-10-10-78)/2 = 51. Only the first row gets the offset, which is fine because
            // centering applies only with one measured row.
            offsetX = (width - paddingLeft - paddingRight - maxContentWidth) / 2
        }
        // In RTL the paddings swap roles, and each child's x range is mirrored as the view width
        // minus its LTR coordinates.
        val isRtl = ViewCompat.getLayoutDirection(this) == LAYOUT_DIRECTION_RTL

        // 获取布局内部正常放置起点
        val startX = if (isRtl) paddingRight else paddingLeft
        // 已布局childView中最低的底部
        var lastBottom = paddingTop
        var curX = startX + offsetX
        var curY = lastBottom
        val rowLimit = if (isRtl) paddingLeft else paddingRight
        // 判断需要换行的偏移位；即如果宽度超过该值，需要换行
        val lineWidth = r - l - rowLimit
        rowCount = 1
        // 开始childView坐标布局
        for (i in 0 until count) {
            val childView = getChildAt(i)
            if (childView.visibility == GONE) {
                // 设置childView的所在行信息
                childView.setTag(R.id.row_index_key, -1)
                continue
            }
            // 该childView是否需要换行
            val isNeedWrap = curX + childView.measuredWidth > lineWidth
            // 开始换行
            if (isNeedWrap) {
                // 换行后x坐标仍从startX开始
                curX = startX
                // 换行后y坐标重新计算
                curY = lastBottom + lineSpacing
                // The next row starts below the tallest child placed so far.
                rowCount++
            }

            // 设置childView的所在行信息
            childView.setTag(R.id.row_index_key, (rowCount - 1))

            // 调用childView的layout为其内容进行布局
            val left = curX
            val right = curX + childView.measuredWidth
            val bottom = curY + childView.measuredHeight
            if (isRtl) {
                // Example: r-l = 200 with LTR left 10 and right 50 lays the child out at 150..190.
                childView.layout(
                    r - l - right,
                    curY,
                    r - l - left,
                    bottom
                )
            } else {
                childView.layout(
                    curX,
                    curY,
                    curX + childView.measuredWidth,
                    curY + childView.measuredHeight
                )
            }
            // Tracks the lowest bottom so far, so a tall child pushes every later row down.
            lastBottom = maxOf(lastBottom, bottom)
            // 计算下一个childView的x坐标
            curX = curX + childView.measuredWidth + itemSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val maxHeight = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // UNSPECIFIED width uses Int.MAX_VALUE, so no child ever wraps.
        var selfWidth = if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            maxWidth
        } else {
            Int.MAX_VALUE
        }
        // 已测量childView中最低的底部
        var selfHeight = paddingTop
        // 获取布局内部正常放置起点
        val startX = paddingLeft
        var maxUseWidth = 0
        var curX = startX
        var curY = paddingTop
        val rowLimit = paddingRight
        // 判断需要换行的偏移位；即如果宽度超过该值，需要换行
        val lineWidth = selfWidth - rowLimit
        measuredRowCount = 1
        // 开始childView的测量
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView.visibility == GONE) {
                continue
            }
            // Measures the child against this view's specs minus its padding.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)
            // 判断该childView是否需要换行
            val isNeedWrap = curX + childView.measuredWidth > lineWidth
            // 换行
            if (isNeedWrap) {
                curX = startX
                // 换行后y坐标重新计算
                curY = selfHeight + lineSpacing
                measuredRowCount++
            }

            // 计算childView的右边界和底部
            val right = curX + childView.measuredWidth
            val bottom = curY + childView.measuredHeight
            if (right > maxUseWidth) {
                maxUseWidth = right
            }
            selfHeight = maxOf(selfHeight, bottom)
            // 计算下一个childView的x坐标
            curX = curX + childView.measuredWidth + itemSpacing
        }

        // maxUseWidth already includes paddingLeft through startX. Example: paddingLeft 10,
        // children 40 and 30, spacing 8 give right edges 50 and 88, so selfWidth is 98.
        selfWidth = maxUseWidth + paddingRight
        selfHeight += paddingBottom

        maxContentWidth = selfWidth - paddingLeft - paddingRight

        // AT_MOST clamps the content width to the limit, EXACTLY takes the given size, and
        // UNSPECIFIED keeps the content size.
        when (widthMode) {
            MeasureSpec.AT_MOST -> {
                selfWidth = min(selfWidth, maxWidth)
            }

            MeasureSpec.EXACTLY -> {
                selfWidth = maxWidth
            }

            MeasureSpec.UNSPECIFIED -> {
            }

            else -> {
            }
        }
        // Height follows the same rule, so under AT_MOST rows past maxHeight are clipped.
        when (heightMode) {
            MeasureSpec.AT_MOST -> {
                selfHeight = min(selfHeight, maxHeight)
            }

            MeasureSpec.EXACTLY -> {
                selfHeight = maxHeight
            }

            MeasureSpec.UNSPECIFIED -> {
            }

            else -> {
            }
        }
        setMeasuredDimension(
            selfWidth,
            selfHeight
        )
    }
}
