/*
 * Shows a risk prompt that cannot be cancelled and whose btnCancel button stays locked behind a
 * countdown. initView fills the texts from title and content, draws the starting label, then
 * starts a CountDownTimer whose ticks feed updateCountdown. Once the count hits zero,
 * confirmEnabled turns false, which lets btnCancel run onConfirm and close. btnConfirm closes at
 * any time and passes its own label to onInput. onDestroy cancels the timer.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog

import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.modules.du_seller_bid.databinding.DialogBidRiskBinding
import app.display.ScreenUtils

class BidRiskDialog : BaseDialogFragment() {
    var title: String? = null
    var content: String? = null
    var onConfirm: (() -> Unit)? = null
    var onInput: ((String) -> Unit)? = null
    /**
     * Starts true and is only ever set to false; btnCancel ignores clicks until then.
     */
    var confirmEnabled = true

    lateinit var binding: DialogBidRiskBinding
    var countDownTimer: CountDownTimer? = null

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = DialogBidRiskBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView(view: View?) {
        isCancelable = false
        binding.dialogTitle.text = title.orEmpty()
        binding.contentTip.text = content.orEmpty()
        binding.btnCancel.setOnClickListener {
            if (!confirmEnabled) {
                onConfirm?.invoke()
                dismiss()
            }
        }
        binding.btnConfirm.setOnClickListener {
            onInput?.invoke(binding.btnConfirm.text.toString())
            dismiss()
        }
        // Shows a 3s count right away, before the timer's first tick.
        updateCountdown(3000)
        // Counts down on the continue button
        countDownTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdown(millisUntilFinished)
            }

            override fun onFinish() {
                confirmEnabled = false
                updateCountdown(0)
            }
        }
        countDownTimer?.start()
    }

    /**
     * Integer division truncates: 3999 ms gives 3, and any value under 1000 gives 0, so the final
     * label and unlock come on the last tick, before onFinish repeats them.
     */
    fun updateCountdown(millisUntilFinished: Long) {
        val countDownTime = millisUntilFinished / 1000
        binding.btnCancel.text = if (countDownTime == 0L) {
            "继续出价"
        } else {
            "继续出价(${countDownTime}s)"
        }

        if (countDownTime == 0L) {
            confirmEnabled = false
            context?.let { context ->
                binding.btnCancel.setTextColor(
                    ContextCompat.getColor(context, 2131099906)
                )
            }
        }
    }


    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        const val initialValue = 0
    }

    /**
     * Sizes the window to 270 dp wide with its height wrapping the content, and centres it on
     * screen.
     */
    override fun setupWindow() {
        super.setupWindow()
        dialog?.window?.let { window ->
            window.attributes.let { attr ->
                attr.height = WindowManager.LayoutParams.WRAP_CONTENT
                attr.width = ScreenUtils.dpToPx(270)
                attr.gravity = Gravity.CENTER
                window.attributes = attr
            }
        }
    }

}
