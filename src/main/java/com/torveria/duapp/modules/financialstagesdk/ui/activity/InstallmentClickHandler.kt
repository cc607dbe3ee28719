/*
 * Acts as a one-argument click function bound to a FinanceStageDialogActivity, reading that
 * activity's view model and spmSource each time a row is tapped.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.melnetec.seller.R
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentInstallmentCalListItemModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import configutil.ConfigFormatter
import textutil.concatIntAndText

/**
 * Reports the click on an installment item, then hands the item to the view model.
 */
internal class InstallmentClickHandler(private val receiver: FinanceStageDialogActivity) : Function1<RepaymentInstallmentCalListItemModel, Unit> {
    override fun invoke(p1: RepaymentInstallmentCalListItemModel) {
        // The first argument joins the tapped item's term count with the localized piece label.
        // The fifth joins the view model's default installment count with the same label, so the
        // event records both the tapped and the default choice. The operation spm object is sent
        // as JSON, and a null spmSource or discount message becomes an empty string.
        FinanceSensorPointMethod.trackAppClick_2359_9080(
            ConfigFormatter.concat(p1.terms, receiver.getString(R.string.fs_pay_piece)),
            GsonHelper.toJson(receiver.viewModel.popWindowModel?.operationInfo?.operationSpmObject),
            "1",
            receiver.spmSource ?: "",
            receiver.viewModel.defaultInstallmentNum.concatIntAndText(receiver.getString(R.string.fs_pay_piece)),
            p1.discountInfo?.discountMessage ?: "",
            )
        // Tracking reads popWindowModel and defaultInstallmentNum before onItemClick runs.
        receiver.viewModel.onItemClick(p1)
    }
}
