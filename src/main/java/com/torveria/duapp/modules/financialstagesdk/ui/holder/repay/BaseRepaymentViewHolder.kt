package com.torveria.duapp.modules.financialstagesdk.ui.holder.repay

import android.view.View
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentItemModel

/**
 * Common parent so one adapter can mix every repayment row type, all bound from
 * RepaymentItemModel.
 */
abstract class BaseRepaymentViewHolder(view: View) : DuViewHolder<RepaymentItemModel>(view) {

    /** The row was exposed on screen; RepaymentAdapter hands its exposures to the row's holder. */
    open fun onExposure(position: Int, item: RepaymentItemModel) {
    }
}
