/*
 * Wraps an inflated layout made of a numeric code field and a tappable send or countdown view.
 * Taps on the send view reach the FinanceActionCallback set through
 * setFinanceVerCodeItemViewListener, and only once one has been set. The text watcher only
 * switches the field's typeface between regular and bold. countDownAnimator is public for callers
 * to drive a countdown, and this view cancels it and drops its listeners when detached from the
 * window.
 */
package com.torveria.duapp.libs.du_finance_widgets.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.melnetec.seller.R
import com.torveria.duapp.libs.du_finance_widgets.databinding.FinanceItemVerCodeCountDownBinding
import app.display.ScreenUtils as DensityUtils2

/**
 * 验证码输入loayout
 */
class FinanceVerCodeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : LinearLayout(context, attrs, defStyle) {

    companion object {
    }

    /**
     * Inflated and attached to this layout during construction, before init runs, so the binding's
     * views exist when init wires their listeners.
     */
    @JvmField val binding = FinanceItemVerCodeCountDownBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * 倒计时判断
     */
    var countDownAnimator: ValueAnimator? = null

    /**
     * 计时的回调
     */
    private var listener: FinanceActionCallback? = null

    /**
     * Sets the send view's width to the measured width of str plus 1dp; for example, a label
     * measuring 80px at density 3 gets 83px. Assigning layoutParams back requests a new layout.
     */
    fun measureSendWidth(str: String) {
        val linearLayout = binding.tvCountDown
        val layoutParams = linearLayout.layoutParams as MarginLayoutParams
        val paint = binding.tvCountDown.paint
        paint?.let {
            val tvCodeWidth = paint.measureText(str).toInt()
            layoutParams.width =
                tvCodeWidth + DensityUtils2.dp2px(1)
        }
        linearLayout.layoutParams = layoutParams
    }

    init {
        binding.tvCountDown.setOnClickListener {
            if (listener != null) {
                val key = binding.tvCountDown.text.toString()
                if (key == context?.getString(R.string.get_verify_code)) {
                }
                listener?.onAction()
            }
        }

        /*------------------------输入监听------------------------*/
        binding.etVerCode.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etVerCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text uses the regular typeface, and any entered text is shown bold.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.etVerCode.typeface = Typeface.DEFAULT
                } else {
                    binding.etVerCode.typeface = Typeface.DEFAULT_BOLD
                }
                if (s.toString().length == 6) {
                }
            }
        })
    }

    override fun setVisibility(visibility: Int) {
        if (this.visibility == GONE && visibility == VISIBLE) {
        }
        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    /**
     * Listeners are removed before cancel, so cancelling does not fire the animator's cancel or
     * end callbacks on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownAnimator?.removeAllListeners()
        countDownAnimator?.removeAllUpdateListeners()
        countDownAnimator?.cancel()
    }

    fun setFinanceVerCodeItemViewListener(listener: FinanceActionCallback) {
        this.listener = listener
    }

    fun getSendVerCodeView(): View = binding.tvCountDown

    fun getVerCode() = binding.etVerCode.text.toString()

    fun getEtVerCode() = binding.etVerCode
}
