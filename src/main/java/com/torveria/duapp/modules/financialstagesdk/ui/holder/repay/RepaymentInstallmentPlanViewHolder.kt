/*
 * Fills one installment-plan row with its term, pay time, due amount and fee. When
 * installmentPlanInfo is null, nothing is set.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder.repay

import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentItemModel
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentInstallmentPlanView
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import app.resource.ResourceStrings

internal class RepaymentInstallmentPlanViewHolder(
    val binding: RepaymentInstallmentPlanView
) : BaseRepaymentViewHolder(binding) {

    override fun onBind(pos: Int, item: RepaymentItemModel) {
        val installmentPlanItem = item.installmentPlanInfo
        if (installmentPlanItem != null) {
            // Shows the term against the total, then the period suffix. For example, term 2 of 6
            // gives "2/6" followed by the suffix.
            binding.binding.tvTerm.text = installmentPlanItem.term.toString() + "/" +
                    installmentPlanItem.totalTerm +
                    ResourceStrings.getString(R.string.finance_installment_plan_period)
            // The pay time is shown as given, with no formatting here.
            binding.binding.tvPayTime.text = installmentPlanItem.formattedPayTime
            // Amounts go through FsStringUtils.formatMoney. A null due amount leaves the text
            // empty.
            binding.binding.tvDueAmount.text = installmentPlanItem.dueAmount?.let {
                FsStringUtils.formatMoney(it)
            } ?: ""
            // A null fee amount still shows the label, with nothing after it.
            binding.binding.tvDueFee.text = ResourceStrings.getString(R.string.financial_repayment_plan) +
                (installmentPlanItem.dueFeeAmount?.let {
                    FsStringUtils.formatMoney(it)
                } ?: "")
        }
    }
}
