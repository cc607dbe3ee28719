/*
 * Fills one repayment row from the item's repayInfo, switching between an "only repay" layout and
 * a selectable layout with an amount and a checkbox. The view's viewModel.isUseCashierRepay flag
 * also decides whether the repay label and the bank-card row appear. Clicks on the row and on the
 * bank card go to listener objects built from the same info and view.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder.repay

import androidx.core.view.isVisible
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentItemModel
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentRepayBankCardListener
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentRepayClickListener
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentRepayView
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import app.resource.ResourceStrings

class RepaymentRepayViewHolder(val view: RepaymentRepayView): BaseRepaymentViewHolder(view) {
    override fun bind(position: Int, rawItem: RepaymentItemModel) {
        rawItem.also { item ->
            item.repayInfo?.also { info ->
                view.apply {
                    binding.apply {
                        tvUseRepay.text =
                            if (info.isOnlyRepay) ResourceStrings.getString(2131755436) else ResourceStrings.getString(2131755377)
                        // The label is hidden only when cashier repay is on and the row is
                        // only-repay.
                        tvUseRepay.isVisible = !(viewModel.isUseCashierRepay && info.isOnlyRepay)

                        tvRepayAmount.isVisible = !info.isOnlyRepay
                        tvRepayAmount.text = FsStringUtils.formatMoney(info.repayAmount)

                        selectState.isVisible = !info.isOnlyRepay
                        selectState.isChecked = info.isSelected
                        clRepayTimes.setOnClickListener(RepaymentRepayClickListener(info, view))

                        // Reads selectState.isChecked, so it must run after the assignment above.
                        // For example, a selected row with a card name and cashier repay off shows
                        // the bank row.
                        clBankInfo.isVisible = selectState.isChecked && !info.bankCardName.isNullOrEmpty() && !viewModel.isUseCashierRepay
                        tvBankInfo.text = info.bankCardName ?: ""

                        clBankInfo.setOnClickListener(RepaymentRepayBankCardListener(info, view))
                    }
                }
            }
        }
    }
}
