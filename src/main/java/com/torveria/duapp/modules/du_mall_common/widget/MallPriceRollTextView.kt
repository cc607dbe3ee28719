/*
 * Shows a centred white, single-line price whose changes can roll from the old value to the new
 * one. rollPrice cancels any current animator and, when lastPrice is set and differs from the new
 * price, animates for 500 ms over the two prices in hundredths, passing labelText to
 * MallPriceRollUpdater. Otherwise it calls the caller's update at once. The caller's update
 * lambda, not this view, supplies the final text, and no config flag turns the animation off.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.torveria.duapp.modules.du_mall_common.extension.lifecycleOwnerOf
import com.torveria.duapp.modules.du_mall_common.extension.observeDestroy
import com.torveria.duapp.modules.du_mall_common.extension.addChildView

class MallPriceRollTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val priceView = AppCompatTextView(context).apply {
        setTextColor(Color.WHITE)
        includeFontPadding = false
        maxLines = 1
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * The animator is cancelled when the lifecycle owner is destroyed; the owner is looked up now
     * or on the first attach, and only once.
     */
    init {
        addChildView(priceView, gravity = Gravity.CENTER)
        if (ViewCompat.isAttachedToWindow(this)) {
            lifecycleOwnerOf()?.observeDestroy {
                animator?.cancel()
                animator = null
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    lifecycleOwnerOf()?.observeDestroy {
                        animator?.cancel()
                        animator = null
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    /**
     * Null makes rollPrice call update directly; the view itself only resets it to null.
     */
    var lastPrice: Long? = null

    /**
     * Read once per rollPrice call, so changing it during an animation does not affect that run.
     */
    var labelText: String? = null

    var animator: ValueAnimator? = null

    fun rollPrice(price: Long, update: () -> Unit) {
        // Cancelling first makes sure two rolls never update the text at the same time.
        animator?.cancel()
        animator = null
        val prev = lastPrice
        val labelText = labelText
        if (prev == null) {
            update()
        } else {
            if (prev != price) {
                lastPrice = null
                // Example: prev 4550 and price 5000 roll from 45.5 to 50.0.
                val startValue = prev / 100F
                val endValue = price / 100F
                val endAction: () -> Unit = {
                    update()
                }
                animator = ValueAnimator.ofFloat(startValue, endValue).apply {
                    duration = 500
                    addUpdateListener(MallPriceRollUpdater(this@MallPriceRollTextView, labelText))
                    addListener(RollEndListener(endAction))
                    start()
                }
            } else {
                update()
            }
        }
    }

    /**
     * Drops the animator so it stops driving a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }
}
