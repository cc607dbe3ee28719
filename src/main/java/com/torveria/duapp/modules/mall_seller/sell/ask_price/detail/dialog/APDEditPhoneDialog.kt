/*
 * A bottom-sheet dialog for editing a phone number, shown grouped as 3-4-4 digits and accepted
 * only with exactly 11 digits. createCustomContent sets binding, then setupContent pre-fills the
 * number from the "phone" argument, attaches the formatting watcher and wires the close, clear and
 * save buttons. Save strips spaces and hands the number to phoneCallback. A SoftKeyboardObserver
 * created in onCreate reports keyboard show and hide to this dialog, which posts offset or reset
 * runnables on the action layout. The observer is released in onDestroyView.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.melnetec.seller.R
import app.display.ScreenUtils
import app.display.SoftKeyboardObserver
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.dialog.callback.EdgeToEdgeCallback
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.mall_seller.databinding.DialogApdEditPhoneBinding

/**
 * 编辑手机号底部弹窗
 */
class APDEditPhoneDialog : AsBaseBottomDialog(),
    SoftKeyboardObserver.KeyboardCallback {
    /**
     * 520dp in pixels, used only as the minimum height; getContentHeight is computed separately as
     * 75% of the screen height.
     */
    private val contentHeight = SizeUtils.dp2px(520f)
    lateinit var binding: DialogApdEditPhoneBinding
    /**
     * Stays null if the dialog has no activity at onCreate, in which case no keyboard callbacks
     * arrive.
     */
    private var presenter: SoftKeyboardObserver? = null

    var phoneCallback: ((String) -> Unit)? = null

    private val phoneWatcher = PhoneNumberWatcher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            presenter = SoftKeyboardObserver(it).apply {
                keyboardCallback = this@APDEditPhoneDialog
            }
        }
    }

    override fun getThemeStyle(): Int {
        return if (EdgeToEdgeCallback.isDialogTargetEnabled(getEdgeToEdge())) {
            R.style.DuAlertDialog_EdgeToEdge
        } else {
            R.style.DuAlertDialog
        }
    }

    override fun setupWindow() {
        // The 70% height and bottom gravity are applied first, then the soft input mode: hidden on
        // open and adjust-nothing, so the keyboard never resizes the window and the keyboard
        // callbacks move the layout instead.
        dialog?.window?.apply {
            val attributes = this.attributes
            val params = this.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // For example, a 2000px screen gives a 1400px window.
            params.height = (ScreenUtils.getScreenHeight(activity) * 0.7).toInt()
            params.gravity = Gravity.BOTTOM
            this.attributes = params
            attributes.softInputMode =
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            this.attributes = attributes
        }
    }

    override fun getAutoFit(): MallBaseBottomDialog.AutoFit {
        return MallBaseBottomDialog.AutoFit.Disable
    }

    override fun getContentHeight(): Int {
        return (ScreenUtils.getScreenHeight(activity) * 0.75).toInt()
    }

    override fun hasFixedHeight(): Boolean {
        return true
    }

    override fun getMinHeight(): Int {
        return contentHeight
    }

    override fun onKeyboardShown(keyboardHeight: Int) {
        // Posting through postSafely on actionShapeLayout defers the offset until the view can run
        // it, passing the reported keyboard height along.
        ViewTouchUtils.postSafely(
            binding.actionShapeLayout,
            DialogOffsetRunnable(
                this, keyboardHeight
            )
        )
    }

    private val titleBarStyle: TitleBarStyle = TitleBarStyle.CUSTOM
    override fun getTitleBarStyle(): TitleBarStyle {
        return titleBarStyle
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.release()
        presenter = null
    }

    override fun createCustomContent(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_apd_edit_phone, group, false)
        // group must be non-null; inflating with attachToRoot false means the view is added to
        // group here by hand.
        group!!.addView(view)
        binding = DialogApdEditPhoneBinding.bind(view)
        return binding
    }

    override fun setupContent() {
        // The text is set before the watcher is attached, so only this loop formats it. For
        // example, "13800138000" becomes "138 0013 8000". The length check stops a trailing space,
        // so "138" stays "138".
        arguments?.getString("phone")?.let {
            val phone = it.replace(" ", "") // 去除所有空格
            val sb = StringBuilder()
            phone.forEachIndexed { index, c ->
                sb.append(c)
                if (index == 2 || index == 6) {
                    if (index < phone.length - 1) sb.append(" ")
                }
            }
            binding.etPhone.setText(sb.toString())
            // Places the cursor after the last character.
            binding.etPhone.setSelection(binding.etPhone.text.length)
        }

        binding.etPhone.addTextChangedListener(phoneWatcher)
        binding.etPhone.onFocusChangeListener =
            PhoneFocusChangeListener(this)
        binding.ivClose.setDefaultClickListener {
            dismiss()
        }
        binding.btnSave.setDefaultClickListener {
            // 获取更新后的手机号（去除空格）
            val phoneNumber = binding.etPhone.text.toString().replace(" ", "")
            // The watcher keeps only digits, up to 11, so a length of 11 after removing spaces
            // means a full number.
            if (phoneNumber.length == 11) {
                phoneCallback?.invoke(phoneNumber)
                dismiss()
            } else {
                ToastUtils.showToast("请输入正确的手机号")
            }
        }
        binding.ivClear.setDefaultClickListener {
            // This still passes through the watcher, which leaves the empty text empty.
            binding.etPhone.setText("")
        }
        binding.actionShapeLayout.setDefaultClickListener {
            // Removing focus from the input is left to PhoneFocusChangeListener to act on.
            binding.etPhone.clearFocus()
        }
    }

    override fun onKeyboardHidden() {
        ViewTouchUtils.postSafely(
            binding.actionShapeLayout,
            DialogResetRunnable(this)
        )
    }

    class PhoneNumberWatcher : TextWatcher {
        /**
         * Set while formatting, because s.replace fires afterTextChanged again and would otherwise
         * recurse.
         */
        private var isFormatting = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (isFormatting || s == null) return

            isFormatting = true
            val input = s.toString()
            // Drops spaces the watcher itself inserted and any pasted non-digits such as '-' or
            // '+'.
            val digits = input.replace(Regex("[^0-9]"), "") // 只保留纯数字
            val sb = StringBuilder()

            // Extra digits are cut off, so "1380013800099" formats to "138 0013 8000".
            digits.take(11).forEachIndexed { index, c ->
                sb.append(c)
                // 当索引为 2（第3个字符）和索引为 6（第7个字符）时，插入空格
                if (index == 2 || index == 6) {
                    if (index < digits.length - 1) sb.append(" ")
                }
            }

            val formatted = sb.toString()
            s.replace(0, s.length, formatted)
            isFormatting = false
        }
    }

}
