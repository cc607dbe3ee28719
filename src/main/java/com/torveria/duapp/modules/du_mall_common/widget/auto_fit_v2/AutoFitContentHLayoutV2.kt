/*
 * Measures a single child so its height fits between a minimum and a maximum, caches the chosen
 * height until clear() resets it, and lays that child out at the top left. A string A/B flag, read
 * once per instance, chooses between two paths: one that accounts for this view's padding and the
 * child's margins when measuring and laying out, and a legacy path that ignores both. Each touch
 * dispatch first clears the anti-machine config. Any exception thrown while dispatching is logged
 * and reported with that config's text instead of propagating.
 */
package com.torveria.duapp.modules.du_mall_common.widget.auto_fit_v2

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import com.torveria.duapp.modules.du_mall_common.widget.auto_fit_v2.AutoFitContent
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.utils.isPositive
import com.torveria.duapp.modules.du_mall_common.utils.verticalMargins
import app.display.ScreenUtils
import app.log2.AppLogger

open class AutoFitContentHLayoutV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), AutoFitContent {

    // 缓存的内容高度，0 表示需要重新计算
    private var cacheHeight = 0

    /**
     * These defaults apply when no XML attribute or V2 override is set: minH is 500dp converted to
     * pixels, and maxH is 80% of the screen height.
     */
    private var minH: Int = ScreenUtils.dpToPx(500)
    private var maxH: Int = (ScreenUtils.screenHeight * 0.8f).toInt()

    /**
     * Subclass overrides take precedence over minH and maxH; getMinH and getMaxH decide when the
     * -2 default falls back to them.
     */
    open val minHV2: Int = -2
    open val maxHV2: Int = -2

    /**
     * This shared EMPTY holder is used unless a subclass overrides iAntiMachineConfig.
     */
    private val antiMachineConfig = IAntiMachineConfig.EmptyHolder.EMPTY

