/*
 * Sizes a vertical container of exactly three children, top, center and bottom, so that its own
 * height stays between minimumHeight and maxHeight. onMeasure sizes the top first, then the
 * bottom, then the center from what is left, and adds these up to pick a height. It then measures
 * the center again with EXACTLY so that it fills any gap. onLayout pins the top to the upper edge
 * and the bottom to the lower edge, and gives the center the space between them. stableHeight,
 * lastStableHeight and a one-shot force flag carry state across passes, so the height does not
 * fall below its first measured value unless stableHeight is lowered or cleared.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.modules.du_mall_common.utils.verticalMargins
import kotlin.math.max
import app.display.ScreenUtils

/**
 * 这是一个自适应高度的竖向排列容器
 * 子布局依次为顶部、中部、底部（底部可选），排列顺序固定，取决于addView的顺序
 *
 * 若 minHeight < contentHeight < [maxHeight] 则自适应高度
 * 若 contentHeight < minHeight 则使用 minHeight 作为 height 值
 * 若 contentHeight > [maxHeight] 则使用 maxHeight 作为 height 值
 * 已记录的 [stableHeight] 更大时优先使用
 */
open class AutoFitCenterHLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    /**
     * These three flags are read once in init, so a single instance keeps the same measuring and
     * layout path for its whole life.
     */
    private val rechangeHeightOpt: Boolean
    private val buyFloatHeightOpt: Boolean
    private val autoFitLayoutOpt: Boolean
    /**
     * Acts as a height floor once it is set: it is recorded only on a pass where it is zero or
     * below, and after that the unforced path never returns less than it.
     */
    var stableHeight: Int = 0
    /**
     * Copied from stableHeight at the end of every pass; a forced pass uses it as the floor when
     * stableHeight has been cleared.
     */
    var lastStableHeight: Int = 0
    /**
     * Holds the bottom child's height from the previous pass so the next pass can report how much
     * it changed.
     */
    var lastBottomHeight: Int = 0
    var onMeasureCallback: ((heightGapBottom: Int) -> Unit)? = null
    open var miniHeight = ScreenUtils.dpToPx(500)
    open var maxHeight = (ScreenUtils.screenHeight * 0.8f).toInt()
    /**
     * All three children must exist, because every pass measures index 2 even when it is hidden.
     * The bottom is optional only through its visibility.
     */
    private val topView: View
        get() = getChildAt(0)

    private val centerView: View
        get() = getChildAt(1)

    private val bottomView: View
        get() = getChildAt(2)
    private var forceReAutoFit = false
    /**
     * Margin params are the default so that the margin casts in onLayout and verticalMargins find
     * real values.
     */
    final override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    final override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    init {
        rechangeHeightOpt = RemoteConfigHelper.getBoolean("mall_module", "539_rechange_height", false)
        buyFloatHeightOpt = RemoteConfigHelper.getBoolean("mall_module", "555_buy_float_height", true)
        autoFitLayoutOpt = AbTestManager.getValue("584_auto_fit_layout_opt", "1") == "1"
    }

    /**
     * Any use of minimumHeight in this class therefore resolves to miniHeight.
     */
    override fun getMinimumHeight(): Int {
        return miniHeight
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (autoFitLayoutOpt) {
            // Clamps the parent's offered height into the range miniHeight to maxHeight. Example:
            // if miniHeight is 1500, maxHeight is 1900 and the parent offers 2000, the result is
            // 1900.
            val measuredHeight =
                max(
                    minimumHeight,
                    MeasureSpec.getSize(heightMeasureSpec)
                )
                    .coerceAtMost(maxHeight)
            // When the parent offers a height between miniHeight and the current stableHeight, the
            // floor drops to that offer so that the container can shrink.
            if (rechangeHeightOpt && stableHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > miniHeight && MeasureSpec.getSize(heightMeasureSpec) < stableHeight) {
                stableHeight = MeasureSpec.getSize(heightMeasureSpec)
            }
            val contentExpandSize = 0
            val requireHeight = measuredHeight - (paddingTop + paddingBottom)
            val contentWidth =
                MeasureSpec.getSize(widthMeasureSpec) - (paddingLeft + paddingRight)
            // Picks the budget for the first measuring pass. A forced pass with no stable height
            // falls back to the larger of lastStableHeight and requireHeight. Otherwise any
            // recorded stableHeight wins over the parent's offer.
            val realCanUseHeight = if (buyFloatHeightOpt && forceReAutoFit) {
                if (stableHeight <= 0) {
                    if (lastStableHeight >= requireHeight) {
                        lastStableHeight
                    } else {
                        requireHeight
                    }
                } else {
                    stableHeight
                }
            } else {
                if (stableHeight > 0) {
                    stableHeight
                } else {
                    requireHeight
                }
            }

            val contentWidthMeasureSpec =
                MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.getMode(widthMeasureSpec))

            // 第一次测量抛去已知必然高度
            topView.measure(contentWidthMeasureSpec, MeasureSpec.makeMeasureSpec(realCanUseHeight, MeasureSpec.AT_MOST))
            // Each remaining budget is clamped at zero so that a tall child cannot give the next
            // child a negative AT_MOST size.
            val remainingHeight = (realCanUseHeight - topView.measuredHeight - topView.verticalMargins).coerceAtLeast(0)
            bottomView.measure(contentWidthMeasureSpec, MeasureSpec.makeMeasureSpec(remainingHeight, MeasureSpec.AT_MOST))
            val remainingHeightSecond = (remainingHeight - bottomView.measuredHeight - bottomView.verticalMargins).coerceAtLeast(0)
            centerView.measure(contentWidthMeasureSpec, MeasureSpec.makeMeasureSpec(remainingHeightSecond, MeasureSpec.AT_MOST))

            // 确定内容高度进行二次测量
            val spaceHeight = topView.measuredHeight + topView.verticalMargins +
                    centerView.measuredHeight + centerView.verticalMargins +
                    (if (bottomView.visibility == View.VISIBLE) bottomView.measuredHeight + bottomView.verticalMargins else 0)
            // A hidden bottom child was still measured above but adds nothing here. Padding is
            // added back because realAimHeight is compared with full-height bounds.
            val contentSpace = paddingTop + paddingBottom + spaceHeight
            val realAimHeight =
                max(
                    minimumHeight,
                    contentSpace
                ).coerceAtMost(maxHeight)

            // Without force, the result is max(stableHeight, realAimHeight). With force, a
            // stableHeight at or below realAimHeight gives way to the larger of realAimHeight and
            // lastStableHeight.
            val needHeight = if (buyFloatHeightOpt && forceReAutoFit) {
                if (stableHeight <= realAimHeight) {
                    //如果稳定高度偏低，拉伸到新的内容高度
                    if (lastStableHeight <= realAimHeight) {
                        realAimHeight
                    } else {
                        //上次稳定高度更大时取上次稳定高度
                        lastStableHeight
                    }
                } else {
                    stableHeight
                }
            } else {
                if (stableHeight > realAimHeight) {
                    stableHeight
                } else {
                    realAimHeight
                }
            }

            // Example: if needHeight is 1500, with no padding or margins, a top of 300, a visible
            // bottom of 200 and a center first measured at 600, the center is given
            // 1500-300-200=1000.
            val finalContentHeight = needHeight - (paddingTop + paddingBottom)
            // 子布局高度确定：总高度-上-下，居中后要减去中间其他view
            // 所以这里进行第二次测量
            val finalContentHeightFirst = finalContentHeight - topView.measuredHeight - topView.verticalMargins -
                    (if (bottomView.visibility == View.VISIBLE) bottomView.measuredHeight + bottomView.verticalMargins else 0)
            val finalContentHeightSecond = (finalContentHeightFirst - centerView.verticalMargins).coerceAtLeast(0)

            // The center is measured again only when its target differs from its current height
            // and is above zero. A zero target leaves the center at its AT_MOST size from the
            // first pass.
            val needReProcessCenterHeight = finalContentHeightSecond != centerView.measuredHeight && finalContentHeightSecond > 0
            if (needReProcessCenterHeight) {
                centerView.measure(contentWidthMeasureSpec, MeasureSpec.makeMeasureSpec(finalContentHeightSecond, MeasureSpec.EXACTLY))
            }

            // Only the first pass after construction, or after stableHeight is cleared, records a
            // new floor.
            if (stableHeight <= 0) {
                stableHeight = needHeight
            }
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                needHeight
            )
            lastStableHeight = stableHeight
            // A positive gap means the bottom child shrank. Example: 200 on the last pass and 150
            // now gives 50.
            val heightGapBottom = lastBottomHeight - bottomView.measuredHeight
            lastBottomHeight = bottomView.measuredHeight
            // The force flag lasts for exactly one measure pass.
            forceReAutoFit = false
            // The callback runs after setMeasuredDimension, so it sees the final size of this
            // pass.
            onMeasureCallback?.invoke(heightGapBottom)
        } else {
            /**
             * 旧版高度自适应，整体高度由各子布局高度决定，上限为[maxHeight]
             */
            val realRequireHeight =
                max(
                    minimumHeight,
                    MeasureSpec.getSize(heightMeasureSpec)
                )
                    .coerceAtMost(maxHeight)
            if (rechangeHeightOpt && stableHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > miniHeight && MeasureSpec.getSize(heightMeasureSpec) < stableHeight) {
                stableHeight = MeasureSpec.getSize(heightMeasureSpec)
            }
            val aimHeight = if (buyFloatHeightOpt && forceReAutoFit) {
                if (stableHeight <= 0) {
                    if (lastStableHeight >= realRequireHeight) {
                        lastStableHeight
                    } else {
                        realRequireHeight
                    }
                } else {
                    stableHeight
                }
            } else {
                if (stableHeight > 0) {
                    stableHeight
                } else {
                    realRequireHeight
                }
            }
            // This path passes the parent's width spec through unchanged and leaves padding and
            // margins out of every sum.
            topView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(aimHeight, MeasureSpec.AT_MOST))
            val remainingHeight = aimHeight - topView.measuredHeight
            bottomView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(remainingHeight, MeasureSpec.AT_MOST))
            val remainingHeightSecond = remainingHeight - bottomView.measuredHeight
            centerView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(remainingHeightSecond, MeasureSpec.AT_MOST))
            val targetHeight =
                topView.measuredHeight + centerView.measuredHeight + bottomView.measuredHeight
            // targetHeight counts the bottom child even when it is hidden.
            val layoutHeight =
                max(
                    minimumHeight,
                    targetHeight
                )
                    .coerceAtMost(maxHeight)
            val realAimHeight2 = if (buyFloatHeightOpt && forceReAutoFit) {
                if (stableHeight <= layoutHeight) {
                    if (lastStableHeight <= layoutHeight) {
                        layoutHeight
                    } else {
                        lastStableHeight
                    }
                } else {
                    stableHeight
                }
            } else {
                if (stableHeight > layoutHeight) {
                    stableHeight
                } else {
                    layoutHeight
                }
            }
            // The center fills whatever realAimHeight leaves after the top and a visible bottom,
            // and it is measured again whenever that value differs.
            val finalCenterHeight = realAimHeight2 - topView.measuredHeight - (if (bottomView.visibility == View.VISIBLE) bottomView.measuredHeight else 0)
            // 如果需要重新测量centerView则进行
            if (finalCenterHeight != centerView.measuredHeight) {
                centerView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(finalCenterHeight, MeasureSpec.EXACTLY))
            }
            if (stableHeight <= 0) {
                stableHeight = realAimHeight2
            }
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                realAimHeight2
            )
            lastStableHeight = stableHeight
            val heightGapBottom = lastBottomHeight - bottomView.measuredHeight
            lastBottomHeight = bottomView.measuredHeight
            forceReAutoFit = false
            onMeasureCallback?.invoke(heightGapBottom)
        }
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (autoFitLayoutOpt) {
            // tempRight is the left content edge. tempTop and tempBottom close in from the padded
            // top and bottom edges as children are placed.
            var tempRight = paddingLeft
            var tempTop = paddingTop
            val maxWidth = width
            val paddingRight = paddingRight
            var tempBottom = height - paddingBottom
            val childLeft = (topView.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
            val childTop = (topView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            topView.layout(
                tempRight + childLeft,
                tempTop + childTop,
                tempRight + topView.measuredWidth + childLeft,
                tempTop + topView.measuredHeight + childTop
            )
            // Moves past the top child and both of its vertical margins, so that the center starts
            // below them.
            tempTop += childTop + topView.measuredHeight + ((topView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)

            // 底部布局放好
            if (bottomView.visibility == VISIBLE) {
                val bottomLeft = (bottomView.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
                val bottomBottom = (bottomView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
                // The bottom child sits against the padded bottom edge, less its bottom margin.
                val bottomTempBottom = tempBottom - bottomBottom
                val bottomTempTop = bottomTempBottom - bottomView.measuredHeight
                bottomView.layout(
                    tempRight + bottomLeft,
                    bottomTempTop,
                    tempRight + bottomView.measuredWidth + bottomLeft,
                    bottomTempBottom
                )
                // Raises the lower limit above the bottom child and its top margin, leaving that
                // space to the center.
                tempBottom = bottomTempTop - ((bottomView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            }

            // 中部布局放好
            val centerLeft = (centerView.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
            val centerTop = (centerView.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            val centerBottom = (centerView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
            // The center uses its measured width but has its height set by the space left between
            // the top and bottom children, not by its measured height.
            centerView.layout(
                tempRight + centerLeft,
                tempTop + centerTop,
                tempRight + centerView.measuredWidth + centerLeft,
                (tempBottom - centerBottom).let {
                    maxOf(tempTop + centerTop, it)  // 底部最低要到顶部位置，不然就倒过来了
                }
            )
        } else {
            // The older layout ignores padding and margins: the top sits at the origin and the
            // bottom sits flush with the container's lower edge.
            topView.layout(0, 0, topView.measuredWidth, topView.measuredHeight)
            
            // 底部布局放好
            val bottom = if (bottomView.visibility == VISIBLE) {
                bottomView.layout(
                    0, height - bottomView.measuredHeight,
                    bottomView.measuredWidth, height
                )
                height - bottomView.measuredHeight
            } else {
                height
            }

            // 中部布局放好
            centerView.layout(
                0, topView.measuredHeight,
                centerView.measuredWidth, bottom
            )
        }
    }

    /**
     * 下次测量时强制重新自适应高度
     *
     * @param forceReAutoHeight
     */
    fun setForceReAutoFit(forceReAutoHeight: Boolean) {
        // The flag has an effect only when buyFloatHeightOpt is on, and onMeasure clears it at the
        // end of the next pass.
        forceReAutoFit = forceReAutoHeight
    }

}
