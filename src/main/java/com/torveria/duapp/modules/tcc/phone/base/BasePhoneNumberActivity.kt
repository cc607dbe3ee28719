/*
 * Abstract base screen for phone number entry, built on one fixed layout that is bound lazily. Two
 * watchers sit on the number field. PhoneNumberTextWatcher regroups the digits into 3, 4 and rest
 * blocks separated by spaces, and ButtonStateWatcher shows the clear icon, hides the error and
 * enables submit according to countryCode. Submitting strips everything but digits and hands the
 * result to the subclass's onSubmitPhone. countryCode and its "+code" label change only through
 * onActivityResult. The lifecycle overrides time the super calls as in the code screen.
 */
package com.torveria.duapp.modules.tcc.phone.base

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.graphics.toColorInt
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import boost.UIComponentDispatcher
import com.renralin.weaver.api.Scope
import com.renralin.weaver.api.annotations.Insert
import com.renralin.weaver.api.annotations.TargetClass
import app.debug.EnvFlags
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.tcc.R
import com.torveria.duapp.modules.tcc.databinding.ActivityTccPhoneNumberBaseBinding
import java.util.regex.Pattern

abstract class BasePhoneNumberActivity : BaseLeftBackActivity() {

    @Keep
    @Insert(value = "onCreate", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Enabled before timing so the create report below reaches an active dispatcher.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        val onCreateTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        val end = System.currentTimeMillis()

        // Only an instance whose canonical name matches exactly reports; subclasses skip this.
        if (this::class.java.canonicalName == "com.torveria.duapp.modules.tcc.phone.base.BasePhoneNumberActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(this, onCreateTime, end)
        }
    }

