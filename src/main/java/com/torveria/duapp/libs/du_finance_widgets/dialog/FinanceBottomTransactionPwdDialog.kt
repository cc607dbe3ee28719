/*
 * Shows a bottom dialog where a transaction password is typed on a custom keyboard and echoed one
 * character per digit view. It calls passwordListener once the typed length matches the password
 * view's length. Each lifecycle override hands off to FinanceBottomTransactionPwdDialogBoostWeave,
 * which calls back into the matching perform method, the only place super is called.
 * createViewBinding sets the lateinit binding that the other methods read, so it must run first.
 * Instances come from Factory.create.
 */
package com.torveria.duapp.libs.du_finance_widgets.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.callback.VisibilityListener
import com.melnetec.seller.R
import com.torveria.duapp.libs.du_finance_widgets.databinding.FinanceDialogTransactionPwdBinding
import com.torveria.duapp.libs.du_finance_widgets.dialog.base.FinanceBottomDialog
import com.torveria.duapp.libs.du_finance_widgets.view.FinanceKeyboardView
import com.torveria.duapp.libs.du_finance_widgets.view.FinancePasswordView

class FinanceBottomTransactionPwdDialog : FinanceBottomDialog(), VisibilityListener {

    /**
     * Set only in createViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FinanceDialogTransactionPwdBinding
    @JvmField var passwordListener: PasswordListener? = null
    @JvmField var closeListener: CloseListener? = null
    /**
     * When true, each key press plays a KEYBOARD_TAP haptic on the keyboard view; it is off by
     * default.
     */
    var hapticEnabled = false

    /**
     * The helper wraps performOnCreate, so super.onCreate is reached only through it; the other
     * lifecycle overrides follow the same pattern.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        FinanceBottomTransactionPwdDialogBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    fun performOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        FinanceBottomTransactionPwdDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    fun performOnStart() {
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FinanceBottomTransactionPwdDialogBoostWeave.FragmentMethodWeaver_onCreateView(this, inflater, container, savedInstanceState)
    }

    fun performOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FinanceBottomTransactionPwdDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    fun performOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.passwordView.setPasswordVisibility(false)
        // On each key press the digit views are blanked and refilled from the whole string, so a
        // shorter string after a delete leaves no stale digits. For example, with length 6, "123"
        // fills three views and leaves three empty, and only "123456" calls onPasswordEntered.
        binding.keyboardView.setKeyPressCallback { pwd ->
            if (hapticEnabled) {
                binding.keyboardView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
            // 密码重置
            val passwordView = binding.passwordView
            for (i in passwordView.digitViews.indices) {
                passwordView.digitViews[i]?.text = null
            }
            // 重新设置密码
            val charArray = pwd.toCharArray()
            // Character i goes to digitViews[i], so the string must be no longer than the number
            // of digit views.
            for (i in charArray.indices) {
                val textView = passwordView.digitViews[i]
                textView?.text = charArray[i].toString()
            }
            // 密码全部输入完成
            if (pwd.length == passwordView.length) {
                passwordListener?.onPasswordEntered(this, pwd)
            }
        }
        // Tapping either the close icon or the title dismisses the dialog.
        binding.closeIcon.setOnClickListener {
            dismiss()
        }
        binding.titleView.setOnClickListener {
            dismiss()
        }
    }

    override fun onResume() {
        FinanceBottomTransactionPwdDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    /**
     * passwordListener.onResume runs after super.onResume, each time the dialog resumes.
     */
    fun performOnResume() {
        super.onResume()
        passwordListener?.onResume()
    }

    /**
     * Inflates without attaching, whatever attachToRoot is, and looks up each required child in a
     * fixed order. missingId always holds the id being looked for, so when a lookup fails the
     * exception names the first absent view. cl_top is only checked for presence and is not passed
     * to the binding.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.finance_dialog_transaction_pwd, container, false)
        // 逐个查找子 View，缺失时抛出异常
        var missingId = R.id.cl_top
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_top) != null) {
            missingId = R.id.gpv_transaction_pwd
            val passwordView = ViewBindings.findChildViewById<FinancePasswordView>(view, R.id.gpv_transaction_pwd)
            if (passwordView != null) {
                missingId = R.id.iv_close
                val closeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
                if (closeIcon != null) {
                    missingId = R.id.keyBoardView
                    val keyboardView = ViewBindings.findChildViewById<FinanceKeyboardView>(view, R.id.keyBoardView)
                    if (keyboardView != null) {
                        missingId = R.id.stub_layout_loading
                        val loadingLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.stub_layout_loading)
                        if (loadingLayout != null) {
                            missingId = R.id.tv_forget_pwd
                            val forgetPwdView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_forget_pwd)
                            if (forgetPwdView != null) {
                                missingId = R.id.tv_title
                                val titleTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                if (titleTextView != null) {
                                    // The root must be a FrameLayout, or the cast throws
                                    // ClassCastException.
                                    binding = FinanceDialogTransactionPwdBinding(view as FrameLayout, passwordView, closeIcon,
                                            keyboardView, loadingLayout, forgetPwdView, titleTextView)
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * 清除输入框
     *
     */
    fun clearPassword() {
        val passwordView = binding.passwordView
        for (digitView in passwordView.digitViews) {
            digitView?.text = null
        }
        binding.keyboardView.inputText = ""
    }

    override fun onVisibilityChanged(visible: Boolean) {
        binding.passwordContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * closeListener is told only on cancel, after the base handling.
     */
    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        closeListener?.onClose()
    }


    interface PasswordListener {
        fun onPasswordEntered(dialog: FinanceBottomTransactionPwdDialog, password: String)
        fun onDismiss()
        fun onResume()
    }

    interface CloseListener {

        fun onClose()
    }

    companion object Factory {

        const val DEFAULT_STATE = 0

        @JvmStatic
        fun create(manager: FragmentManager): FinanceBottomTransactionPwdDialog {
            val arguments = Bundle()
            val dialog = FinanceBottomTransactionPwdDialog()
            dialog.cancelOutside = false
            dialog.dimAmount = 0.5f
            dialog.dialogTag = "FinanceBottomTransactionPwdDialog"
            dialog.layoutRes = R.layout.finance_dialog_transaction_pwd
            dialog.arguments = arguments
            dialog.fragmentManager = manager
            return dialog
        }
    }

}
