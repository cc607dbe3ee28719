package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.resource.ResourceStrings
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.databinding.ViewFsRepaymentMinRepayInstallmentBinding
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinInstallmentPayTypeModel
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity.RepaymentMinSelectedRepaymentType
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils

/**
 * 分期还款 row of the minimum-repay page: the amount that can be paid in installments; a tap
 * selects installment repay (the page then confirms or opens the installment dialog).
 */
class RepaymentMinRepayInstallmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RepaymentMinBaseView<RepaymentMinInstallmentPayTypeModel>(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewFsRepaymentMinRepayInstallmentBinding

    override fun createViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return ViewFsRepaymentMinRepayInstallmentBinding.inflate(layoutInflater, parent, false).also { binding = it }
    }

    override fun update(data: RepaymentMinInstallmentPayTypeModel) {
        super.update(data)
        binding.cbRepay.isChecked = data.isSelected
        val amount = data.trialResult?.installmentableAmount ?: 0L
        binding.tvAmount.text = String.format(ResourceStrings.getString(R.string.fs_repay_min_installment_amount), FsStringUtils.formatMoney(amount))
        binding.root.setOnClickListener {
            if (viewModel.currentSelectedRepaymentType.value != RepaymentMinSelectedRepaymentType.REPAY_INSTALLMENT) {
                viewModel.setCurrentSelectedRepaymentType(RepaymentMinSelectedRepaymentType.REPAY_INSTALLMENT)
            }
        }
    }
}
