/*
 * Supplies the list of installment periods, with one RepaymentPeriodsModel per row and data
 * handling inherited from DuDelegateInnerAdapter.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.view.ViewGroup
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentPeriodsModel
import com.torveria.duapp.modules.financialstagesdk.ui.holder.repay.RepaymentInstallmentPeriodsViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.view.repay.RepaymentInstallmentPeriodsView

class RepaymentInstallmentPeriodsAdapter :
    DuDelegateInnerAdapter<RepaymentPeriodsModel>() {

    /**
     * viewType is ignored, so every row gets a new RepaymentInstallmentPeriodsView inside its
     * holder, which does the binding.
     */
    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<RepaymentPeriodsModel> {
        val view = RepaymentInstallmentPeriodsView(parent.context)
        return RepaymentInstallmentPeriodsViewHolder(view)
    }
}
