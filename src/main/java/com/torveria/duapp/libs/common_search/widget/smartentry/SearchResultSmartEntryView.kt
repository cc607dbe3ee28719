/*
 * A round search entry that grows into a pill showing a hint text and shrinks back to a 44dp
 * circle. Callers pass a SmartEntryRenderState to applyRenderState, which compares that target
 * with the stored uiState and takes one of four paths: animate expanding, animate collapsing, stay
 * collapsed, or replace the text in place. Both animations share one ValueAnimator field, so each
 * transition cancels the running one first. Every frame rewrites width, translationX and padding
 * and then calls requestLayout. uiState is set at the end of each call, so it holds the target
 * state, not the animation's progress.
 */
package com.torveria.duapp.libs.common_search.widget.smartentry

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.libs.common_search.vm.SmartEntryUiState
import com.torveria.duapp.libs.darktheme.darkview.DarkThemeFrameLayout
import shapeview.ShapeViewHelper

class SearchResultSmartEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DarkThemeFrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Full system display width, read once; it is the fallback parent width and sets the upper
     * clamp on the expanded width.
     */
    private val screenWidthPx: Int by lazy {
        Resources.getSystem().displayMetrics.widthPixels
    }

    @JvmField val contentLayout: LinearLayout
    @JvmField val iconView: ImageView
    @JvmField val hintView: TextView
    /**
     * Only one transition runs at a time; starting a new one or detaching cancels this animator.
     */
    private var animator: ValueAnimator? = null

    var uiState: SmartEntryUiState = SmartEntryUiState.COLLAPSED

    init {
        LayoutInflater.from(context).inflate(
            2131493357,
            this,
            true
        )
        contentLayout = findViewById(R.id.llContent)
        iconView = findViewById(R.id.ivIcon)
        hintView = findViewById(R.id.tvHint)

        iconView.setImageResource(2131231192)

        // 白色圆角背景
        val shapeHelper = ShapeViewHelper(this)
        shapeHelper.drawableState.cornerRadius = ScreenUtils.dpToPx(60f).toFloat()
        shapeHelper.setSolidColor(ContextCompat.getColor(context, android.R.color.white))
        shapeHelper.applyBackground()

        elevation = ScreenUtils.dpToPx(6f).toFloat()

        // Starts at the collapsed 44dp square, the same size the collapse animation and the
        // stay-collapsed branch end on.
        layoutParams = ViewGroup.LayoutParams(
            ScreenUtils.dpToPx(44f),
            ScreenUtils.dpToPx(44f)
        )
    }

    fun applyRenderState(renderState: SmartEntryRenderState) {
        // Any state other than COLLAPSED counts as expanded, although this class itself only
        // stores EXPANDED_INPUT or COLLAPSED.
        val animationStartExpanded = this.uiState != SmartEntryUiState.COLLAPSED
        val animationEndExpanded = renderState.isExpanded

        if (animationEndExpanded) {
            // uiState turns COLLAPSED as soon as a collapse starts, so a collapse may still be
            // running here; cancelling it fires its end listener now, which hides the hint and
            // clears its text before the new text is set.
            if (!animationStartExpanded) animator?.cancel()
            hintView.text = renderState.text
            hintView.isVisible = true
            // Undoes the fade-out that the collapse animation leaves behind.
            hintView.alpha = 1f

            contentLayout.setPadding(
                ScreenUtils.dpToPx(12f),
                ScreenUtils.dpToPx(13f),
                ScreenUtils.dpToPx(12f),
                ScreenUtils.dpToPx(13f)
            )
        }

        // 展开动画的处理
        if (!animationStartExpanded && animationEndExpanded) {
            // 收起到展开
            animator?.cancel()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Zero specs are UNSPECIFIED, so this measures the natural content width with the hint
            // visible; the result is clamped to between 112dp and the screen width minus 80dp.
            measure(0, 0)
            val targetWidth = measuredWidth.coerceIn(
                ScreenUtils.dpToPx(112f),
                screenWidthPx - ScreenUtils.dpToPx(80f)
            )

            val parent = parent as? ViewGroup
            val parentWidth = parent?.width?.takeIf { it > 0 } ?: screenWidthPx
            val end = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            val paddingStart = (parent?.paddingStart ?: 0).toFloat()
            val paddingEnd = parent?.paddingEnd ?: 0
            val right = parentWidth - paddingEnd
            // 目标位置：在父布局内容区域内水平居中
            val translationX = (paddingStart + right) / 2f - (right - end - targetWidth / 2f)

            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 250
                interpolator = DecelerateInterpolator()
                addUpdateListener { valueAnimator ->
                    val progress = valueAnimator.animatedValue as Float
                    val collapsedSize = ScreenUtils.dpToPx(44f)
                    // The width goes linearly from the collapsed size to targetWidth; for example,
                    // with a collapsed size of 132 px and a target of 400, progress 0.5 gives 132
                    // + 268 * 0.5 = 266.
                    layoutParams.width = (collapsedSize + (targetWidth - collapsedSize) * progress).toInt()
                    this@SearchResultSmartEntryView.translationX = progress * translationX
                    contentLayout.setPadding(
                        (ScreenUtils.dpToPx(12f) * progress).toInt(),
                        (ScreenUtils.dpToPx(13f) * progress).toInt(),
                        (ScreenUtils.dpToPx(12f) * progress).toInt(),
                        (ScreenUtils.dpToPx(13f) * progress).toInt()
                    )

                    requestLayout()
                }
                start()
            }
        } else if (animationStartExpanded && !animationEndExpanded) { // 收起的动画
            // 展开到收起
            animator?.cancel()
            // A WRAP_CONTENT or MATCH_PARENT width is negative, so in that case the last measured
            // width is the starting point.
            val startWidth = (layoutParams.width.takeIf { it >= 0 } ?: this.measuredWidth).toFloat()
            val startHeight = this.measuredHeight.toFloat()
            val startTranslationX = this.translationX

            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 250
                interpolator = DecelerateInterpolator()
                addUpdateListener { valueAnimator ->
                    val progress = valueAnimator.animatedValue as Float
                    val collapsedSize = ScreenUtils.dpToPx(44f)
                    layoutParams.width = (startWidth - (startWidth - collapsedSize) * progress).toInt()
                    // The expand path left the height at WRAP_CONTENT, so the height shrinks from
                    // the measured height to the collapsed size.
                    layoutParams.height = (startHeight - (startHeight - collapsedSize) * progress).toInt()
                    // Starts from the current translationX, so a collapse that interrupts an
                    // expand slides back from where the expand stopped.
                    this@SearchResultSmartEntryView.translationX = startTranslationX * (1 - progress)
                    hintView.alpha = 1 - progress
                    contentLayout.setPadding(
                        (ScreenUtils.dpToPx(12f) * (1 - progress)).toInt(),
                        (ScreenUtils.dpToPx(13f) * (1 - progress)).toInt(),
                        (ScreenUtils.dpToPx(12f) * (1 - progress)).toInt(),
                        (ScreenUtils.dpToPx(13f) * (1 - progress)).toInt()
                    )
                    requestLayout()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Also runs when the animator is cancelled, because cancel ends the
                        // animation as well.
                        hintView.isVisible = false
                        hintView.text = null
                    }
                })
                start()
            }
        } else {
            // Start and target are the same: either keep the fixed collapsed size, or let the
            // width follow the new text.
            if (!animationEndExpanded) {
                // 保持收起状态
                layoutParams.apply {
                    width = ScreenUtils.dpToPx(44f)
                    height = ScreenUtils.dpToPx(44f)
                }
                contentLayout.setPadding(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE)
                requestLayout()
            } else {
                // 文案变化
                layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                requestLayout()
            }
        }
        this.uiState = if (animationEndExpanded) {
            SmartEntryUiState.EXPANDED_INPUT
        } else {
            SmartEntryUiState.COLLAPSED
        }
    }

    /**
     * Stops the update listener from changing layout params after the view has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }
}
