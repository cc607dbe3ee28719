/*
 * A FrameLayout that plays a repeating "breath" animation when clicked: it fades and scales itself
 * in, pulses the alpha of an inner circle painted with a radial gradient, then fades and shrinks
 * itself out, and repeats after a pause while isBreathing is true. The steps run through an
 * AnimatorQueue bound to the lifecycleScope of the owner found at construction. If no owner is
 * found the queue is null, and startBreath then only sets the flag. The foreground circle is given
 * a round outline, either at once from its layout params or after the next layout.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.mall_seller.databinding.ViewApdBreathBinding
import com.torveria.duapp.modules.mall_seller.utils.AnimatorQueue
import com.torveria.duapp.modules.mall_seller.utils.AnimatorUtils
import kotlinx.coroutines.delay
import kotlin.math.max

/**
 * func: 流光波UI组件。
 */
class APDBreathView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    @JvmField
    val binding: ViewApdBreathBinding
    /**
     * Null when findLifecycleOwner finds nothing, which is why every use goes through ?.
     */
    val animatorQueue: AnimatorQueue?
    var isBreathing = false
    
    companion object {
        /**
         * Used as the final alpha and scale, so 0f leaves the view and circle fully hidden after
         * each cycle.
         */
        const val INITIAL_STATE = 0
    
        @JvmStatic
        fun startBreath(view: APDBreathView) {
            // The flag is read only after the shrink step, so clearing it from outside lets the
            // current cycle finish and then stops the loop.
            view.isBreathing = true
            //取消正在播放的动画序列
            view.animatorQueue?.let {
                // Cancelling the running job first means a repeated click restarts the sequence
                // instead of starting a second one on the same view.
                it.job?.cancel()
                it.job = null
            }
            view.animatorQueue?.play {
                //渐变尺寸放大
                animateTogether(
                    AnimatorUtils.createFadeAnimator(view, 0f, 1f, DecelerateInterpolator()),
                    AnimatorUtils.createScaleAnimator(view, 0f, 1f, DecelerateInterpolator())
                )
                // A 300 ms pause after the grow step before the circle starts pulsing.
                delay(300L)
                //波动闪烁
                animate(
                    AnimatorUtils.createFadeAnimator(
                        view.binding.circleBackground, 0f, 1f, LinearInterpolator()
                    )
                )
                // The pulse runs the circle's alpha 0 → 1 → 0.1 → 1 → 0 through the four steps
                // listed in order.
                animate(
                    AnimatorUtils.createFadeAnimator(
                        view.binding.circleBackground, 1f, 0.1f, LinearInterpolator()
                    )
                )
                animate(
                    AnimatorUtils.createFadeAnimator(
                        view.binding.circleBackground, 0.1f, 1f, LinearInterpolator()
                    )
                )
                animate(
                    AnimatorUtils.createFadeAnimator(
                        view.binding.circleBackground, 1f, INITIAL_STATE.toFloat(), LinearInterpolator()
                    )
                )
                //渐变尺寸缩小
                animateTogether(
                    AnimatorUtils.createFadeAnimator(view, 1f, INITIAL_STATE.toFloat(), DecelerateInterpolator()),
                    AnimatorUtils.createScaleAnimator(view, 1f, INITIAL_STATE.toFloat(), DecelerateInterpolator())
                )
                //外部状态控制
                if (!view.isBreathing) return@play
                // After a one-second pause the cycle restarts by calling startBreath again, which
                // keeps isBreathing true.
                delay(1000L)
                startBreath(view)
            }
        }
    }

    init {
        //xml
        binding = ViewApdBreathBinding.inflate(LayoutInflater.from(context), this, true)

        //background
        val gradientDrawable = GradientDrawable().apply {
            // The nine copies of the solid colour followed by one transparent entry keep the
            // circle solid for most of its radius, so it fades only near the edge.
            shape = GradientDrawable.OVAL
            gradientType = GradientDrawable.RADIAL_GRADIENT
            val plateColor = Color.parseColor("#01C2C3")
            val transparentColor = Color.TRANSPARENT
            colors = intArrayOf(
                plateColor, plateColor, plateColor, plateColor, plateColor,
                plateColor, plateColor, plateColor, plateColor, transparentColor
            )
            // The radius is half the circle's layout width, for example 200 px gives 100 px. It is
            // read from layout params because no layout has run yet.
            gradientRadius = binding.circleBackground.layoutParams.width.div(2f)
            setGradientCenter(0.5f, 0.5f)
        }
        binding.circleBackground.background = gradientDrawable
        // Starts hidden, so the circle shows only while the pulse steps run.
        binding.circleBackground.alpha = 0f

        //animQueue
        animatorQueue = findLifecycleOwner()?.let { AnimatorQueue(it.lifecycleScope) }

        //clip
        val moldWidth = max(binding.circleForeground.layoutParams.width, binding.circleForeground.layoutParams.height)
        // A size of zero or below (for example wrap or match constants) is not a real size. In
        // that case the real width and height are read after layout, for example 40×36 gives 40.
        if (moldWidth > 0) {
            RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(binding.circleForeground, moldWidth, null)
        } else {
            doOnNextLayout {
                RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(
                    binding.circleForeground,
                    max(binding.circleForeground.width, binding.circleForeground.height),
                    null
                )
            }
        }

        //clickEvent
        setDefaultClickListener {
            // Every click restarts the animation from the start.
            startBreath(this@APDBreathView)
        }
    }
}
