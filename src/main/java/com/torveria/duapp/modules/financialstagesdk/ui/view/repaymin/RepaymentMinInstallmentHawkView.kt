package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.resource.ResourceStrings
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.databinding.ViewFsRepaymentMinInstallmentHawkBinding
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepaymentMinInstallmentPayTypeHawkModel
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepaymentMinActivity.RepaymentMinSelectedRepaymentType
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils

/**
 * 分期还款 (Hawk) row of the minimum-repay page: the amount that can be paid in installments; a tap
 * selects installment repay (the page then confirms or opens the installment dialog).
 */
class RepaymentMinInstallmentHawkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RepaymentMinBaseView<RepaymentMinInstallmentPayTypeHawkModel>(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewFsRepaymentMinInstallmentHawkBinding

    override fun createViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return ViewFsRepaymentMinInstallmentHawkBinding.inflate(layoutInflater, parent, false).also { binding = it }
    }

    override fun update(data: RepaymentMinInstallmentPayTypeHawkModel) {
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
