package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import app.router.RouterHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentConfirmInstallmentResultModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback

/**
 * The minimum-repay page's direct installment confirm (no confirmation dialog): on success it
 * opens the installment result page, as the installment dialog's InstallmentResultCallback does,
 * and closes the page.
 */
class InstallmentConfirmCallback(val activity: RepaymentMinActivity) :
    DialogLoadingCallback<RepaymentConfirmInstallmentResultModel>(activity, true) {

    override fun onSuccess(data: RepaymentConfirmInstallmentResultModel?) {
        super.onSuccess(data)
        val result = data ?: return
        val bundle = Bundle()
        bundle.putString("installmentResult", GsonHelper.toJson(result))
        bundle.putString("pageSource", activity.viewModel.pageSource)
        bundle.putString("container_type", "0")
        bundle.putString("repay_type", "install_pay")
        bundle.putParcelable("popWindowModel", activity.viewModel.preTrialResult?.popWindow)
        bundle.putString("repayCase", "billInstallmentPage")
        RouterHelper.navigate(
            activity,
            "https://app.example/router/financial_stage/InstallmentRepaymentResult?fundChannelCode=" +
                (activity.viewModel.fundChannelCode ?: ""),
            bundle
        )
        activity.finish()
    }
}
