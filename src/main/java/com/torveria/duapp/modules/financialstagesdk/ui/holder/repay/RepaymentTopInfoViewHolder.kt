/*
 * Binds a repayment row's topInfo into a RepaymentTopInfoView by passing the whole info object to
 * bindData, with no formatting done in the holder.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder.repay

import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentItemModel
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentTopInfoView

class RepaymentTopInfoViewHolder(val view: RepaymentTopInfoView) : BaseRepaymentViewHolder(view) {
    /**
     * A null topInfo leaves the view as it was.
     */
    override fun onBind(pos: Int, item: RepaymentItemModel) {
        item.topInfo?.also { info ->
            view.bindData(info)
        }
    }
}
