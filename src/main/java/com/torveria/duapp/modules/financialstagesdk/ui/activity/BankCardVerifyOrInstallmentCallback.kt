package com.torveria.duapp.modules.financialstagesdk.ui.activity

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentSubmitModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsInstallmentOpenDialog

/**
 * Result of the installment-open dialog's component submit: the dialog closes and the flow goes on
 * to the component that the server answers with (bank card verification, the installment result,
 * ...). fromType tells where the submit came from (1: the installment-open dialog).
 */
class BankCardVerifyOrInstallmentCallback(
    val activity: FragmentActivity,
    val dialogFragment: FsInstallmentOpenDialog,
    val fromType: Int
) : DialogLoadingCallback<ComponentSubmitModel>(activity, false) {

    override fun onSuccess(data: ComponentSubmitModel?) {
        super.onSuccess(data)
        val model = data ?: return
        dialogFragment.dismissAllowingStateLoss()
        FinancialStageKit.toFlowComponent(
            activity,
            model,
            dialogFragment.financeEntrance,
            null,
            null,
            FinanceExtraInfoHelper.updateFlowInfo(dialogFragment.extraInfoJson, model),
            null
        )
    }
}
