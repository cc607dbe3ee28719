/*
 * Shows one payer entry: its masked name, a labelled certificate id and a checkbox mirroring the
 * selected flag. A host assigns both callbacks, then calls update with an OverseaPayerModel.
 * Tapping the row or the delete control hands that same model back through the matching callback.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutCoAuthenticatorItemViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.oversea.model.OverseaPayerModel

class CoAuthenticatorItemView @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {
    lateinit var binding: LayoutCoAuthenticatorItemViewBinding

    /**
     * Both callbacks are lateinit, so they must be set before any tap, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onItemClick: (OverseaPayerModel) -> Unit
    lateinit var onDeleteClick: (OverseaPayerModel) -> Unit

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        return LayoutCoAuthenticatorItemViewBinding.inflate(inflater, parent, false).also {
            binding = it
        }
    }

    override fun update(model: Any?) {
        // Any other type, null included, makes this cast throw ClassCastException.
        val data = model as OverseaPayerModel
        super.update(data)

        binding.apply {
            tvAuthenticatorName.text = data.desensitizedCertificateName ?: ""
            // A null certificate id leaves only the resource label.
            tvAuthenticatorId.text = getStringRes(2131756383) + (data.certificateId ?: "")
            cbAuthenticatorSelected.isChecked = data.isSelected
        }

        // Listeners are re-set on each update so they capture the current model, not one from an
        // earlier bind.
        setDefaultClickListener(this@CoAuthenticatorItemView) {
            onItemClick(data)
        }

        setDefaultClickListener(binding.cbAuthenticatorDelete) {
            onDeleteClick(data)
        }
    }
}
