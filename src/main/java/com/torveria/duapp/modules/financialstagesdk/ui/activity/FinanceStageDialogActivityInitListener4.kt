package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsInstallmentHawkDialog
import app.display.ScreenUtils
import app.text3.PopTextKt

internal class FinanceStageDialogActivityInitListener4(
    private val activity: FinanceStageDialogActivity
) : () -> Unit {

    /**
     * Reports the how-to-repay click to analytics first, then opens the repayment dialog for the
     * currently selected installment option.
     */
    override fun invoke() {
        val selectedModel = activity.viewModel.selectInstallmentModelLd.value
        val firstRepayDateTip = selectedModel?.firstRepayDateTip ?: ""
        // Joins the per-term amount and fee text as currently shown on screen, so the event
        // records what the user saw.
        val feeText = "" + activity.binding.tvPerTermAmount.text + activity.binding.tvFeeText.text
        val spmJson = GsonHelper.toJson(activity.viewModel.popWindowModel?.operationInfo?.operationSpmObject)
        val termsText = PopTextKt.concatIntAndText(selectedModel?.terms ?: 0, activity.getString(2131757211))
        FinanceSensorPointMethod.trackHowToRepayClick(
            firstRepayDateTip,
            feeText,
            spmJson,
            termsText,
            activity.spmSource ?: "",
            "1"
        )
        val list = activity.viewModel.listDataLd.value ?: emptyList()
        // Is -1 when no item is flagged selected, and the dialog receives -1 unchanged.
        val selectedIndex = list.indexOfFirst { it.selected == true }
        // For example, a 2000 px screen gives a 1160 px dialog in the new style and 1100 px
        // otherwise.
        val screenHeight = ScreenUtils.getScreenHeight(activity).toFloat()
        // The dialog takes a fixed share of the screen height, a little more in the new style.
        FsInstallmentHawkDialog.newInstance(
            activity.spmSource,
            "pages/stage/stage-atleast-howtorepay/index",
            activity.installmentNum,
            activity.repaymentId,
            activity.fromPage ?: "",
            activity.viewModel.popWindowModel,
            selectedIndex,
            activity.viewModel.preTrialResultLd.value,
            height = ((if (activity.viewModel.isNewStyle) 0.58f else 0.55f) * screenHeight).toInt()
        ).show(activity)
    }
}