    @Keep
    @Insert(value = "onStart", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    override fun onStart() {
        val onStartTime = System.currentTimeMillis()
        super.onStart()
        val end = System.currentTimeMillis()
        if (this::class.java.canonicalName == "com.torveria.duapp.modules.tcc.phone.base.BasePhoneNumberActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(this, onStartTime, end)
        }
    }

    @Keep
    @Insert(value = "onResume", mayCreateSuper = true)
    @TargetClass(value = "androidx.appcompat.app.AppCompatActivity", scope = Scope.ALL_CHILDREN)
    override fun onResume() {
        val onResumeTime = System.currentTimeMillis()
        super.onResume()
        val end = System.currentTimeMillis()
        if (this::class.java.canonicalName == "com.torveria.duapp.modules.tcc.phone.base.BasePhoneNumberActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(this, onResumeTime, end)
        }
    }


    /**
     * Null until the content view has a child, and the cached value stays null if read earlier. On
     * a bind error it rethrows when EnvFlags.enabled is set, and otherwise reports and yields
     * null. NONE mode does no locking.
     */
    val binding: ActivityTccPhoneNumberBaseBinding? by lazy(LazyThreadSafetyMode.NONE) {
        try {
            findViewById<ViewGroup>(android.R.id.content)
                ?.getChildAt(0)
                ?.let { ActivityTccPhoneNumberBaseBinding.bind(it) }
        } catch (e: Throwable) {
            e.printStackTrace()
            if (EnvFlags.enabled) {
                throw e
            }
            BM.community().reportException("community_viewBinding_exception", e, null)
            null
        }
    }
    /**
     * Mirrors the submit button's enabled state, so the watcher only touches the button when
     * validity flips.
     */
    var buttonEnabled = false
    /**
     * Drives validation: 86 requires a full formatted length of 13, and any other code accepts any
     * non-empty text.
     */
    var countryCode = 86
    val phoneTextWatcher = PhoneNumberTextWatcher()
    /**
     * Written in onTextChanged and consumed in afterTextChanged of the same edit.
     */
    var formattedPhone = ""

    final override fun getLayoutId(): Int {
        return R.layout.activity_tcc_phone_number_base
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // With no binding, no listeners are attached at all.
        binding?.let { binding ->
            binding.tvMobilePre?.setClickListener {
            }

            // Clears only while the icon is visible, that is, while the field has text.
            binding.delPhoneNumber.setClickListener {
                if (binding.delPhoneNumber.isVisible) {
                    binding.etPhoneNumber.setText("")
                }
            }
            binding.etPhoneNumber.let { editText ->
                editText.onFocusChangeListener =
                    View.OnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            // The root background shows a bordered shape while the field is
                            // focused and a plain one otherwise.
                            binding.root.setBackgroundResource(R.drawable.shape_tcc_phone_number_rect_border_line)
                        } else {
                            binding.root.setBackgroundResource(R.drawable.shape_tcc_phone_number_rect_normal)
                        }
                    }
                // Registered before phoneTextWatcher. When the formatter calls setText, this
                // watcher is still attached, so it runs again and validates the formatted text.
                editText.addTextChangedListener(ButtonStateWatcher(binding, this))
            }

            binding.btnSure.setClickListener {
                // Spaces from formatting are removed, so "138 1234 5678" is submitted as
                // "13812345678".
                onSubmitPhone(binding.etPhoneNumber.text.toString().replace("[^0-9]".toRegex(), ""))
            }
            binding.etPhoneNumber.addTextChangedListener(phoneTextWatcher)
        }
    }

    abstract fun onSubmitPhone(phoneNumber: String)

    class ButtonStateWatcher(
        private val binding: ActivityTccPhoneNumberBaseBinding,
        private val activity: BasePhoneNumberActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Every text change re-shows or hides the clear icon and hides any error before the button
        // is checked.
        override fun afterTextChanged(s: Editable?) {
            binding.delPhoneNumber.visibility =
                if (binding.etPhoneNumber.text.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
            binding.tvError.isInvisible = true
            // The constructor binding is shadowed by the activity's, and the check stops if that
            // is null.
            val binding = activity.binding ?: return
            val phoneNumber = binding.etPhoneNumber.text.toString()
            val button = binding.btnSure
            // For example, 11 digits format to "138 1234 5678", which is 13 characters and valid;
            // 10 digits give 12 characters and the button stays off.
            val isValid = if (activity.countryCode == 86) {
                // 中国大陆: 格式化后（含空格）长度为13位
                phoneNumber.length == 13
            } else {
                phoneNumber.isNotEmpty()
            }
            if (isValid) {
                if (!activity.buttonEnabled) {
                    button.setTextColor(Color.WHITE)
                    button.isEnabled = true
                    activity.buttonEnabled = true
                }
            } else {
                if (activity.buttonEnabled) {
                    button.setTextColor("#66FFFFFF".toColorInt())
                    button.isEnabled = false
                    activity.buttonEnabled = false
                }
            }
        }

    }

    /**
     * Inner class so it can write formattedPhone and re-register itself on the activity's field.
     */
    inner class PhoneNumberTextWatcher : TextWatcher {
        override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
        ) {
            // 不需要监听
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val input = s.toString()
            // Spaces and any other non-digits are dropped before regrouping, so earlier formatting
            // never doubles up.
            var originalString = Pattern.compile("[^0-9]").matcher(input)
                .replaceAll("")// 只保留数字作为原始字符串
            val builder = StringBuilder()
            // More than 7 digits gives 3, 4 and rest ("138123456" becomes "138 1234 56"); 4 to 7
            // digits gives 3 and rest ("13812" becomes "138 12"); 3 or fewer stay unchanged.
            if (originalString.length > 7) {
                builder.append(originalString.subSequence(0, 3)).append(" ")//添加前3位数字
                builder.append(originalString.subSequence(3, 7)).append(" ")//添加第4到7位数字
                builder.append(originalString.subSequence(7, originalString.length))//添加剩余的数字
            } else if (originalString.length > 3) {
                builder.append(originalString.subSequence(0, 3)).append(" ")//添加前3位数字
                builder.append(originalString.subSequence(3, originalString.length))//添加剩余的数字
            } else {
                builder.append(originalString)
            }
            originalString = builder.toString()
            formattedPhone = originalString
        }

        /**
         * Returns the index just after the given count of digits. With "138 1234" and 3 it returns
         * 3, before the space; 0 gives 0, and a count larger than the digits present gives the
         * text length.
         */
        private fun cursorAfterDigits(text: String, digits: Int): Int {
            var seen = 0
            for (i in text.indices) {
                if (seen == digits) return i
                if (text[i] in '0'..'9') seen++
            }
            return text.length
        }

        /**
         * The cursor is kept by digit count rather than by raw index. Typing "5" at the end of
         * "138 1234" leaves "138 12345" with 8 digits before the cursor. The text is reformatted
         * to "138 1234 5", and the cursor goes to 10, the end.
         */
        override fun afterTextChanged(s: Editable) {
            with(binding ?: return) {
                val editText = etPhoneNumber
                val digitsBefore = s.subSequence(0, editText.selectionEnd.coerceIn(0, s.length))
                    .count { it in '0'..'9' }
                // Detaching first stops setText from re-entering this watcher and looping forever.
                editText.removeTextChangedListener(phoneTextWatcher)
                editText.setText(formattedPhone)
                editText.setSelection(cursorAfterDigits(formattedPhone, digitsBefore))
                editText.addTextChangedListener(phoneTextWatcher)
            }
        }
    }

    /**
     * Only request 1010 with RESULT_OK is handled. A missing "code" extra or null data falls back
     * to 86, and the prefix label becomes "+code", for example "+852".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1010) {
            countryCode = data?.getIntExtra("code", 86) ?: 86
            binding?.tvMobilePre?.text = "+$countryCode"
        }
    }
}
