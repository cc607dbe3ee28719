/*
 * Handles a repayment pre-check response for one installment. After the loading callback's own
 * success handling, it either opens forward repayment for that installment or shows the server's
 * reason as a toast.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.holder

import android.app.Activity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentResult
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepayPreCheckModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import app.bindcard.FinanceRouter

class PrepayCheckCallback(val activity: Activity,val result: InstallmentResult)
  : DialogLoadingCallback<RepayPreCheckModel>(activity, false) {

  override fun onSuccess(data: RepayPreCheckModel?) {
    val repayPreCheckModel = data
    super.onSuccess(repayPreCheckModel)
    // A null response or a null flag counts as not supported and ends in the toast branch.
    val isSupportPrepayment = repayPreCheckModel?.supportPrepayment == true
    if (isSupportPrepayment) {
        // Null order, loan apply and fund loan apply numbers are sent as empty strings; the fund
        // channel code is passed as it is.
        FinanceRouter.openForwardRepayment(activity, result.orderId?:"",result.loanApplyNo?:"",
            result.fundLoanApplyNo?:"",result.fundChannelCode)
    } else {
        val msg = repayPreCheckModel?.disableMsg
        // With no disableMsg, an empty string is toasted.
        ToastUtils.showToast(msg ?: "")
    }
  }


}
