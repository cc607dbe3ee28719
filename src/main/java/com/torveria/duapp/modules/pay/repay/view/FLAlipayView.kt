/*
 * Renders one payment-method row from an FLAliPayModel, with title, icon and selected state taken
 * from its payMethod. A null name or icon is shown as an empty string. Tapping a row that is not
 * selected writes its payMethod into the view model's selectedPayMethodLiveData. Tapping the row
 * that is already selected does nothing.
 */
package com.torveria.duapp.modules.pay.repay.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.pay.databinding.DuPayItemNormalBinding
import com.torveria.duapp.modules.pay.repay.FinanceLoanRepayViewModel
import com.torveria.duapp.modules.pay.repay.model.FLAliPayModel

class FLAlipayView(context: Context, val viewModel: FinanceLoanRepayViewModel) :
    FLBasePayView<FLAliPayModel>(context) {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        // The row is inflated unattached whatever attach says, and the binding is kept in the
        // field that update reads.
        binding = DuPayItemNormalBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * Reading this before createViewBinding has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DuPayItemNormalBinding

    override fun update(data: FLAliPayModel) {
        super.update(data)

        val payMethod = data.payMethod
        binding.item.setTitle(payMethod.methodName ?: "")
        binding.item.setIcon(payMethod.methodIcon ?: "")
        binding.item.setSelected(data.isSelected)

        binding.item.setDefaultClickListener {
            // The listener captures the data of the latest update call, so the selection check
            // uses that model's isSelected.
            if (data.isSelected) return@setDefaultClickListener
            viewModel.selectedPayMethodLiveData.value = payMethod
        }
    }
}
