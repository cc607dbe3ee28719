/*
 * Handles the result of the keep-dialog request for a FinanceLoanKeepDialog. Both failure and
 * success send a "finance_keep_dialog" tracking event with the response serialized to JSON. The
 * returned action result decides which toast is shown and whether the dialog closes.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import api.model.SimpleErrorMsg
import app.resource.ResourceStrings
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback

/**
 * The dialog goes to BaseNetCallback and is also kept here, so that a "Y" result can dismiss it.
 */
class FinanceKeepCallback(private val dialog: FinanceLoanKeepDialog) : BaseNetCallback<FinancePopWindowModel>(dialog) {

    override fun onBzError(error: SimpleErrorMsg<FinancePopWindowModel>?) {
        super.onBzError(error)
        val errorJson = GsonHelper.toJson(error)
        // 埋点
        BM.mall().track(
            "finance_keep_dialog", mapOf(
                "String1" to "8",
                "String2" to errorJson,
                "String3" to "false",
            )
        )
        // The fallback toast appears only for error code 600003 with a null or empty message.
        // Other errors get nothing here beyond the base handling.
        if (null != error && 600003 == error.code && error.msg.isNullOrEmpty()) {
            ToastUtils.showToast(ResourceStrings.getString(2131755523))
        }
    }

    //成功时的回调
    override fun onSuccess(t: FinancePopWindowModel?) {
        val data = t
        val operationInfo = data?.operationInfo?.operationInfo
        val actionResult = operationInfo?.actionResult
        val actionMessage = operationInfo?.actionMessage
        // Only "Y" closes the dialog. "N" shows the server message but leaves the dialog open. Any
        // other value, including a null model, shows the fallback string.
        if ("Y" == actionResult) {
            ToastUtils.showToast(actionMessage)
            dialog.dismissAllowingStateLoss()
        } else if ("N" == actionResult) {
            ToastUtils.showToast(actionMessage)
        } else {
            ToastUtils.showToast(ResourceStrings.getString(2131755523))
        }
        // 埋点
        val dataJson = GsonHelper.toJson(data)
        // String3 is "true" exactly when the dismiss branch above ran.
        val success = "Y" == actionResult
        BM.mall().track(
            "finance_keep_dialog", mapOf(
                "String1" to "8",
                "String2" to dataJson,
                "String3" to if (success) "true" else "false",
            )
        )
    }
}
