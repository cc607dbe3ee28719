/*
 * Shows the default-address row of the form: a label, a top divider and a SwitchButton. update
 * takes the label and divider from the AddressFormItemModel and the checked state from the
 * viewModel's IS_DEFAULT value, swapping the switch listener around the change. Without a
 * viewModel, update always sets the switch off.
 */
package com.torveria.duapp.modules.du_mall_address.view.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.melnetec.seller.R
import com.kyleduo.switchbutton.SwitchButton
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.modules.du_mall_address.databinding.ViewAddressFormSwitchItemBinding
import com.torveria.duapp.modules.du_mall_address.model.AddressFormItemModel
import com.torveria.duapp.modules.du_mall_address.model.FormFieldKey
import com.torveria.duapp.modules.du_mall_address.vm.AddressFormHolder

/**
 * 表单开关项 View
 *
 * 对应设为默认地址的开关区块，
 * 包含顶部分割线、标签文本和 [SwitchButton] 开关控件。
 *
 * 可通过 [onCheckedChange] 回调监听开关状态变化。
 */
class AddressFormSwitchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @JvmField val viewModel: AddressFormHolder? = null,
) : LinearLayout(context, attrs, defStyleAttr), ValueObserver<Any> {

    /**
     * Private; inflateBinding installs a first SwitchItemCheckedListener, which update later
     * replaces.
     */
    private val binding: ViewAddressFormSwitchItemBinding = inflateBinding()

    /** 开关状态变化回调，参数为当前开关状态（true=开，false=关） */
    @JvmField var onCheckedChange: ((Boolean) -> Unit)? = null


    /**
     * [ValueObserver] 回调。
     * 更新标签文本、顶部分割线可见性和开关状态。
     */
    override fun update(item: Any) {
        // Throws ClassCastException for any other model type.
        val dwItem = item as AddressFormItemModel
        val formItem = dwItem.configItem
        // 标题将直接使用数据
        binding.tvLabel.text = formItem.labelName.orEmpty()
        // 顶部分割线按模型控制显示
        binding.topDivider.visibility = if (dwItem.showTopDivider) View.VISIBLE else View.GONE
        // 读取是否为默认地址
        val isDefault = viewModel?.getFieldValue(FormFieldKey.IS_DEFAULT) == "1"
        // Only the exact string "1" counts as default, so a null viewModel, a missing value or "0"
        // all give false.
        binding.switchButton.apply {
            // 更新值前移除监听器，更新后再添加，避免触发回调
            setOnCheckedChangeListener(null)
            isChecked = isDefault
            // From the first update on, the switch uses SwitchItemDefaultCheckedListener instead
            // of the SwitchItemCheckedListener set at inflation.
            setOnCheckedChangeListener(SwitchItemDefaultCheckedListener(this@AddressFormSwitchItemView))
        }
    }

    // region ========== 初始化 ==========

    private fun inflateBinding(): ViewAddressFormSwitchItemBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.view_address_form_switch_item, this)
        val binding = ViewAddressFormSwitchItemBinding.bind(view)

        orientation = VERTICAL

        // Set before any update, so toggles made before the first update go to this listener.
        binding.switchButton.setOnCheckedChangeListener(SwitchItemCheckedListener(this))
        return binding
    }
    // endregion
}
