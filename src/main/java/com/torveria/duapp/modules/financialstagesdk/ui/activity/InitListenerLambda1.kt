/*
 * Handles the installment expand/collapse click. It logs a click event built from the selected
 * installment and the view model state, then asks the view model to switch the installment state.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import app.text3.concatIntAndText
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import configutil.ConfigFormatter

class InitListenerLambda1(
    private val activity: FinanceStageDialogActivity
) : Function0<Unit> {
    override fun invoke() {
        // This is tracked before onSwitchInstallmentClick, so buttonTitle describes the state before
        // the toggle. It is "收起" only when currently open, and "展开" when closed or unset.
        val model = activity.viewModel.selectInstallmentModelLd.value
        // blockContentTitle passes nullable terms to ConfigFormatter.concat, defaultInstallmentNum
        // goes through concatIntAndText, and mktActText joins discount message and display with
        // empty fallbacks.
        FinanceSensorPointMethod.trackAppClick_2359_9084(
            blockContentTitle = ConfigFormatter.concat(model?.terms, activity.getString(R.string.financeinternal_fs_label_installment)),
            buttonTitle = if (activity.viewModel.isInstallmentOpenLd.value == true) "收起" else "展开",
            contentInfo = GsonHelper.toJson(activity.viewModel.popWindowModel?.operationInfo?.operationSpmObject),
            containerType = "1",
            pageSource = activity.spmSource ?: "",
            defaultInstallmentNum = activity.viewModel.defaultInstallmentNum.concatIntAndText(activity.getString(R.string.financeinternal_fs_label_installment)),
            mktActText = (model?.discountInfo?.discountMessage ?: "") + (model?.discountInfo?.display ?: "")
        )
        // The switch runs on every click, even when no installment model is selected.
        activity.viewModel.onSwitchInstallmentClick()
    }
}
