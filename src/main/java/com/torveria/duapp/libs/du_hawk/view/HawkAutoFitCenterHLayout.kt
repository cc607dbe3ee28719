/*
 * A vertical container for three children (index 0 top, 1 center, 2 bottom) that picks one height,
 * clamped between minimumHeight and maxHeight, and keeps it steady across measure passes. Top and
 * bottom get their natural heights and center is stretched to fill what is left. The first measure
 * stores its result in stableHeight, and later passes reuse that as a floor. Remote-config flags
 * let a smaller incoming height lower it, or let the one-shot forceReAutoFit re-derive it.
 * Children 0–2 must exist before measure or layout. Each pass ends by reporting the bottom child's
 * height change to onMeasureCallback.
 */
package com.torveria.duapp.libs.du_hawk.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torveria.duapp.common.helper.RemoteConfigHelper
import app.display.ScreenUtils

open class HawkAutoFitCenterHLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * Each getter re-reads the child by index on every access, so the order of children decides
     * their roles.
     */
    private val topView get() = getChildAt(0)
    private val centerView get() = getChildAt(1)
    private val bottomView get() = getChildAt(2)
    /**
     * Zero or less means not yet fixed; the next measure fills it with its final height.
     */
    var stableHeight = 0
    /**
     * Copy of stableHeight taken at the end of each measure; it serves as a floor when
     * forceReAutoFit runs after stableHeight was reset to 0.
     */
    var lastStableHeight = 0
    /**
     * Bottom child's measured height from the previous pass, kept to compute the change reported
     * to the callback.
     */
    var lastBottomHeight = 0

    // 为 true 时，下一次测量按 stableHeight / lastStableHeight 重新自适应高度，测量结束后复位
    var forceReAutoFit = false

    // value is BottomView height change value
    var onMeasureCallback: ((Int) -> Unit)? = null
    /**
     * Upper clamp for every height this layout reports.
     */
    open var maxHeight = (ScreenUtils.screenHeight * 0.8f).toInt()
    /**
     * Lower clamp, returned through getMinimumHeight, so onMeasure's minimumHeight reads this
     * value.
     */
    open var miniHeight = ScreenUtils.dp(500)

    /**
     * Read once at construction; when true, an incoming height between miniHeight and stableHeight
     * lowers stableHeight.
     */
    private val rechangeHeightEnabled =
        RemoteConfigHelper.getBoolean("mall_module", "539_rechange_height", false)

    /**
     * Defaults to true; when false, forceReAutoFit has no effect on the chosen height.
     */
    private val buyFloatHeightEnabled =
        RemoteConfigHelper.getBoolean("mall_module", "555_buy_float_height", true)

    override fun getMinimumHeight(): Int = miniHeight

    /**
     * Children added without params get match_parent width and wrap_content height.
     */
    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    /**
     * Stacks children at x 0 using their measured sizes. With height 1000, top 200 and visible
     * bottom 150, center spans 200 to 850; if bottom is hidden, center reaches the full height.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        val start = 0
        var top = 0
        var bottom = 0

        topView.layout(start, top, topView.measuredWidth, topView.measuredHeight)
        top += topView.measuredHeight
        bottom = height
        if (bottomView.isVisible) {
            bottom = height - bottomView.measuredHeight
            bottomView.layout(start, bottom, bottomView.measuredWidth, height)
        }
        // center 填满 top 与 bottom 之间的空间
        centerView.layout(start, top, centerView.measuredWidth, (bottom))

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Incoming size clamped, e.g. size 2400 with miniHeight 1500 and maxHeight 1920 gives
        // 1920.
        var contentHeight = heightSize.coerceAtLeast(minimumHeight).coerceAtMost(maxHeight)
        // heightSize 介于 miniHeight 与 stableHeight 之间时，用它下调稳定高度
        if (rechangeHeightEnabled && stableHeight > 0 && heightSize > miniHeight && heightSize < stableHeight) {
            // 内容调整高度
            stableHeight = heightSize
        }

        // One-shot refit: a reset stableHeight falls back to the larger of lastStableHeight and
        // the clamped size.
        if (buyFloatHeightEnabled && forceReAutoFit) {
            contentHeight = if (stableHeight <= 0) {
                // 以上次基准高度为基准
                lastStableHeight.coerceAtLeast(contentHeight)
            } else {
                stableHeight
            }
        } else {
            if (stableHeight > 0) {
                contentHeight = stableHeight
            }
        }

        // Each child gets an AT_MOST budget of what the earlier children left, so top is measured
        // first, then bottom, then center.
        topView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.AT_MOST))
        contentHeight -= topView.measuredHeight
        bottomView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.AT_MOST))
        contentHeight -= bottomView.measuredHeight
        centerView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.AT_MOST))

        // Natural total of all three children, clamped again before stableHeight is applied as a
        // floor.
        contentHeight =
            (topView.measuredHeight + centerView.measuredHeight + bottomView.measuredHeight)
                .coerceAtLeast(minimumHeight).coerceAtMost(maxHeight)

        if (buyFloatHeightEnabled && forceReAutoFit) {
            contentHeight = if (stableHeight > contentHeight) {
                stableHeight
            } else {
                // 以上次基准高度为基准
                lastStableHeight.coerceAtLeast(contentHeight)
            }
        } else {
            // Heights only grow above stableHeight: with stable 1600, a sum of 1400 gives 1600 and
            // a sum of 1800 gives 1800.
            if (stableHeight > contentHeight) {
                contentHeight = stableHeight
            }
        }

        // Center is remeasured EXACTLY to the leftover space, e.g. 1600 − top 300 − visible bottom
        // 200 = 1100, so it fills the gap onLayout gives it.
        val wResidue = contentHeight - topView.measuredHeight
        val nowCenterHeight = wResidue - if (bottomView.isVisible) bottomView.measuredHeight else 0
        if (nowCenterHeight != centerView.measuredHeight) {
            centerView.measure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    nowCenterHeight, MeasureSpec.EXACTLY
                )
            )
        }
        // 首次测量时记录稳定高度
        if (stableHeight <= 0) {
            stableHeight = contentHeight
        }
        // Width is taken from the spec size; height is the chosen contentHeight.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), contentHeight)
        lastStableHeight = stableHeight
        // Positive when the bottom child shrank, e.g. 200 to 150 gives 50.
        val bottomHeightChange = lastBottomHeight - bottomView.measuredHeight
        lastBottomHeight = bottomView.measuredHeight
        // Cleared before the callback runs, so the callback may set it again for the next pass.
        forceReAutoFit = false
        onMeasureCallback?.invoke(bottomHeightChange)
    }

}
