package com.torveria.duapp.modules.du_mall_account.wallet.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.torveria.duapp.common.widget.font.FontText

class RandomScrollDigitFontText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FontText(context, attrs, defStyleAttr) {

    private val drawingQueue = LinkedHashMap<Char, Float>()
    private var digits: List<Char> = listOf()
    var staggerDelay = 1
    private val animator = ValueAnimator.ofFloat(0f, 1f)
    private var stopped = false


    init {
        // The animator runs from 0 to 1 over 1000 ms.
        animator.duration = 1000
    }

    fun setStaggeredAnimation(staggeredAnimation: Boolean) {

    }

    fun stopAnimation() {
        // Listeners are removed before cancel() so the cancel fires no update, cancel or end
        // callbacks.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()

        stopped = true
        digits = listOf()
        invalidate()
    }

    // Counts how often the view has been detached from its window. Callers also bump it before a
    // new number animation, so a pending one sees a changed value and drops out.
    @JvmField var detachCount = 0

    /**
     * Once the view leaves its window, the animator is stopped the same way, listeners first, so
     * it no longer runs or calls back.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachCount++
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        if (stopped) {
            super.onDraw(canvas)
        } else {
            super.onDraw(canvas)
        }
    }

}
