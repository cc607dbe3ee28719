/*
 * Holds the empty-state row of the repayment list. Binding changes nothing on the view, whatever
 * the item holds, so the row keeps its layout defaults.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder.repay

import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentItemModel
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentEmptyView

internal class RepaymentEmptyViewHolder(
    val binding: RepaymentEmptyView
) : BaseRepaymentViewHolder(binding) {

    override fun onBind(pos: Int, item: RepaymentItemModel) {
        if (item.emptyInfo != null) {
            // The empty view has no data to bind.
        }
    }
}
