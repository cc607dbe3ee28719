/*
 * Feeds each non-null installment list into the activity's adapter; a null value is ignored, so
 * the adapter keeps its previous items.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentInstallmentCalListItemModel

internal class FinanceStageDialogActivityInitObserver2(
    private val activity: FinanceStageDialogActivity
) : (List<RepaymentInstallmentCalListItemModel>?) -> Unit {

    override fun invoke(list: List<RepaymentInstallmentCalListItemModel>?) {
        if (list != null) {
            activity.installmentAdapter.setItems(list)
        }
    }
}
