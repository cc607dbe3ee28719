/*
 * Sizes and places a single first child so the container's height follows the child's content,
 * kept between minH and maxH and remembered in cachedHeight across measure passes. onMeasure first
 * measures the child AT_MOST a target height, then clamps the result, stores it and re-measures
 * the child EXACTLY to that clamped height; onLayout then places the child at the size that
 * measure left. Two flags read at construction choose the path: isAutoFitOpt switches between a
 * padding- and margin-aware branch and a plain branch, and is584DialogMaxHeightOpt decides whether
 * the target may exceed the height the parent offers.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.utils.doOnDebugDuLog
import com.torveria.duapp.modules.du_mall_common.utils.getVerticalMargins
import com.torveria.duapp.modules.du_mall_common.utils.isPositive
import app.display.ScreenUtils

open class AutoFitContentHLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attr, defStyle) {

    /**
     * True only when the experiment value, defaulting to "1", equals "1"; read once, on first use.
     */
    private val is584DialogMaxHeightOpt by lazy {
        "1" == AbTestManager.getStringValue("ab_584_dialog_max_height_opt", "1")
    }

    /**
     * Read once per instance, so both onMeasure and onLayout keep the branch chosen at
     * construction.
     */
    private val isAutoFitOpt = "1" ==
            AbTestManager.getStringValue("584_auto_fit_layout_opt", "1")
    open var minH: Int = ScreenUtils.dpToPx(500f)
    /**
     * Defaults of 500dp and 80% of the screen height, replaced in init by the maxHeight and
     * minHeight attributes when an AttributeSet is given.
     */
    open var maxH: Int = (ScreenUtils.screenHeight * 0.8f).toInt()

    init {
        attr?.also {
            val defaultMinH = minH
            val defaultMaxH = maxH
            val ta = context.obtainStyledAttributes(
                attr,
                intArrayOf(R.attr.maxHeight, R.attr.minHeight),
                defStyle,
                0
            )
            // Index 1 is R.attr.minHeight and index 0 is R.attr.maxHeight, following the order of
            // the array passed above; a missing attribute keeps the default.
            minH = ta.getDimensionPixelSize(1, defaultMinH)
            maxH = ta.getDimensionPixelSize(0, defaultMaxH)
            ta.recycle()
        }
    }

    /**
     * Clamped height from the last pass (child height plus margins on the auto-fit path); zero
     * means no pass has stored a height yet.
     */
    private var cachedHeight = 0

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (isAutoFitOpt) {
            getChildAt(0)?.also { child ->
                val paddedLeft = paddingLeft
                val paddedTop = paddingTop
                // The child is offset by this view's padding plus its own left/top margins,
                // matching the padding and margins that onMeasure subtracts.
                val left = paddedLeft + ((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                val top = paddedTop + ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                val right = left + child.measuredWidth
                val bottom = top + child.measuredHeight
                child.layout(left, top, right, bottom)
            }
        } else {
            // The plain branch ignores padding and margins and puts the child at the origin.
            getChildAt(0)?.also { child ->
                child.layout(0, 0, child.measuredWidth, child.measuredHeight)
            }
        }
    }


    @SuppressLint("Assert")
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isAutoFitOpt) {
            // 固定宽高是，父控件设定的高宽
            doOnDebugDuLog { View.MeasureSpec.getSize(heightMeasureSpec).toString() }
            val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
            // Width and height left for the child after this view's padding.
            val sizeW = View.MeasureSpec.getSize(widthMeasureSpec) - (paddingRight + paddingLeft)
            val sizeH = View.MeasureSpec.getSize(heightMeasureSpec) - (paddingBottom + paddingTop)
            val childView = getChildAt(0) ?: run {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            // Precedence makes the clamp apply only to sizeH: a stored cachedHeight is used as is,
            // otherwise sizeH is forced into [minH, maxH]. Example: minH 1500, maxH 1800, sizeH
            // 2000 gives 1800.
            val tempH = if (cachedHeight > 0) cachedHeight else sizeH
                .coerceAtLeast(minH)
                .coerceAtMost(maxH)
            // With a positive parent height and the flag on, the target is also capped at sizeH,
            // so 1800 against sizeH 1600 becomes 1600; otherwise tempH stands.
            val desireH = tempH
                .takeIf { heightSize.isPositive() && is584DialogMaxHeightOpt }
                ?.let { it.coerceAtMost(sizeH) } ?: tempH
            val specW =
                View.MeasureSpec.makeMeasureSpec(sizeW, View.MeasureSpec.getMode(widthMeasureSpec))
            childView.measure(
                specW,
                View.MeasureSpec.makeMeasureSpec(
                    (desireH - getVerticalMargins(childView)).coerceAtLeast(0),
                    View.MeasureSpec.AT_MOST
                )
            )
            childView.measuredHeight.also { currentHeight ->
                if (cachedHeight != currentHeight) {
                    // Example: child 1200 plus margins 20 gives 1220, below minH 1500, so
                    // cachedHeight becomes 1500 and the child is re-measured EXACTLY at 1480.
                    cachedHeight = (currentHeight + getVerticalMargins(childView)).let {
                        when {
                            it > maxH -> maxH
                            it < minH -> minH
                            else -> it
                        }
                    }
                    childView.measure(
                        specW,
                        View.MeasureSpec.makeMeasureSpec(
                            (cachedHeight - getVerticalMargins(childView)).coerceAtLeast(0),
                            View.MeasureSpec.EXACTLY
                        )
                    )
                }
            }

            // Full parent width, and the stored height plus vertical padding.
            setMeasuredDimension(
                View.MeasureSpec.getSize(widthMeasureSpec),
                paddingTop + paddingBottom + cachedHeight
            )
        } else {
            // 固定宽高是，父控件设定的最大宽高
            val sizeW = View.MeasureSpec.getSize(widthMeasureSpec)
            val sizeH = View.MeasureSpec.getSize(heightMeasureSpec)
            doOnDebugDuLog { View.MeasureSpec.getSize(heightMeasureSpec).toString() }
            val childView = getChildAt(0) ?: run {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            }
            // Same choice as the auto-fit branch, but padding is not subtracted from sizeH here.
            val tempH = if (cachedHeight > 0) cachedHeight else sizeH
                .coerceAtLeast(minH)
                .coerceAtMost(maxH)
            val desireH = tempH
                .takeIf { sizeH.isPositive() && is584DialogMaxHeightOpt }
                ?.let { it.coerceAtMost(sizeH) } ?: tempH

            childView.measure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(
                    desireH,
                    View.MeasureSpec.AT_MOST
                )
            )
            childView.measuredHeight.also { currentHeight ->
                if (cachedHeight != currentHeight) {
                    // Clamped without margins, so the child is re-measured EXACTLY at the clamped
                    // height itself.
                    cachedHeight = when {
                        currentHeight > maxH -> maxH
                        currentHeight < minH -> minH
                        else -> currentHeight
                    }
                    childView.measure(
                        widthMeasureSpec,
                        View.MeasureSpec.makeMeasureSpec(
                            cachedHeight,
                            View.MeasureSpec.EXACTLY
                        )
                    )
                }
            }
            // Width is the parent's spec size and height is exactly cachedHeight, with no padding
            // added.
            setMeasuredDimension(sizeW, cachedHeight)
        }

    }

}
