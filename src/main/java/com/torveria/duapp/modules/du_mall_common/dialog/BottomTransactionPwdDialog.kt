/*
 * Bottom dialog that asks for a transaction password in a grid input, binding its views by hand
 * from the inflated root. onViewCreated runs bindViews, which looks up each required child and
 * stops with a NullPointerException naming the first missing ID. It then builds the binding and
 * wires listeners for password changes, close and forgot-password. binding exists only after that
 * step, so hideKeyboard and the listeners depend on onViewCreated having run.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BottomDialog
import com.torveria.duapp.common.dialog.databinding.DialogTransactionPwdBinding
import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.FsGridPasswordView

/**
 * description:
 * 验证交易密码弹窗
 */
class BottomTransactionPwdDialog : BottomDialog() {

    /**
     * Set only in bindViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogTransactionPwdBinding

    companion object {

        @JvmField
        val defaultValue = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    private fun bindViews(rootView: View) {
        var view: View
        // The top layout is not kept; it is looked up only so that a layout lacking it fails here.
        ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_top)
            ?: return missingView(rootView, R.id.cl_top)
        val gpvTransactionPwd: FsGridPasswordView =
            ViewBindings.findChildViewById<FsGridPasswordView>(rootView, R.id.gpv_transaction_pwd)
                ?: return missingView(rootView, R.id.gpv_transaction_pwd)
        val ivClose: ImageView =
            ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_close)
                ?: return missingView(rootView, R.id.iv_close)
        val stubLayoutLoading: FrameLayout =
            ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.stub_layout_loading)
                ?: return missingView(
                    rootView,
                    R.id.stub_layout_loading
                )
        val tvForgetPwd: TextView =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_forget_pwd)
                ?: return missingView(
                    rootView,
                    R.id.tv_forget_pwd
                )
        val tvHint: TextView =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_hint)
                ?: return missingView(rootView, R.id.tv_hint)
        val tvTitle: TextView =
            ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_title)
                ?: return missingView(rootView, R.id.tv_title)
        view = rootView

        // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
        this.binding = DialogTransactionPwdBinding(
            (view as FrameLayout),
            gpvTransactionPwd,
            ivClose,
            stubLayoutLoading,
            tvForgetPwd,
            tvHint,
            tvTitle
        )

        //界面显示完成后再让密码框获取焦点
        tvTitle.post {
            // binding is already assigned when this posted block runs, because it is set just
            // above.
            binding.passwordView.requestFocus()
        }

        // Each listener receives this dialog so it can reach binding and context later.
        gpvTransactionPwd.setOnPasswordChangedListener(PasswordCompleteListener(this))

        ivClose.setOnClickListener(PwdDialogConfirmClickListener(this))
        tvForgetPwd.setOnClickListener(ResetWithdrawPwdClickListener(this))
    }


    /**
     * Always throws, so each `?: return missingView(...)` ends bindViews at the first absent view;
     * the message carries the full name, e.g. package:id/tv_title.
     */
    private fun missingView(rootView: View, id: Int): Unit {
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
    }

    /**
     * Needs an attached dialog: with a null context the non-null cast to InputMethodManager fails.
     */
    fun hideKeyboard() {
        binding.passwordView.clearPassword()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.passwordView.windowToken, 0)
    }


    /**
     * Nested, not inner, so the dialog is passed in explicitly.
     */
    class PasswordCompleteListener(private val dialog: BottomTransactionPwdDialog) :
        FsGridPasswordView.PasswordInputListener {
        /**
         * 华为 Android 8.1 及以上机型在密码变化时收起软键盘
         */
        override fun onPasswordChanged() {
            // Case-insensitive match, so a brand reported as HUAWEI also qualifies; both
            // conditions must hold.
            if (Build.BRAND.equals(
                    "HuaWei",
                    ignoreCase = true
                ) && Build.VERSION.SDK_INT >= 27
            ) {
                // Safe calls and as? mean a missing context or service just skips hiding, unlike
                // hideKeyboard.
                dialog.context?.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    ?.let { it as? InputMethodManager }
                    ?.hideSoftInputFromWindow(dialog.binding.passwordView.windowToken, 0)
            }
        }

        /**
         * A finished password gets no handling in this listener.
         */
        override fun onPasswordComplete(password: String) {
        }
    }
}
