/*
 * Lays out children in wrapping lines, horizontally or vertically, and can cap the number of lines
 * and put a separate "more" view right after the last child that still fits. onMeasure does all
 * the placement work: it measures each child, works out its x and y, and stores them in the
 * child's FlowLayoutParams, and onLayout only reads them back. When a line cap is exceeded, the
 * measure pass records the overflow index in moreViewIndex. It then walks backward to hide
 * children, or to insert the more view, so that later passes stop at that slot. removeAllViews is
 * the only place that clears this overflow state.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.display.ScreenUtils
import app.log2.AppLogger
import kotlin.math.max

class FlowLayoutViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ViewGroup(context, attrs, defStyleAttr) {

    var newLineHandler: NewLineHandler?
        get() = null
        set(value) {}
    /**
     * Default gaps between children along and across a line; a child whose own spacing is -1 uses
     * these.
     */
    var horizontalSpacing = 0
    var verticalSpacing = 0
    /**
     * HORIZONTAL (0) makes width the main axis that lines fill; any other value makes height the
     * main axis.
     */
    private var orientation = 0

    /**
     * 展示了FoldLine行后,是否继续显示moreView
     */
    private var showMoreView = false

    /**
     * 操作moreView的辅助变量
     */
    private var moreViewIndex = 0
    /**
     * Set when a line cap stops measuring; together with moreViewIndex it stays set across passes
     * until removeAllViews.
     */
    private var overflowed = false
    private var moreView: View? = null
    private var foldView: View? = null

    /**
     * 初始的展示行
     */
    private var initShowLines: Int = 9999999
    val VERTICAL: Int = 1
    val HORIZONTAL: Int = 0

    /**
     * 折叠时，最多展示的行数
     */
    private var finalShowLines: Int = 9999999

    init {
        // Reads spacing from indices 1 and 5 and orientation from index 4 of the requested
        // attribute array; if reading throws, the defaults stay and the error is only logged, and
        // the array is recycled either way.
        val a = context.obtainStyledAttributes(
            attrs, intArrayOf(
                2130968968, 2130969301, 2130969376,
                2130969572, 2130969814, 2130970444
            )
        )
        try {
            horizontalSpacing = a.getDimensionPixelSize(1, 0)
            verticalSpacing = a.getDimensionPixelSize(5, 0)
            orientation = a.getInteger(4, HORIZONTAL)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.tag("FlowLayout").info(e.message ?: "")
        }
        a.recycle()
    }

    /**
     * Only FlowLayoutParams pass, so other params go through generateLayoutParams(p); onMeasure
     * and onLayout cast children's params directly.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is FlowLayoutParams
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        val context = context
        // Both spacings start at -1, the marker for "use the layout's spacing", which also stays
        // as the fallback when the attribute is absent.
        val params = FlowLayoutParams(context, attrs)
        params.horizontalSpacing = -1
        params.verticalSpacing = -1
        val a = context.obtainStyledAttributes(
            attrs, intArrayOf(
                2130969502, 2130969526,
                2130969541
            )
        )
        try {
            params.horizontalSpacing = a.getDimensionPixelSize(0, -1)
            params.verticalSpacing = a.getDimensionPixelSize(2, -1)
            params.forceNewLine = a.getBoolean(1, false)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.tag("FlowLayout").info(e.message ?: "")
        }

        a.recycle()
        return params
    }

    /**
     * Converted params get -1 spacing so that they inherit the container spacing instead of a
     * fixed 0.
     */
    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        val flowLayoutParams: FlowLayoutParams = FlowLayoutParams(p)
        flowLayoutParams.horizontalSpacing = (-1)
        flowLayoutParams.verticalSpacing = (-1)
        return flowLayoutParams
    }

    /**
     * Only sets bounds from the x and y stored by onMeasure; no sizes or positions are computed
     * here.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // After an overflow, only children up to moreViewIndex are placed; the rest have been set
        // GONE by onMeasure.
        var maxIndex = if (moreViewIndex > 0) moreViewIndex else childCount
        // The range runs one index past maxIndex so that the view at moreViewIndex is included;
        // indexes past the last child return null and are skipped.
        for (i in 0 until maxIndex + 1) {
            val view = getChildAt(i)
            if (view != null) {
                val params = view.layoutParams as FlowLayoutParams
                val left = params.x
                val top = params.y
                val right: Int = left + view.measuredWidth
                val bottom: Int = top + view.measuredHeight
                view.layout(left, top, right, bottom)
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children's width is capped at 274/375 of the screen width, whatever this view's own spec
        // is; for example, a 1080 px screen gives at most 789 px.
        val childMeasureSpec = MeasureSpec.makeMeasureSpec(
            ScreenUtils.screenWidth * 274 / 375,
            MeasureSpec.AT_MOST
        )

        var sizeWidth = 0
        var sizeHeight = 0

        val maxWidth: Int
        val widthMode: Int
        if (orientation == HORIZONTAL) {
            // maxWidth and widthMode describe the main axis, so in vertical mode they come from
            // the height spec.
            maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingRight - paddingLeft
            widthMode = MeasureSpec.getMode(widthMeasureSpec)
        } else {
            maxWidth = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
            widthMode = MeasureSpec.getMode(heightMeasureSpec)
        }
        var linesCount = 1
        var usedMaxSize = 0
        var lineSize = 0
        var lineCrossSize = 0
        var maxLineCrossSize = 0
        var totalCrossSize = 0

        // Visibility is reset first because an earlier overflow pass may have set children GONE.
        moreView?.visibility = View.VISIBLE
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = View.VISIBLE
        }

        // Once an overflow has been recorded, later passes measure only up to the moreView slot;
        // an index beyond the last child yields null and is skipped.
        var maxIndex = if (moreViewIndex != 0) {
            moreViewIndex + 1
        } else {
            childCount
        }

        for (i in 0 until maxIndex) {
            val child = getChildAt(i)
            // The more view is never measured as a normal item here; it is sized only in the
            // overflow pass.
            if (child == null || child == moreView) {
                continue
            }
            val params = child.layoutParams as FlowLayoutParams
            val widthSpec = getChildMeasureSpec(
                childMeasureSpec,
                paddingLeft + paddingRight,
                params.width
            )
            val heightSpec = getChildMeasureSpec(
                heightMeasureSpec,
                paddingTop + paddingBottom,
                params.height
            )
            child.measure(widthSpec, heightSpec)

            // A spacing of -1 in the child's params means it falls back to the layout-wide value.
            var horizontalSpacing = params.horizontalSpacing
            if (horizontalSpacing == -1) horizontalSpacing =
                this@FlowLayoutViewV2.horizontalSpacing
            var verticalSpacing = params.verticalSpacing
            if (verticalSpacing == -1) verticalSpacing =
                this@FlowLayoutViewV2.verticalSpacing

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            val childSize: Int
            val crossSize: Int
            val dividerSize: Int
            val crossDividerSize: Int

            // Width, height and spacing are mapped to main and cross axes so that one loop serves
            // both orientations.
            if (orientation == HORIZONTAL) {
                childSize = childWidth
                crossSize = childHeight

                dividerSize = horizontalSpacing
                crossDividerSize = verticalSpacing
            } else {
                childSize = childHeight
                crossSize = childWidth

                dividerSize = verticalSpacing
                crossDividerSize = horizontalSpacing
            }


            // With spacing 10, children of width 100 and 50 give lineSize 110 and then 170, with
            // usedMaxSize at 160.
            lineSize += childSize
            // Line size up to the end of this child, without its trailing divider
            usedMaxSize = lineSize
            lineSize += dividerSize

            //If width reaches maximum size of its parent
            if (params.forceNewLine || widthMode != MeasureSpec.UNSPECIFIED && usedMaxSize > maxWidth) {
                // The line count goes up before the caps are checked, so the child that would open
                // line initShowLines+1 is the one recorded as moreViewIndex.
                linesCount++
                if (linesCount > initShowLines) {
                    // 第 n 行有 child/moreView
                    moreViewIndex = i
                    overflowed = true
                    break
                }
                // Like initShowLines, this cap records moreViewIndex before stopping.
                if (linesCount > finalShowLines) {
                    moreViewIndex = i
                    overflowed = true
                    break
                }

                // Closes the previous line, whose cross size includes its trailing cross spacing,
                // and starts the new line with this child alone.
                sizeHeight += lineCrossSize
                lineCrossSize = crossSize + crossDividerSize
                lineSize = childSize + dividerSize
                usedMaxSize = childSize
                maxLineCrossSize = crossSize
            }
            // The line's cross extent is its tallest child plus cross spacing; maxLineCrossSize
            // keeps the same value without spacing, for the last line.
            lineCrossSize = max(
                lineCrossSize,
                crossSize + crossDividerSize
            )
            maxLineCrossSize = max(maxLineCrossSize, crossSize)
            var x = 0
            var y = 0
            if (orientation == HORIZONTAL) {
                // Start offset = line end minus trailing spacing minus the child's own size; in
                // the example, the 50 px child gets x = 170 − 10 − 50 = 110.
                x = (lineSize - dividerSize - childWidth + paddingLeft)
                y = sizeHeight + paddingTop
            } else {
                x = sizeHeight + paddingLeft
                y = (lineSize - dividerSize - childHeight + paddingTop)
            }
            params.x = x
            params.y = y
            sizeWidth = max(sizeWidth, usedMaxSize)
            // The last line adds no trailing cross spacing, so the total is the closed lines plus
            // the raw height of the current line.
            totalCrossSize = sizeHeight + maxLineCrossSize
        }

        if (orientation == HORIZONTAL) {
            sizeWidth += paddingLeft + paddingRight
            totalCrossSize += paddingTop + paddingBottom
            setMeasuredDimension(
                resolveSize(sizeWidth, widthMeasureSpec),
                resolveSize(totalCrossSize, heightMeasureSpec)
            )
        } else {
            // In vertical mode the main and cross sums are swapped back, so the longest line
            // becomes the height.
            sizeWidth += paddingTop + paddingBottom
            totalCrossSize += paddingLeft + paddingRight
            setMeasuredDimension(
                resolveSize(totalCrossSize, widthMeasureSpec),
                resolveSize(sizeWidth, heightMeasureSpec)
            )
        }

        // Walks back from the last child to find one that the more view can follow on the same
        // line, and hides every child that is skipped.
        if (overflowed) {
            moreView?.let {
                if (showMoreView) {
                    // Params of another type are replaced with wrap-content FlowLayoutParams so
                    // that the view can be measured and later given a position.
                    if (moreView?.layoutParams as? FlowLayoutParams == null) {
                        moreView?.layoutParams = FlowLayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        )
                    }
                    moreView?.let {
                        val widthSpec = getChildMeasureSpec(
                            childMeasureSpec,
                            paddingLeft + paddingRight,
                            it.layoutParams.width
                        )
                        val heightSpec = getChildMeasureSpec(
                            heightMeasureSpec,
                            paddingTop + paddingBottom,
                            it.layoutParams.height
                        )
                        it.measure(widthSpec, heightSpec)
                    }
                }
            }

            // When showMoreView is false the required room is 0, so the last placed child before
            // the overflow always "fits".
            val moreViewWidth = if (showMoreView) {
                moreView?.measuredWidth ?: 0
            } else {
                0
            }

            // Starting at childCount gives null at the first step; each iteration either hides a
            // child or places the more view and stops.
            for (i in childCount downTo 0) {
                val child = getChildAt(i)
                if (child == null || child == moreView) {
                    continue
                }
                val params = child.layoutParams as? FlowLayoutParams ?: continue
                // A child with x and y both 0 counts as unplaced and is hidden.
                if (params.x != 0 || params.y != 0) {
                    // 如果布局进行过(>0)
                    if (i < moreViewIndex) {
                        // 尝试将 footer 放入最后一行最后一个 card
                        moreView ?: break
                        // The space left on the line after this child and its spacing must hold
                        // moreView's size along the line.
                        val hSpacing = if (params.horizontalSpacing == -1) horizontalSpacing else params.horizontalSpacing
                        val vSpacing = if (params.verticalSpacing == -1) verticalSpacing else params.verticalSpacing
                        val fits = if (orientation == HORIZONTAL) {
                            // maxWidth + paddingLeft is the right content edge; with maxWidth 300,
                            // x 200, width 50 and spacing 10, 40 px remain, so a more view of 40
                            // fits and one of 41 does not.
                            maxWidth + paddingLeft - params.x - child.measuredWidth - hSpacing >= moreViewWidth
                        } else {
                            maxWidth + paddingTop - params.y - child.measuredHeight - vSpacing >=
                                (if (showMoreView) moreView?.measuredHeight ?: 0 else 0)
                        }
                        if (fits) {
                            // 如果 footer 仍然可以放入当前 card 为结尾的行
                            var footerParam = FlowLayoutParams(
                                moreView?.layoutParams?.width ?: 0,
                                moreView?.layoutParams?.height ?: 0
                            )
                            // The more view goes right after this child along the main axis, on
                            // the same line.
                            footerParam.x = if (orientation == HORIZONTAL)
                                params.x + child.measuredWidth + hSpacing else params.x
                            footerParam.y = if (orientation == HORIZONTAL)
                                params.y else params.y + child.measuredHeight + vSpacing
                            moreView?.layoutParams = footerParam
                            // If the view is not yet a child it is inserted right after this
                            // child; either way moreViewIndex now points at its slot for later
                            // passes and onLayout.
                            if (indexOfChild(moreView) < 0) {
                                moreViewIndex = i + 1
                                addView(moreView, moreViewIndex)
                                break
                            } else {
                                moreViewIndex = i + 1
                                break
                            }
                        } else {
                            // 放不下则把 card 置0并隐藏
                            params.x = 0
                            params.y = 0
                            child.visibility = View.GONE
                        }
                    } else {
                        // Children at or after the overflow index are always hidden.
                        params.x = 0
                        params.y = 0
                        child.visibility = View.GONE
                    }
                } else {
                    params.x = 0
                    params.y = 0
                    child.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Clears the overflow state so that the next measure pass goes over all new children.
     */
    override fun removeAllViews() {
        overflowed = false
        moreViewIndex = 0

        super.removeAllViews()
    }

    /**
     * Values below initShowLines are ignored, so setInitShowLines must be called first.
     */
    fun setFinalShowLines(lines: Int) {
        if (lines >= initShowLines) {
            finalShowLines = lines
        }
    }

    fun setFoldView(view: View) {
        foldView = view
    }

    fun setInitShowLines(lines: Int) {
        initShowLines = lines
    }

    fun setMoreView(view: View) {
        moreView = view
    }

    fun setShowMoreView(show: Boolean) {
        showMoreView = show
    }

    fun setCanFoldBack(canFoldBack: Boolean) {

    }

    /**
     * x and y are written by onMeasure and read by onLayout; a spacing of -1 means the layout's
     * default is used.
     */
    class FlowLayoutParams : MarginLayoutParams {
        var x = 0
        var y = 0
        var forceNewLine = false
        var horizontalSpacing = 0
        var verticalSpacing = 0

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(p: LayoutParams?) : super(p)
        /**
         * Only this constructor sets -1 itself; the other two rely on generateLayoutParams to set
         * it.
         */
        constructor(width: Int, height: Int) : super(width, height) {
            horizontalSpacing = -1
            verticalSpacing = -1
        }

        override fun toString(): String {
            return "LayoutParams{" +
                    "x=" + x +
                    ", y=" + y +
                    '}'
        }
    }

    interface NewLineHandler

}
