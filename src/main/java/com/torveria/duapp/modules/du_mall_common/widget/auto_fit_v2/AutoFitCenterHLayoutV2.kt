/*
 * Stacks three children vertically. The child at index 0 sits at the top, the child at index 2 is
 * pinned to the bottom while it is visible, and the child at index 1 fills the space between them.
 * onMeasure sizes the top child first, gives the bottom child what is left, then gives the center
 * child the rest, and clamps their sum between the minimum and maximum heights. The result is kept
 * as a sticky stableHeight, which later passes reuse instead of following the content. clear() and
 * the setters reset or restore that state, and each measure passes the change in bottom-child
 * height to onMeasureCallback. An AB value chooses between a path that respects padding and
 * margins and an older path that ignores both.
 */
package com.torveria.duapp.modules.du_mall_common.widget.auto_fit_v2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.modules.du_mall_common.widget.auto_fit_v2.AutoFitContent
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.utils.getVerticalMargins
import com.torveria.duapp.modules.du_mall_common.utils.isPositive
import app.display.ScreenUtils
import app.log2.AppLogger

/**
 * Needs at least three children, which are read by index on every measure and layout pass. Both
 * generate overrides return MarginLayoutParams, so children added from XML or without params carry
 * margins the newer path can read.
 */
open class AutoFitCenterHLayoutV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    ViewGroup(context, attrs, defStyle), AutoFitContent {
    //最大高度
    private var maxHeight = (ScreenUtils.screenHeight * 0.8f).toInt()

    //最小高度
    private var miniHeight = ScreenUtils.dpToPx(500f)

    //最大高度
    private val maxHeightV2: Int = -2 //禁用

    //最小高度
    private val miniHeightV2: Int = -2

    /**
     * The index order is fixed: 0 is top, 1 is center, 2 is bottom. Adding views in another order
     * swaps their roles.
     */
    private fun getTopView(): View = getChildAt(0)
    private fun getCenterView(): View = getChildAt(1)
    private fun getBottomView(): View = getChildAt(2)
    /**
     * Invoked at the end of every onMeasure with the previous bottom-child height minus the
     * current one, despite the parameter name. For example, 120 followed by 80 passes 40.
     */
    private var onMeasureCallback: ((lastBottomHeight: Int) -> Unit)? = null

    //稳定的高度
    private var stableHeight: Int = 0

    //上一次稳定的高度
    private var lastStableHeight: Int = 0

    /**
     * Kept across passes only to compute that difference. It starts at 0, so the first measure
     * passes the negative of the bottom height, for example -80.
     */
    private var lastBottomHeight: Int = 0 //上一次bottomView的高度

    /**
     * Set by clear() or setForceReAutoFit and reset by the next onMeasure. While buyFloatHeightOpt
     * is on, it lets lastStableHeight act as a floor for that one pass.
     */
    private var forceReAutoFit: Boolean = false //强制刷新布局

    /**
     * The flags below are vals read once at construction, so a changed value only affects views
     * created afterwards. When this flag is on, a parent that offers less than stableHeight but
     * more than the minimum shrinks stableHeight to the parent size.
     */
    private val rechangeHeightOpt = RemoteConfigHelper.getBoolean(
        "mall_module",
        "539_rechange_height", false
    )

    private val buyFloatHeightOpt = RemoteConfigHelper.getBoolean(
        "mall_module",
        "555_buy_float_height", true
    )

    /**
     * Any value other than "1" selects the older measure and layout path. "1" is the default
     * passed to the lookup.
     */
    private val layoutOptEnabled =
        "1" == AbTestManager.getStringValue("584_auto_fit_layout_opt", "1")

    /**
     * Returns -2 here, which getMaxHeight treats as unset. A subclass value that passes isPositive
     * replaces maxHeight, which starts at 80% of ScreenUtils.screenHeight.
     */
    open fun getMaxHeightV2(): Int {
        return maxHeightV2
    }

    open fun getMiniHeightV2(): Int {
        return miniHeightV2
    }

    open fun setMaxHeight(height: Int) {
        this.maxHeight = height
    }

    open fun getMaxHeight(): Int {
        return if (getMaxHeightV2().isPositive()) getMaxHeightV2() else maxHeight
    }

    open fun setMiniHeight(mini: Int) {
        this.miniHeight = mini
    }