    /**
     * The flag is read once at construction; any value other than "1" selects the legacy measure
     * and layout branches.
     */
    private val autoFitLayoutOpt: Boolean =
        AbTestManager.getStringValue("584_auto_fit_layout_opt", "1") == "1"

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                intArrayOf(
                    R.attr.max_height,
                    R.attr.min_height
                ),
                defStyleAttr,
                0
            )
            // Index 1 is min_height and index 0 is max_height, following the order of the
            // attribute array, and a missing attribute keeps the current default. The setters are
            // open, so subclass overrides of them run here during construction.
            setMinH(typedArray.getDimensionPixelSize(1, minH))
            setMaxH(typedArray.getDimensionPixelSize(0, maxH))
            typedArray.recycle()
        }
    }

    /** The source that a failed touch dispatch is reported with (the anti-machine record's text). */
    final override fun getText(): String = iAntiMachineConfig.getText()

    /**
     * Dropping the cache makes the next onMeasure derive the height again from the incoming spec
     * and the child, instead of reusing the previous result.
     */
    final override fun clear() {
        cacheHeight = 0
        requestLayout()
    }

    /**
     * If dispatch throws, the exception is logged and reported with the config's text, and false
     * is returned so the event counts as unhandled.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var handled = false
        try {
            iAntiMachineConfig.clear()
            handled = super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            val map = mapOf("type" to "content", "source" to iAntiMachineConfig.getText())
            AppLogger.tag("MallExceptionReportHelper").log("report key = mall_base_bottom_touch map = $map")
            BM.mall().d("mall_base_bottom_touch", e, map, false)
        }
        return handled
    }

    open val iAntiMachineConfig: IAntiMachineConfig
        get() = antiMachineConfig

    /**
     * maxHV2 wins only when isPositive() holds for it; otherwise maxH from XML or setMaxH is used.
     */
    open fun getMaxH(): Int = if (maxHV2.isPositive()) maxHV2 else maxH

    /**
     * Unlike getMaxH, any non-negative minHV2, including 0, replaces minH; only the negative
     * default falls back.
     */
    open fun getMinH(): Int = if (minHV2 < 0) minH else minHV2

    open fun setMaxH(value: Int) {
        maxH = value
    }

    open fun setMinH(value: Int) {
        minH = value
    }

    @SuppressLint("Assert")
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring takes two passes. First the child is measured against a provisional bound.
        // Then its height plus margins is clamped to minH..maxH and to the available space,
        // cached, and the child is measured again EXACTLY. Example: available 2000, minH 1000,
        // maxH 1600, no cache gives a provisional 1600; the child reports 800 with 40 of margins,
        // 840 is below 1000, so cacheHeight becomes 1000 and the child is remeasured at exactly
        // 960.
        if (autoFitLayoutOpt) {
            val minH = getMinH()
            val maxH = getMaxH()
            val child = getChildAt(0) ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val selfHeightSize = MeasureSpec.getSize(heightMeasureSpec)
            val allSpaceHeight = MeasureSpec.getSize(heightMeasureSpec) - (paddingTop + paddingBottom)
            val selfWidthSize = (MeasureSpec.getSize(widthMeasureSpec) - (paddingLeft + paddingRight))
            // Full screen requires a subclass to enable it, a positive incoming height, and this
            // view's own height set to MATCH_PARENT; the whole padded space is then used
            // regardless of minH and maxH.
            val isFullScreen = enableFullScreen && selfHeightSize > 0
                    && layoutParams?.height == ViewGroup.LayoutParams.MATCH_PARENT
            val selfTargetHeight = if (isFullScreen) {
                allSpaceHeight
            } else {
                // Elvis binds more loosely than the calls, so the min/max clamp applies only to
                // allSpaceHeight, while a positive cached height is reused as is; run then caps
                // the whole result by the available space.
                cacheHeight.takeIf { it > 0 } ?: allSpaceHeight
                    .coerceAtLeast(minH)
                    .coerceAtMost(maxH)
            }.run {
                this.coerceAtMost(allSpaceHeight)
            }


            val childLp = child.layoutParams
            // The child's own height request picks this mode, but it is used only in full screen;
            // otherwise the first pass is always AT_MOST.
            val innerHeightMode = when (childLp.height) {
                LayoutParams.MATCH_PARENT -> {
                    MeasureSpec.EXACTLY
                }

                LayoutParams.WRAP_CONTENT -> {
                    MeasureSpec.AT_MOST
                }

                else -> {
                    when {
                        childLp.height > 0 -> MeasureSpec.EXACTLY
                        else -> MeasureSpec.AT_MOST
                    }
                }
            }

            val innerWidthMode = MeasureSpec.getMode(widthMeasureSpec)
            val childMaxOrMinMeasureSpecWidth =
                MeasureSpec.makeMeasureSpec(selfWidthSize, innerWidthMode)
            val childMaxOrMinMeasureSpecHeight =
                MeasureSpec.makeMeasureSpec(
                    (selfTargetHeight - child.verticalMargins).coerceAtLeast(0),
                    if (isFullScreen) innerHeightMode else MeasureSpec.AT_MOST
                )
            child.measure(childMaxOrMinMeasureSpecWidth, childMaxOrMinMeasureSpecHeight)
            // When the cache already equals the child's measured height, the clamp and the second
            // measure are skipped.
            if (cacheHeight != child.measuredHeight) {
                val targetHeight = child.measuredHeight + child.verticalMargins
                val finalHeight = when {
                    isFullScreen -> {
                        allSpaceHeight
                    }
                    targetHeight > maxH -> {
                        maxH
                    }
                    targetHeight < minH -> {
                        minH
                    }
                    else -> {
                        targetHeight
                    }
                }
                // Capping again keeps the height inside the parent's space even when minH exceeds
                // it.
                cacheHeight = finalHeight.coerceAtMost(allSpaceHeight)
                child.measure(
                    childMaxOrMinMeasureSpecWidth,
                    MeasureSpec.makeMeasureSpec(
                        /* specSize = */ (cacheHeight - child.verticalMargins).coerceAtLeast(0),
                        /* mode = */ MeasureSpec.EXACTLY
                    )
                )
            }
            // Padding is added back because cacheHeight covers only the content area.
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                cacheHeight + paddingTop + paddingBottom
            )
        } else {
            // The legacy branch clamps the same way, but it ignores padding and child margins,
            // passes the incoming width spec to the child unchanged, and reports cacheHeight alone
            // as the measured height.
            val minH = getMinH()
            val maxH = getMaxH()
            val child = getChildAt(0) ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val selfHeightSize = MeasureSpec.getSize(heightMeasureSpec)
            val isFullScreen = enableFullScreen && selfHeightSize > 0
                    && layoutParams?.height == ViewGroup.LayoutParams.MATCH_PARENT
            val selfTargetHeight = if (isFullScreen) {
                selfHeightSize
            } else {
                cacheHeight.takeIf { it > 0 } ?: selfHeightSize
                    .coerceAtLeast(minH)
                    .coerceAtMost(maxH)
            }.run {
                this.coerceAtMost(selfHeightSize)
            }
            val childLp = child.layoutParams
            val innerHeightMode = when (childLp.height) {
                LayoutParams.MATCH_PARENT -> {
                    MeasureSpec.EXACTLY
                }

                LayoutParams.WRAP_CONTENT -> {
                    MeasureSpec.AT_MOST
                }

                else -> {
                    when {
                        childLp.height > 0 -> MeasureSpec.EXACTLY
                        else -> MeasureSpec.AT_MOST
                    }
                }
            }
            child.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    selfTargetHeight,
                    if (isFullScreen) innerHeightMode else MeasureSpec.AT_MOST
                )
            )

            if (cacheHeight != child.measuredHeight) {
                var targetHeight = child.measuredHeight
                targetHeight = when {
                    isFullScreen -> {
                        selfHeightSize
                    }
                    targetHeight > maxH -> {
                        maxH
                    }
                    targetHeight < minH -> {
                        minH
                    }
                    else -> {
                        targetHeight
                    }
                }
                cacheHeight = targetHeight.coerceAtMost(selfHeightSize)
                child.measure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(cacheHeight, MeasureSpec.EXACTLY)
                )
            }
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), cacheHeight)
        }
    }


    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (autoFitLayoutOpt) {
            getChildAt(0)?.apply {
                // The child is offset by this view's padding plus its own margins when its params
                // are MarginLayoutParams, matching the space subtracted during measuring.
                val left = this@AutoFitContentHLayoutV2.paddingLeft +
                        ((this.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                val top = this@AutoFitContentHLayoutV2.paddingTop +
                        ((this.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                this.layout(left, top, left + measuredWidth, top + measuredHeight)
            }
        } else {
            getChildAt(0)?.apply {
                // The legacy layout pins the child to the top left corner, ignoring padding and
                // margins.
                this.layout(0, 0, this.measuredWidth, this.measuredHeight)
            }
        }
    }

    /**
     * Subclasses return true so that a MATCH_PARENT instance takes the full incoming height in
     * onMeasure.
     */
    open val enableFullScreen: Boolean
        get() = false
}
