/*
 * An address-form text row with a label, an edit field and an error line, rebuilt from an
 * AddressFormItemModel on each update call. update takes its hint from the user config and maps
 * the item's modularId to a FormFieldKey. It sets the input type, field height and line-break
 * strategy for that kind of field. It then reconciles the edit text with the AddressFormHolder: a
 * differing stored value overwrites the view while the text watcher is detached, and a missing
 * stored value is filled from text already typed.
 */
package com.torveria.duapp.modules.du_mall_address.view.form

import android.content.Context
import android.os.Build
import android.text.InputType
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.modules.du_mall_address.databinding.ViewAddressFormInputItemBinding
import com.torveria.duapp.modules.du_mall_address.model.AddressFormItemModel
import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.model.hintTextFromConfig
import com.torveria.duapp.modules.du_mall_address.model.hintTextFromConfigForModularId
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder
import app.display.ScreenUtils

/**
 * 地址表单输入项：邮编、详细地址、邮箱等
 */
class AddressFormInputItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField val viewModel: AddressFormHolder? = null,
    private val userConfigProvider: (() -> UserAddressConfigModel)? = null,
) : LinearLayout(context, attrs, defStyleAttr), ValueObserver<Any?> {

    /**
     * Inflated with this as parent, so the layout's views become children of this LinearLayout
     * before init runs.
     */
    val binding = ViewAddressFormInputItemBinding.inflate(LayoutInflater.from(context), this)

    // 获得、失去焦点的回调
    @JvmField var onFocusGain: (() -> Unit)? = null
    @JvmField var onFocusLoss: (() -> Unit)? = null

    // 返回输入框
    val editText get() = binding.etInput

    // 字段key
    @JvmField var formFieldKey: FormFieldKey? = null

    /**
     * One watcher instance is kept so update can remove and re-add the same object around its
     * programmatic setText.
     */
    private val textWatcher = InputItemTextWatcher(this)

    init {
        orientation = VERTICAL
        binding.etInput.addTextChangedListener(textWatcher)
        binding.etInput.setOnFocusChangeListener(InputItemFocusListener(this))
    }

    /**
     * The setter writes with textWatcher still attached, unlike the sync path in update, so the
     * watcher sees this change.
     */
    var text: String
        set(value) {
            binding.etInput.setText(value)
        }
        get() = binding.etInput.text.toString()

    fun setErrorText(error: String?) {
        binding.tvError.text = error
        // Hidden for both null and "", so setErrorText(null) clears the line.
        binding.tvError.isVisible = error.isNullOrEmpty().not()
    }

    fun setInputHint(hint: String) {
        binding.etInput.hint = hint
    }

    // 设置内容并聚焦，光标移到末尾
    fun setTextAndFocusEnd(value: String) {
        text = value
        binding.etInput.apply {
            requestFocus()
            // Selection at value.length places the cursor after the last character, e.g. "12345"
            // gives index 5.
            setSelection(value.length)
        }
    }

    override fun update(data: Any?) {
        // Any data that is not an AddressFormItemModel makes this cast throw ClassCastException.
        val item = (data as AddressFormItemModel).configItem
        val userConfig = userConfigProvider?.invoke()
        binding.tvLabel.text = item.labelName.orEmpty()

        // A modularId with a matching FormFieldKey uses the key-based lookup. If there is no key,
        // or that lookup gives null, the modularId-based lookup is used, and a null from both
        // becomes an empty hint.
        val hint = FormFieldKey.fromModularId(item.modularId)?.let { key ->
            hintTextFromConfig(key, userConfig)
        } ?: hintTextFromConfigForModularId(item.modularId, userConfig)
        binding.etInput.hint = hint.orEmpty()

        // Null when modularId matches no key, and then the viewModel sync below is skipped.
        formFieldKey = FormFieldKey.fromModularId(item.modularId)

        // Every branch sets both input type and height, so nothing from an earlier update carries
        // over. detail_address is multi-line at 48dp, and the others are 22dp, with zip_code
        // numeric and email using the email variation.
        when (item.modularId) {
            "detail_address" -> {
                binding.etInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                (binding.etInput.layoutParams as ViewGroup.LayoutParams).height =
                    ScreenUtils.dp2px(48)
                // Passing the same params object back makes the view apply the changed height.
                binding.etInput.setLayoutParams(binding.etInput.layoutParams)
            }

            "email" -> {
                binding.etInput.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                (binding.etInput.layoutParams as ViewGroup.LayoutParams).height =
                    ScreenUtils.dp2px(22)
                binding.etInput.setLayoutParams(binding.etInput.layoutParams)
            }

            "zip_code" -> {
                binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
                (binding.etInput.layoutParams as ViewGroup.LayoutParams).height =
                    ScreenUtils.dp2px(22)
                binding.etInput.setLayoutParams(binding.etInput.layoutParams)
            }

            else -> {
                binding.etInput.inputType = InputType.TYPE_CLASS_TEXT
                (binding.etInput.layoutParams as ViewGroup.LayoutParams).height =
                    ScreenUtils.dp2px(22)
                binding.etInput.setLayoutParams(binding.etInput.layoutParams)
            }
        }

        // 多行输入时调整换行策略
        val detailAddress: Boolean = item.modularId == "detail_address"
        // breakStrategy and hyphenationFrequency exist only from API 23 (M), and runCatching
        // discards any exception thrown while setting them.
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (detailAddress) {
                    // The multi-line address uses simple breaking with no hyphenation, while other
                    // fields use high-quality breaking with normal hyphenation.
                    binding.etInput.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
                    binding.etInput.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
                } else {
                    binding.etInput.breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
                    binding.etInput.hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL
                }
            }
        }

        // viewModel 中的值同步到view
        if (formFieldKey != null) {
            val fieldValelue = viewModel?.getFieldValue(formFieldKey!!)
            val currentText = binding.etInput.text.toString()
            if (fieldValelue != null && currentText != fieldValelue) {
                //脏数据、需要更新到view
                binding.etInput.removeTextChangedListener(textWatcher)
                binding.etInput.setText(fieldValelue)
                binding.etInput.addTextChangedListener(textWatcher)
            } else if (fieldValelue == null && currentText.isNotEmpty()) {
                //初始化、保存view的值到viewmodel
                viewModel?.setFieldValue(formFieldKey!!, currentText)
            }
        }

        // Any earlier error is cleared on every update.
        setErrorText(null)

    }
}
