/*
 * Shows a price in one white, single-line, 18 sp text pinned to the bottom of the frame. A new
 * price is either set straight away or, when a remote config flag allows it, animated for 500 ms
 * from the previous value to the new one, counted in hundredths. setPrice decides which path to
 * take from the public lastPrice field, which this class itself only ever sets to null. Any
 * running animator is cancelled on each new price, on detach, and when the lifecycle owner found
 * at attach time is destroyed.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.modules.du_mall_common.extension.lifecycleOwnerOf
import com.torveria.duapp.modules.du_mall_common.extension.observeDestroy
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.utils.TextViewUtils

class MallPriceAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val priceView = FontText(context).apply {
        setTextColor(Color.WHITE)
        includeFontPadding = false
        // Keeps the current line multiplier and drops any extra line spacing, which keeps the
        // single line tight together with includeFontPadding = false.
        setLineSpacing(0f, lineSpacingMultiplier)
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        gravity = Gravity.CENTER
    }

    init {
        addChildView(priceView, gravity = Gravity.BOTTOM)
        // The destroy observer is registered either now or on the first attach; the listener
        // removes itself so the registration happens only once.
        if (ViewCompat.isAttachedToWindow(this)) {
            lifecycleOwnerOf()?.observeDestroy {
                cancelAnim()
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    lifecycleOwnerOf()?.observeDestroy {
                        cancelAnim()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    /**
     * Read once per instance, on the first setPrice that has a previous price, and defaulting to
     * true; later config changes do not reach this view.
     */
    private val isShowAnim by lazy {
        RemoteConfigHelper.getBoolean(
            "mall_module",
            "key_order_buy_price_anim",
            true
        )
    }

    /**
     * When null, the next setPrice shows the text without any animation.
     */
    var lastPrice: Long? = null

    var animator: ValueAnimator? = null

    fun setPrice(price: Long, content: String) {
        val prev = lastPrice
        // prev is captured before cancelling, so the old value survives even though cancelAnim
        // runs first.
        cancelAnim()
        if (prev == null) {
            priceView.setText(content)
            return
        }
        if (isShowAnim) {
            if (prev != price) {
                // Cleared so that a later call animates again only if a caller stores a new
                // lastPrice.
                lastPrice = null

                // Example: prev 12900 and price 9900 animate from 129.0 down to 99.0.
                val startValue = prev / 100f
                val endValue = price / 100f
                // The final formatted content replaces the animated text, and the layout is
                // requested on a later frame so the width fits the new string.
                val endAction: () -> Unit = {
                    priceView.setText(content)
                    priceView.post {
                        requestLayout()
                    }
                }
                animator = ValueAnimator.ofFloat(startValue, endValue).apply {
                    duration = 500
                    addUpdateListener(MallPriceAnimationUpdater(this@MallPriceAnimationView))
                    addListener(RunOnAnimationEndListener(endAction))
                }
                animator?.start()

            } else {
                priceView.setText(content)
            }
        } else {
            priceView.setText(content)
        }
    }

    fun cancelAnim() {
        priceView.clearAnimation()
        animator?.cancel()
        animator = null
    }

    /**
     * The style flag left on the typeface after TextViewUtils runs is kept; isDefaultBold false
     * swaps the face for Typeface.DEFAULT with that same flag, so a bold style stays bold on the
     * system font.
     */
    fun setPriceStyle(size: Float, style: Int, isDefaultBold: Boolean, ) {
        val priceView = priceView
        TextViewUtils.applyTypeface(priceView, style)
        val styleOrigin = if (priceView.typeface != null) priceView.typeface.style else 0
        val typeface = if (isDefaultBold) priceView.typeface else Typeface.DEFAULT
        priceView.setTypeface(typeface, styleOrigin)
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /**
     * Stops the animator so it no longer updates a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnim()
    }
}
