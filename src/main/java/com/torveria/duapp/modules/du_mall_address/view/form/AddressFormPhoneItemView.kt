/*
 * A phone row for the address form, holding a country-code area, an AddressPhoneEditView, a label
 * and an error line. The country code and phone are written both to the views and to the
 * AddressFormHolder, under COUNTRY_TEL_CODE and PHONE. update refreshes the label, hint and code
 * from an AddressFormItemModel, and sets whether the code can be tapped. Text and focus events go
 * to PhoneItemTextWatcher and PhoneItemFocusListener, attached in init.
 */
package com.torveria.duapp.modules.du_mall_address.view.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_address.databinding.ViewAddressFormPhoneItemBinding
import com.torveria.duapp.modules.du_mall_address.model.AddressFormItemModel
import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.model.hintTextFromConfig
import com.torveria.duapp.modules.du_mall_address.view.AddressPhoneEditView
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder

class AddressFormPhoneItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField val viewModel: AddressFormHolder? = null,
    private val userConfigProvider: (() -> UserAddressConfigModel)? = null,
) : LinearLayout(context, attrs, defStyleAttr), ValueObserver<Any?> {

    // 区号修改点击回调
    var onCountryCodeClick: (() -> Unit)? = null

    // 获得、失去焦点的回调
    @JvmField var onFocusGain: (() -> Unit)? = null
    @JvmField var onFocusLoss: (() -> Unit)? = null

    var onPhoneTextChanged: ((String) -> Unit)? = null

    val binding = ViewAddressFormPhoneItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept as a field so setPhone can detach and reattach the same instance.
     */
    private val textWatcher = PhoneItemTextWatcher(this)

    //读取手机号码
    val phone: String get() = binding.phoneEditView.text

    // 读取手机号码view
    fun getPhoneEditView(): AddressPhoneEditView = binding.phoneEditView

    //返回区号控件
    fun getTvCode() = binding.tvCode

    /**
     * The code is shown with a leading "+" and returned and stored without it. For example,
     * setting either "86" or "+86" shows "+86" and writes "86" to COUNTRY_TEL_CODE.
     */
    var countryCode: String
        get() = binding.tvCode.text.toString().trimStart('+')
        set(value) {
            // 1. 写入文本
            binding.tvCode.text = if (value.startsWith("+")) value else "+$value"

            // 2. 写入 viewModel
            viewModel?.setFieldValue(FormFieldKey.COUNTRY_TEL_CODE, value.trimStart('+'))
        }

    init {
        orientation = VERTICAL
        // A tap acts only while the arrow is visible, which update ties to countryCodeSelectable.
        binding.llCodeContainer.setDefaultClickListener {
            if (binding.tvCodeArrow.isVisible) {
                onCountryCodeClick?.invoke()
            }
        }
        binding.phoneEditView.setTextWatcher(textWatcher)
        binding.phoneEditView.setFocusChangeListener(PhoneItemFocusListener(this))
    }

    // 设置手机或座机号码
    fun setPhone(phone: String, isFixed: Boolean) {
        // The watcher is cleared during setMobile so this change does not reach it. PHONE is then
        // stored from the phone property rather than the argument, so it records whatever
        // setMobile left in the field.
        binding.phoneEditView.setTextWatcher(null)
        binding.phoneEditView.setMobile(phone, isFixed)
        binding.phoneEditView.setTextWatcher(textWatcher)
        viewModel?.setFieldValue(FormFieldKey.PHONE, this.phone)
    }

    fun setErrorText(error: String?) {
        binding.tvError.text = error
        binding.tvError.isVisible = error.isNullOrEmpty().not()
    }

    override fun update(data: Any?) {
        val item = (data as AddressFormItemModel).configItem
        binding.tvLabel.text = item.labelName.orEmpty()

        val userConfig = userConfigProvider?.invoke()
        // The hint always comes from the PHONE key, whatever the item's modularId is.
        val hint = hintTextFromConfig(FormFieldKey.PHONE, userConfig)
        binding.phoneEditView.setInputHint(hint.orEmpty())

        // A null or empty code leaves the shown code and the stored COUNTRY_TEL_CODE as they were.
        // A non-empty code goes through the countryCode setter, which also writes it to the
        // viewModel.
        if (!item.countryCode.isNullOrEmpty()) {
            countryCode = item.countryCode!!
        }

        // 区号可否点击
        binding.tvCodeArrow.isVisible = item.countryCodeSelectable
        setErrorText(null)
    }

    companion object {

        private const val DEFAULT_VALUE = 0
    }
}
