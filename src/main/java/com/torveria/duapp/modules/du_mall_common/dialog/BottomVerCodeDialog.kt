/*
 * Shows a bottom dialog for entering a verification code, with a resend label that counts down
 * from 60 seconds. A lazily built animator drives the countdown: its update listener rewrites the
 * label, and its end listener makes the label clickable again so a click restarts it.
 * onViewCreated binds views, starts the first countdown and wires the input and close handlers;
 * onDestroyView detaches and cancels the animator.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import com.torveria.duapp.common.dialog.BottomDialog
import com.torveria.duapp.common.dialog.databinding.DialogMallVerCodeBinding
import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.FsGridPasswordView

open class BottomVerCodeDialog
/**
 * 验证码弹窗
 */
constructor() : BottomDialog() {

    companion object {
        @JvmField
        val defaultCode = 0
    }

    // Counts 60 down to 0 linearly over 60000 ms, one unit per second; 15 s in, animatedValue is
    // 45 and the label reads 重新获取(45)秒. It is created on first access, so binding must be set
    // before it starts.
    private val valueAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(60, 0).also {
            it.duration = 60 * 1000L
            it.interpolator = LinearInterpolator()
            it.addUpdateListener {
                val time: Int = it.animatedValue as Int
                binding.tvReSendVerCode.isClickable = false
                val str = if (time > 0) {
                    "重新获取(${time})秒"
                } else {
                    "重新获取"
                }
                binding.tvReSendVerCode.text = str
            }
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.tvReSendVerCode.isClickable = true
                    binding.tvReSendVerCode.text = "重新获取"
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    lateinit var binding: DialogMallVerCodeBinding



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before valueAnimator.start() because the update listener reads binding on every
        // frame.
        binding = DialogMallVerCodeBinding.bind(view)
        binding.tvReSendVerCode.isClickable = false
        valueAnimator.start()
        // Posted so focus is requested after the view has been laid out.
        binding.gpvVerCode.post {
            binding.gpvVerCode.requestFocus()
        }
        binding.tvVerCodeFromPhoneHint.text = String.format("请输入%s接收的验证码", null)

        binding.gpvVerCode.setPasswordVisibility(true)
        binding.gpvVerCode.setOnPasswordChangedListener(PasswordChangeListener(this))
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvReSendVerCode.setOnClickListener {
            valueAnimator.start()
        }
    }

    class PasswordChangeListener(private val dialog: BottomVerCodeDialog) : FsGridPasswordView.PasswordInputListener {

        override fun onPasswordChanged() {
        }

        /**
         * Hides the keyboard once the code is complete, only on Huawei-branded devices at API
         * level 27 or higher.
         */
        override fun onPasswordComplete(password: String) {
            if ("HuaWei".equals(Build.BRAND, ignoreCase = true)
                && Build.VERSION.SDK_INT >= 27
            ) {
                dialog.hideKeyboard()
            }
        }

    }


    fun hideKeyboard() {
        // The as? cast gives null when the dialog has no context, and the call then does nothing.
        val imm = context?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(binding.gpvVerCode.windowToken, 0)
    }


    final override fun onDestroyView() {
        super.onDestroyView()
        // Listeners go first because cancel on a running animator fires onAnimationEnd, which
        // would write to the destroyed view's binding.
        valueAnimator.removeAllListeners()
        valueAnimator.removeAllUpdateListeners()
        valueAnimator.cancel()
    }
}
