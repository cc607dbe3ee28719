package com.torveria.duapp.modules.financialstagesdk.ui.activity

import app.applystatus.FinancialStageFacade
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsInstallmentHawkDialog
import app.display.ScreenUtils

class InitListenerLambda3(
    private val activity: FinanceStageDialogActivity
) : Function0<Unit> {
    override fun invoke() {
        val popModel = activity.viewModel.popWindowModel
        // A fixed label is used when the operation info has no button title.
        val confirmText = popModel?.operationInfo?.operationInfo?.btnTitle ?: "确认分期"
        // price is always empty here; the page source goes into pageSource.
        FinanceSensorPointMethod.trackAppClick_2359_4938(
            buttonTitle = confirmText,
            pageType = "1",
            price = "",
            repayType = "install_pay",
            contentInfo = GsonHelper.toJson(activity.viewModel.popWindowModel?.operationInfo?.operationSpmObject),
            containerType = "1",
            pageSource = activity.spmSource ?: ""
        )
        val preTrialResult = activity.viewModel.preTrialResultLd.value
        // A missing pre-trial result counts as true and shows the confirm dialog. Only an explicit
        // false confirms directly.
        if (preTrialResult?.billInstallmentConfirmShow ?: true) {
            // The index is -1 when nothing is selected or the list is unset.
            val installmentIndex = activity.viewModel.listDataLd.value?.indexOfFirst {
                it.selected == true
            } ?: -1
            // The dialog takes its year, month and channel from the view model. For the height,
            // a 2000 px screen gives 1160 with the new style and 1100 otherwise.
            FsInstallmentHawkDialog.Factory.newInstance(
                pageSource = activity.spmSource ?: "",
                pagePath = "pages/stage/stage-atleast-confirmLayer/index",
                year = activity.viewModel.year,
                month = activity.viewModel.month,
                fundChannelCode = activity.viewModel.fundChannelCode,
                popWindowModel = activity.viewModel.popWindowModel,
                selectIndex = installmentIndex,
                pageData = preTrialResult,
                // dialog height follows the same screen ratio as the floating container
                dialogHeight = activity.viewModel.let {
                    (ScreenUtils.getScreenHeight(activity) * (if (activity.viewModel.isNewStyle) 0.58f else 0.55f)).toInt()
                },
            ).showIfAlive(activity)
        } else {
            // The direct path also uses the view model's year, month and channel. Terms fall
            // back to 0 and amount to 0L when missing, and InstallmentResultCallback receives the
            // outcome.
            FinancialStageFacade.instance.confirmInstallment(
                year = activity.viewModel.year,
                month = activity.viewModel.month,
                installmentNum = activity.viewModel.selectInstallmentModelLd.value?.terms ?: 0,
                amount = preTrialResult?.installmentableAmount ?: 0L,
                fundChannelCode = activity.viewModel.fundChannelCode,
                discountInfoModel = activity.viewModel.selectInstallmentModelLd.value?.discountInfo,
                topSource = "billInstallmentFloat",
                callback = InstallmentResultCallback(activity),
            )
        }
    }
}
