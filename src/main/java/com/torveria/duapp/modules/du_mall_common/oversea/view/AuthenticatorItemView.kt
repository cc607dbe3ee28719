/*
 * Renders one payer as a row showing the masked name, an ID line made of a string resource prefix
 * followed by the certificate number, and a check box for whether the payer is selected. Taps on
 * the row and on the delete control go to the two callbacks. The owner must assign both callbacks
 * before the first tap.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutRealNameAuthenticatorItemViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerModel

class AuthenticatorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutRealNameAuthenticatorItemViewBinding
    /**
     * Both callbacks are read only when a click fires, so leaving one unassigned fails at that tap
     * rather than at bind time.
     */
    lateinit var onItemClick: (OverseaPayerModel) -> Unit
    lateinit var onDeleteClick: (OverseaPayerModel) -> Unit

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = LayoutRealNameAuthenticatorItemViewBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: Any?) {
        // The cast throws for any other type and smart-casts data for the rest of the method.
        data as OverseaPayerModel
        super.update(data)
        binding.tvAuthenticatorName.text = data.desensitizedCertificateName.orEmpty()
        // 前缀文案 + 证件号
        binding.tvAuthenticatorId.text = getStringRes(2131756383) + data.certificateId.orEmpty()
        binding.cbAuthenticatorSelected.isChecked = data.isSelected
        // Listeners are set again on each update, so each click reports the model from the latest
        // bind.
        setDefaultClickListener {
            onItemClick(data)
        }
        binding.cbAuthenticatorDelete.setDefaultClickListener {
            onDeleteClick(data)
        }
    }
}