    /**
     * A V2 value of zero or more wins, and the base -2 falls back to miniHeight, which starts at
     * ScreenUtils.dpToPx(500f). This check accepts zero, whereas getMaxHeight requires isPositive.
     */
    open fun getMiniHeight(): Int {
        return if (getMiniHeightV2() < 0) miniHeight else getMiniHeightV2()
    }

    /**
     * Because of this override, the minimumHeight property used when clamping childHeight follows
     * getMiniHeight rather than the View attribute.
     */
    override fun getMinimumHeight(): Int {
        return getMiniHeight()
    }

    final override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(getContext(), attrs)
    }

    public final override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * onMeasure takes the parent's spec size directly only when a subclass returns true, the spec
     * size is above 0 and this view's own height is MATCH_PARENT.
     */
    open fun getEnableFullScreen(): Boolean {
        return false
    }

    /**
     * Worked example for the newer path, with no padding or margins: the parent offers 1000, the
     * limits are 500 to 1600 and stableHeight is 0. The top child measures 200 within 1000, the
     * bottom 100 within 800 and the center 300 within 700, so childHeight is 600 and the view and
     * stableHeight both become 600. If the center content later grows to 500, the children are
     * again offered only 600, so the height stays 600 until clear() or setStableHeight changes it.
     */
    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (layoutOptEnabled) {
            // Clamped between getMinimumHeight and getMaxHeight. With limits of 500 to 1600, a
            // parent of 1000 stays 1000 and a parent of 300 becomes 500.
            val parentHeightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec)
            //上下限
            val parentMinMaxHeight = parentHeightSpecSize
                .coerceAtLeast(getMinimumHeight())
                .coerceAtMost(getMaxHeight())
            // For example, stableHeight 800, parent 700 and minimum 500 lower stableHeight to 700.
            // A parent of 450 or 900 leaves it unchanged.
            if (rechangeHeightOpt && stableHeight > 0 && parentHeightSpecSize > getMiniHeight() && parentHeightSpecSize < stableHeight) {
                stableHeight = parentHeightSpecSize
            }
            //测量出内容高度用于填满父级容器
            var heightMeasuredHeight =
                parentMinMaxHeight - (getPaddingBottom() + getPaddingTop())
            // Children get the width minus horizontal padding but keep the parent's mode. The view
            // itself still reports the full spec width.
            val widthMeasureSpecSize =
                View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()
            // After clear(), stableHeight is 0, so the children are offered the larger of
            // lastStableHeight and the clamped space minus padding. For example, a
            // lastStableHeight of 900 against 800 offers 900.
            if (buyFloatHeightOpt && forceReAutoFit) {
                heightMeasuredHeight = if (stableHeight > 0) stableHeight else {
                    if (lastStableHeight >= heightMeasuredHeight) lastStableHeight else heightMeasuredHeight
                }
            } else {
                // Once a stable height exists it replaces the parent space entirely, which is what
                // keeps the height sticky.
                if (stableHeight > 0) heightMeasuredHeight = stableHeight
            }
            // The top child is measured with everything available, and the bottom and center only
            // get what earlier children left, so the top child wins when space is short.
            getTopView().measure(
                View.MeasureSpec.makeMeasureSpec(
                    widthMeasureSpecSize,
                    View.MeasureSpec.getMode(widthMeasureSpec)
                ),
                View.MeasureSpec.makeMeasureSpec(
                    heightMeasuredHeight,
                    View.MeasureSpec.AT_MOST
                )
            )
            // Coerced to 0 so an oversized top child hands the next child a zero AT_MOST limit
            // instead of a negative size.
            val restHeight =
                (heightMeasuredHeight - getTopView().measuredHeight - getVerticalMargins(
                    getTopView()
                )).coerceAtLeast(0)
            getBottomView().measure(
                View.MeasureSpec.makeMeasureSpec(
                    widthMeasureSpecSize,
                    View.MeasureSpec.getMode(widthMeasureSpec)
                ),
                View.MeasureSpec.makeMeasureSpec(restHeight, View.MeasureSpec.AT_MOST)
            )
            val resetHeight =
                (restHeight - getBottomView().measuredHeight - getVerticalMargins(getBottomView()))
                    .coerceAtLeast(0)
            // This first center measure only finds the content height. It may be redone below with
            // EXACTLY.
            getCenterView().measure(
                View.MeasureSpec.makeMeasureSpec(
                    widthMeasureSpecSize,
                    View.MeasureSpec.getMode(widthMeasureSpec)
                ),
                View.MeasureSpec.makeMeasureSpec(resetHeight, View.MeasureSpec.AT_MOST)
            )

            //确定子布局是否仅需要填充父级容器。如果子布局仅需要填充父级容器则直接按照parent高度生成
            var matchParentHeightOnly = getEnableFullScreen()
                    && parentHeightSpecSize > 0
                    && layoutParams?.height == LayoutParams.MATCH_PARENT
            //计算按照内容生成的高度来生成，如果是填充父级容器结果来生成就按照parent高度
            val childHeight =
                ((((getTopView().measuredHeight + getVerticalMargins(getTopView()))
                        + (getCenterView().measuredHeight + getVerticalMargins(getCenterView())))
                        + (if (getBottomView().visibility == VISIBLE) getBottomView().measuredHeight + getVerticalMargins(
                    getBottomView()
                ) else 0))
                        + getPaddingTop()
                        + getPaddingBottom())
                    .coerceAtLeast(minimumHeight)
                    .coerceAtMost(getMaxHeight())
            // Chooses the parent size for full screen, otherwise the larger of stableHeight and
            // childHeight. In a forced pass lastStableHeight is also compared, so after clear() a
            // stable 0, last 600 and child 450 give 600.
            var expectHeightMeasuredHeight = when {
                matchParentHeightOnly -> parentHeightSpecSize
                buyFloatHeightOpt && forceReAutoFit -> if (stableHeight > childHeight) stableHeight else {
                    if (lastStableHeight > childHeight) lastStableHeight else childHeight
                }

                else -> if (stableHeight > childHeight) stableHeight else childHeight
            }
            // The spec size is a hard cap applied after the choice, so a full-screen or stable
            // height never exceeds it.
            if (expectHeightMeasuredHeight > parentHeightSpecSize) expectHeightMeasuredHeight =
                parentHeightSpecSize
            //已确定期望的高度，需要再次确认已经child measure的高度是否需要再测量child
            val topWithBottomHeight =
                (expectHeightMeasuredHeight - getPaddingTop() - getPaddingBottom()
                        - getTopView().measuredHeight
                        - getVerticalMargins(getTopView())
                        - (if (getBottomView().visibility == VISIBLE) getBottomView().measuredHeight + getVerticalMargins(
                    getBottomView()
                ) else 0))
            // Resizes the center to fill exactly the space between top and bottom. For example, an
            // expected 600 with top 200 and bottom 100 gives 300.
            val centerHeightSpec = (topWithBottomHeight - getVerticalMargins(getCenterView()))
                .coerceAtLeast(0)
            // Skipped when the size already matches or is 0, so a center with no room keeps its
            // AT_MOST result.
            if (centerHeightSpec != getCenterView().measuredHeight && centerHeightSpec > 0) {
                getCenterView().measure(
                    View.MeasureSpec.makeMeasureSpec(
                        widthMeasureSpecSize,
                        View.MeasureSpec.getMode(widthMeasureSpec)
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        centerHeightSpec,
                        View.MeasureSpec.EXACTLY
                    )
                )
            }
            // Only the first pass after construction, clear() or setStableHeight(0) records a
            // stable height. Later passes keep the recorded value.
            if (stableHeight <= 0) stableHeight = expectHeightMeasuredHeight
            setMeasuredDimension(
                View.MeasureSpec.getSize(widthMeasureSpec),
                expectHeightMeasuredHeight
            )
            // lastStableHeight always trails stableHeight, so a later clear() can still use it as
            // the floor in a forced pass.
            lastStableHeight = stableHeight
            val diffBottomHeight =
                lastBottomHeight - getBottomView().measuredHeight //上一次bottomView的高度减去当前的高度
            lastBottomHeight = getBottomView().measuredHeight
            // Cleared before the callback runs, so the forced behaviour covers exactly one
            // measure.
            forceReAutoFit = false //重置强制刷新高度
            onMeasureCallback?.invoke(diffBottomHeight)
        } else {
            // The older path makes the same height choices but ignores padding and child margins,
            // and passes the parent's width spec to children unchanged.
            val parentHeightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec)
            //上下限
            val parentMinMaxHeight = parentHeightSpecSize
                .coerceAtLeast(getMinimumHeight())
                .coerceAtMost(getMaxHeight())
            if (rechangeHeightOpt && stableHeight > 0 && parentHeightSpecSize > getMiniHeight() && parentHeightSpecSize < stableHeight) {
                stableHeight = parentHeightSpecSize
            }

            val heightMeasuredHeight = if (buyFloatHeightOpt && forceReAutoFit) {
                if (stableHeight > 0) stableHeight else {
                    if (lastStableHeight >= parentMinMaxHeight) lastStableHeight else parentMinMaxHeight
                }
            } else {
                if (stableHeight > 0) stableHeight else parentMinMaxHeight
            }
            getTopView().measure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(heightMeasuredHeight, View.MeasureSpec.AT_MOST)
            )
            // Each child is offered what the previous ones left, without margins or the zero floor
            // used in the newer path.
            val height = heightMeasuredHeight - getTopView().measuredHeight
            getBottomView().measure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
            )
            val height2 = height - getBottomView().measuredHeight
            getCenterView().measure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(height2, View.MeasureSpec.AT_MOST)
            )

            //确定子布局是否仅需要填充父级容器。如果子布局仅需要填充父级容器则直接按照parent高度生成
            val matchParentHeightOnly = getEnableFullScreen()
                    && parentHeightSpecSize > 0
                    && layoutParams?.height == ViewGroup.LayoutParams.MATCH_PARENT

            //计算按照内容生成的高度来生成，如果是填充父级容器结果来生成就按照parent高度
            val childHeight =
                (getTopView().measuredHeight + getCenterView().measuredHeight + getBottomView().measuredHeight)
                    .coerceAtLeast(minimumHeight)
                    .coerceAtMost(getMaxHeight())
            var expectHeightMeasuredHeight = when {
                matchParentHeightOnly -> parentHeightSpecSize
                buyFloatHeightOpt && forceReAutoFit -> if (stableHeight > childHeight) stableHeight else {
                    if (lastStableHeight > childHeight) lastStableHeight else childHeight
                }

                else -> if (stableHeight > childHeight) stableHeight else childHeight
            }
            if (expectHeightMeasuredHeight > parentHeightSpecSize) expectHeightMeasuredHeight =
                parentHeightSpecSize
            //已确定期望的高度，需要再次确认已经child measure的高度是否需要再测量child
            val centerHeight = expectHeightMeasuredHeight - getTopView().measuredHeight -
                    (if (getBottomView().visibility == VISIBLE) getBottomView().measuredHeight else 0)
            // Unlike the newer path there is no lower bound here, so the center is remeasured with
            // EXACTLY whenever the size differs.
            if (centerHeight != getCenterView().measuredHeight) {
                getCenterView().measure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(centerHeight, View.MeasureSpec.EXACTLY)
                )
            }
            if (stableHeight <= 0) stableHeight = expectHeightMeasuredHeight
            setMeasuredDimension(
                View.MeasureSpec.getSize(widthMeasureSpec),
                expectHeightMeasuredHeight
            )
            lastStableHeight = stableHeight
            val diffBottomHeight =
                lastBottomHeight - getBottomView().measuredHeight //上一次bottomView的高度减去当前的高度
            lastBottomHeight = getBottomView().measuredHeight
            forceReAutoFit = false //重置强制刷新高度
            onMeasureCallback?.invoke(diffBottomHeight)
        }
    }

    /**
     * Positions come only from measured sizes and this view's own width and height. The l, t, r
     * and b arguments are not read.
     */
    public final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (layoutOptEnabled) {
            //考虑padding
            var left = paddingLeft
            var top = paddingTop
            val right = width - paddingRight
            // The bottom edge moves upward as the bottom child is placed, and ends at the edge the
            // center may extend to.
            var bottom = height - paddingBottom

            //topView
            left += (getTopView().layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
            top += (getTopView().layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            var right1 = left + getTopView().measuredWidth
            var bottom1 = top + getTopView().measuredHeight
            getTopView().layout(left, top, right1, bottom1)
            // bottom1 now marks where the center's top margin begins.
            bottom1 += (getTopView().layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0

            //bottomView
            if (getBottomView().visibility == VISIBLE) {
                left = paddingLeft + ((getBottomView().layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                bottom -= (getBottomView().layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
                // The bottom child is pinned to the lower padding edge, so any extra height in
                // this view goes to the center rather than below the bottom child.
                top = bottom - getBottomView().measuredHeight
                right1 = left + getBottomView().measuredWidth
                getBottomView().layout(left, top, right1, bottom)
                // Leaves room for the bottom child's top margin. When the bottom child is not
                // VISIBLE this block is skipped and the center reaches the padding edge.
                bottom = top - ((getBottomView().layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            }

            //centerView
            left = paddingLeft + ((getCenterView().layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
            top = bottom1 + ((getCenterView().layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            right1 = left + getCenterView().measuredWidth
            bottom1 =
                bottom - ((getCenterView().layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            // Prevents an inverted rectangle when the children overlap. For example, a top of 500
            // and a bottom edge of 450 give the center zero height at 500.
            bottom1 = bottom1.coerceAtLeast(top)
            getCenterView().layout(
                left,
                top,
                right1,
                bottom1
            )
        } else {
            //topView
            getTopView().layout(
                0,
                0,
                getTopView().measuredWidth,
                getTopView().measuredHeight
            )
            // The older layout ignores padding and margins: the top child sits at 0, the bottom
            // child is flush with this view's height, and the center fills the space between.
            val centerTop = getTopView().measuredHeight
            //bottomView
            val bottomHeight = if (getBottomView().visibility == VISIBLE) {
                getBottomView().layout(
                    0,
                    height - getBottomView().measuredHeight,
                    getBottomView().measuredWidth,
                    height
                )
                height - getBottomView().measuredHeight
            } else {
                height
            }

            //centerView
            getCenterView().layout(
                0,
                centerTop,
                getCenterView().measuredWidth,
                bottomHeight
            )

        }
    }

    /**
     * These accessors let callers read and restore the sticky heights. A positive value given to
     * setStableHeight becomes the height offered to children on the next measure, and 0 lets that
     * measure compute a new one. None of the setters requests a layout.
     */
    fun getStableHeight(): Int = stableHeight

    fun getLastStableHeight(): Int = lastStableHeight

    fun getLastBottomHeight(): Int = lastBottomHeight

    fun setStableHeight(height: Int) {
        this.stableHeight = height
    }

    fun setLastBottomHeight(height: Int) {
        this.lastBottomHeight = height
    }

    fun setLastStableHeight(lastStableHeight: Int) {
        this.lastStableHeight = lastStableHeight
    }

    /**
     * Takes effect on the next onMeasure only, and unlike clear() it does not request a layout
     * itself.
     */
    fun setForceReAutoFit(forceReAutoFit: Boolean) {
        this.forceReAutoFit = forceReAutoFit
    }

    fun getOnMeasureCallback(): ((lastBottomHeight: Int) -> Unit)? = onMeasureCallback

    fun setOnMeasureCallback(callback: ((lastBottomHeight: Int) -> Unit)?) {
        onMeasureCallback = callback
    }

    /**
     * The base returns the EMPTY holder, and subclasses override it to supply what
     * dispatchTouchEvent and getText use.
     */
    open fun getIAntiMachineConfig(): IAntiMachineConfig =
        IAntiMachineConfig.EmptyHolder.EMPTY

    /** The source that a failed touch dispatch is reported with (the anti-machine record's text). */
    final override fun getText(): String = getIAntiMachineConfig().getText()

    /**
     * Drops the sticky height and forces the next measure to recompute from content. While
     * buyFloatHeightOpt is on, lastStableHeight acts as the floor for that measure.
     */
    final override fun clear() {
        forceReAutoFit = true
        stableHeight = 0
        requestLayout()
    }

    /**
     * onTouch runs before normal dispatch on every event. Any Exception from either call is logged
     * with the config's text and passed to BM.mall().d under the mall_base_bottom_touch key, and
     * the method returns false so the event counts as unhandled.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return try {
            getIAntiMachineConfig().onTouch()
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            val map = mapOf("type" to "content", "source" to getIAntiMachineConfig().getText())
            AppLogger.tag("MallExceptionReportHelper")
                .log("report key = mall_base_bottom_touch map = $map")
            BM.mall().d("mall_base_bottom_touch", e, map, false)
            false
        }
    }

}
