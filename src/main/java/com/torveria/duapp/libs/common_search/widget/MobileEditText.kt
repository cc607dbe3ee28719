/*
 * Wraps an inflated phone-number EditText so that typed digits are regrouped 3-4-4 and checked for
 * an 11-digit length. afterTextChanged drives the flow: it strips spaces and rewrites the text
 * through PhoneNumberFormatter. It then updates the hint line under the field and fires the
 * complete, uncomplete and changed listeners. bindRechargeSearchModel fills the field and hint
 * from a model, raising isUpdating so its own write fires no listeners. Focus changes swap the
 * clear and edit buttons and report to showHistoryCallback.
 */
package com.torveria.duapp.libs.common_search.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.toColorInt
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.libs.common_search.model.RechargeInstruction
import com.torveria.duapp.libs.common_search.model.RechargeSearchModel
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import com.torveria.duapp.libs.du_common_search.databinding.ViewRechargeMobileEditBinding

/**
 * 手机号输入框，内嵌清空和编辑按钮
 */
class MobileEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
 , View.OnFocusChangeListener, TextWatcher {
    var mobileCompleteListener: ((String) -> Unit)? = null // 手机号输入完整
    var mobileUnCompleteListener: ((String) -> Unit)? = null // 手机号输入不完整
    var mobileChangedListener: ((String) -> Unit)? = null // 手机号变化
    /**
     * Receives true when the input gains focus and false when it loses it.
     */
    var showHistoryCallback: ((Boolean) -> Unit)? = null
    var btnClickCallback: ((String) -> Unit)? = null
    /**
     * Re-entry guard. While it is true, afterTextChanged returns at once, so its own clear/append
     * and programmatic setText calls neither loop nor fire listeners.
     */
    private var isUpdating = false
    /**
     * Last complete 11-digit number seen; mobileChangedListener fires only when a complete number
     * differs from it.
     */
    private var lastMobile: String? = null

    internal val binding: ViewRechargeMobileEditBinding
    /**
     * Hint shown under the field whenever the number is complete; it is put back after the
     * incomplete-number prompt.
     */
    private var tipText: String? = null

    var rechargeInstruction: RechargeInstruction? = null
    var rechargeSearchModel: RechargeSearchModel? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_recharge_mobile_edit, this, false)
        addView(view)
        binding = ViewRechargeMobileEditBinding.bind(view)
        binding.mobileEditText.onFocusChangeListener = this
        binding.mobileEditText.addTextChangedListener(this)
        // Clearing the text runs afterTextChanged with an empty string, so
        // mobileUnCompleteListener receives "". Resetting lastMobile makes re-entering the same
        // number fire mobileChangedListener again.
        binding.btnClear.setOnClickListener { view ->
            binding.mobileEditText.text?.clear()
            lastMobile = null
        }
        binding.mobileEditText.setClickListener {
            // Lets the page container pass focus to its descendants before focus is requested; any
            // exception is swallowed.
            this.requireActivity().findViewById<ViewGroup?>(com.melnetec.seller.R.id.pageContainer)?.apply {
                try {
                    descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                } catch (e: Exception) {
                }
            }
            binding.mobileEditText.requestFocus()
            // Puts the caret after the last character.
            binding.mobileEditText.text?.apply { binding.mobileEditText.setSelection(length) }
        }
        binding.btnEdit.setOnClickListener { view ->
            binding.mobileEditText.requestFocus()
            binding.mobileEditText.text?.apply { binding.mobileEditText.setSelection(length) }
        }
    }


    /**
     * In the non-V2 path only traceMsg is shown, always in red, and the field text and
     * rechargeInstruction are left unchanged.
     */
    fun bindRechargeSearchModel(rechargeSearchModel: RechargeSearchModel?, isMaterialV2: Boolean) {
        this.rechargeSearchModel = rechargeSearchModel
        if (!isMaterialV2) {
            tipText = rechargeSearchModel?.traceMsg
            binding.tvPhoneInfo.text = tipText
            binding.tvPhoneInfo.setTextColor("#FF4657".toColorInt())
            return
        }
        rechargeInstruction = rechargeSearchModel?.materialInfos?.firstOrNull()?.rechargeInstruction
        rechargeInstruction?.mobile?.let {
            val formatMobile = it.replace(" ", "")
            // Suppresses afterTextChanged so that filling the field fires no listeners.
            isUpdating = true
            binding.mobileEditText.setText(PhoneNumberFormatter.formatMobile(formatMobile))
            isUpdating = false
            // Seeding lastMobile means typing the same preset number again later will not call
            // mobileChangedListener.
            if (formatMobile.length == 11) {
                lastMobile = formatMobile
            }
        }
        tipText = rechargeInstruction?.subTitle
        binding.tvPhoneInfo.text = tipText
        // A null redMsg counts as false and gives the grey color.
        val color = if (rechargeInstruction?.redMsg?: false) "#FF4657" else "#7F7F8E"
        binding.tvPhoneInfo.setTextColor(color.toColorInt())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable) {
        if (isUpdating) return
        isUpdating = true
        // Spaces are stripped first so that old separators are not counted; "138 12345" becomes
        // "13812345" and is shown as "138 1234 5".
        val originalText = s.toString().replace(" ", "")
        val formatMobile = PhoneNumberFormatter.formatMobile(originalText)
        val editText = binding.mobileEditText
        val currentInputType = editText.inputType

        // 临时切换为电话输入类型后写入格式化的号码，再恢复原输入类型
        editText.inputType = InputType.TYPE_CLASS_PHONE
        // clear and append re-enter afterTextChanged, which the isUpdating flag set above cuts
        // short.
        s.clear()
        s.append(formatMobile)
        editText.inputType = currentInputType

        // Only exactly 11 characters counts as complete. mobileCompleteListener fires on every
        // such edit, even when the number is unchanged.
        if (originalText.length == 11) {
            mobileCompleteListener?.invoke(originalText)
            if (originalText != lastMobile) {
                lastMobile = originalText
                mobileChangedListener?.invoke(originalText)
            }
            binding.tvPhoneInfo.text = tipText
            binding.tvPhoneInfo.setTextColor(if (rechargeInstruction?.redMsg?:false) "#FF4657".toColorInt() else "#7F7F8E".toColorInt())
        } else {
            // Any other length, including empty, replaces the hint with the incomplete-number
            // prompt in red.
            binding.tvPhoneInfo.text = SearchResourceUtils.getAppString(R.string.search_recharge_mobile)
            binding.tvPhoneInfo.setTextColor("#FF4657".toColorInt())
            mobileUnCompleteListener?.invoke(originalText)
        }
        isUpdating = false
    }

    object PhoneNumberFormatter {
        // 最多保留 11 位，按 3-4-4 分段插入空格
        @JvmStatic
        fun formatMobile(s: String): String {
            val stringBuilder = StringBuilder()
            var count = 0
            for (c in s) {
                // Post-increment makes count run from 1 to 11 for the first eleven characters; any
                // later ones are dropped.
                if (count++ < 11) {
                    // A space goes before the 4th and 8th characters, so "13812345678" gives "138
                    // 1234 5678".
                    if (stringBuilder.isNotEmpty() && (count == 4 || count == 8)) {
                        stringBuilder.append(" ")
                    }
                    stringBuilder.append(c)
                }
            }
            return stringBuilder.toString()
        }
    }

    /**
     * Returns the displayed text without the grouping spaces.
     */
    fun getMobileNumber(): String = binding.mobileEditText.text.toString().replace(" ", "")

    /**
     * Exactly one of the clear and edit buttons is visible after each focus change.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
       if (hasFocus) {
           binding.btnClear.visibility = View.VISIBLE
           binding.btnEdit.visibility = View.GONE
           showHistoryCallback?.invoke(true)
       } else {
           binding.btnEdit.visibility = View.VISIBLE
           binding.btnClear.visibility = View.GONE
           showHistoryCallback?.invoke(false)
       }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
