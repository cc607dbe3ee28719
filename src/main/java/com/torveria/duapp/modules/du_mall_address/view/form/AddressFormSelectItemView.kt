/*
 * Shows a tappable address-form row with an optional top divider, a label and a value text whose
 * hint stands for the empty state. The constructor's alignment and divider arguments are applied
 * once, inside inflateBinding, during property initialization. update sets the label and hint from
 * the model and the user config. getValue later compares the shown text with that hint to tell a
 * real selection from the placeholder.
 */
package com.torveria.duapp.modules.du_mall_address.view.form

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_address.databinding.ViewAddressFormSelectItemBinding
import com.torveria.duapp.modules.du_mall_address.model.AddressFormItemModel
import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.model.hintTextFromConfig
import com.torveria.duapp.modules.du_mall_address.model.hintTextFromConfigForModularId

/**
 * 表单选择项 View
 *
 * 包含顶部分割线、标签文本和值文本。
 *
 * 可通过 [onSelectClick] 回调监听点击事件，
 * 通过构造参数 showTopDivider 控制是否显示顶部分割线。
 */
class AddressFormSelectItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    bindingGravity: Int = Gravity.START,
    showTopDivider: Boolean = false,
    private val userConfigProvider: (() -> UserAddressConfigModel?)? = null
) : LinearLayout(context, attrs, defStyleAttr), ValueObserver<Any> {

    /**
     * inflateBinding also sets the orientation, divider, value sizing and row click, since this
     * view has no init block.
     */
    val binding: ViewAddressFormSelectItemBinding = inflateBinding(bindingGravity, showTopDivider)

    /** 选择行点击回调 */
    var onSelectClick: (() -> Unit)? = null

    /** 暂存提示文本，getValue() 用于判断用户是否选中值 */
    var hintText: String = ""


    /**
     * Returns null for empty text or text equal to hintText; e.g. with hint "Select region", the
     * text "Select region" gives null and "Zhejiang" gives "Zhejiang".
     */
    fun getValue(): String? {
        val text = binding.itvValue.text?.toString()?.takeIf { it.isNotEmpty() } ?: return null
        return if (text == hintText) null else text
    }

    /**
     * [ValueObserver] 回调。
     * 配置数据变化时更新标签文本和占位提示。
     */
    override fun update(item: Any) {
        // Throws ClassCastException for any other model type.
        val formItem = item as AddressFormItemModel
        val formItemData = formItem.configItem
        // Read once so both hint lookups below use the same config; it is null when no provider
        // was given.
        val userConfig = userConfigProvider?.invoke()
        // 标签显示将直接使用数据
        binding.tvLabel.text = formItemData.labelName.orEmpty()
        // hint使用本地的字段控制
        hintText = FormFieldKey.fromModularId(formItemData.modularId)?.let { hintTextFromConfig(it, userConfig) }
            ?: hintTextFromConfigForModularId(formItemData.modularId, userConfig)
            ?: ""
        // Kept in hintText first so getValue can tell this placeholder apart from a chosen value.
        binding.itvValue.hint = hintText
    }

    // region ========== 初始化 ==========

    private fun inflateBinding(bindingGravity: Int, showTopDivider: Boolean): ViewAddressFormSelectItemBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.view_address_form_select_item, this)
        val binding = ViewAddressFormSelectItemBinding.bind(view)

        orientation = VERTICAL

        binding.topDivider.visibility = if (showTopDivider) View.VISIBLE else View.GONE
        // END 对齐时值文本占满剩余宽度，否则按内容自适应宽度
        (binding.itvValue.layoutParams as? LinearLayout.LayoutParams)?.let {
            if (bindingGravity == Gravity.END) {
                it.width = 0
                it.weight = 1f
            } else {
                it.width = LayoutParams.WRAP_CONTENT
                it.weight = 0f
            }
            // Reassigned so the changed width and weight take effect.
            binding.itvValue.layoutParams = it
        }
        // E.g. Gravity.END becomes END|CENTER_VERTICAL, which keeps the text vertically centred.
        binding.itvValue.gravity = bindingGravity or Gravity.CENTER_VERTICAL

        // The whole row, not just the value text, triggers onSelectClick.
        binding.llRow.setDefaultClickListener {
            onSelectClick?.invoke()
        }
        return binding
    }
    // endregion

}
