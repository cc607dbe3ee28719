/*
 * Handles the reply to confirming an Alipay account binding from `VerifyTransAndSmsActivity`, and
 * every finishing path closes that activity with `RESULT_OK`. A business error with code 70008
 * returns a result that flags the risk-control failure. Any other business error only shows its
 * message. A successful reply is logged, then packed into a result `Intent` with the account, the
 * bind status and, when needed, a same-person popup. `accountLogId` and `authResult` are used only
 * to fill in that popup.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.app.Activity
import android.content.Intent
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_account.model.ConfirmAuthAccountModel
import com.torveria.duapp.modules.du_mall_account.model.MaAliPayAuthResult
import com.torveria.duapp.modules.du_mall_account.model.MallAccountCashAccountType
import com.torveria.duapp.modules.du_mall_account.util.AlipayBindTracker
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import api.model.SimpleErrorMsg

class AliPayAuthCallback(
    private val activity: VerifyTransAndSmsActivity,
    private val accountLogId: Long,
    private val authResult: MaAliPayAuthResult,
    message: String
) : ProgressDialogCallback<ConfirmAuthAccountModel>(activity, false, message) {
    override fun onBzError(bzError: SimpleErrorMsg<ConfirmAuthAccountModel>?) {
        // 70008：绑定风控校验失败
        if (bzError?.code == 70008) {
            val data = Intent().apply {
                putExtra("accountType", MallAccountCashAccountType.CASH_ACCOUNT_ALI_PAY.type)
                putExtra("isCashBindRiskControlFailed", true)
            }
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        } else {
            // A null error or message gives an empty toast, and the activity stays open.
            ToastUtils.showToast(bzError?.msg.orEmpty())
        }
    }

    override fun onSuccess(result: ConfirmAuthAccountModel?) {
        super.onSuccess(result)
        AlipayBindTracker.trackBindAlipay(
            24,
            "confirmAuthAccount",
            "response",
            result.toSafeString(),
            null,
            null
        )
        // A null result sets no result and leaves the activity open.
        result?.let {
            val data = Intent()
            data.putExtra("accountType", MallAccountCashAccountType.CASH_ACCOUNT_ALI_PAY.type)

            data.putExtra("aliPayAccount", result.account)
            data.putExtra("bindSuccess", result.bindSuccess)
            // `bindSuccess` is nullable, so a null value matches neither comparison and falls
            // through to the final toast.
            if (result.bindSuccess == true) {
                ToastUtils.showToast(getStringRes(2131756011))
            } else if (result.bindSuccess == false && result.popupSamePerson != null) {
                val samePerson = result.popupSamePerson
                // The branch condition already checked `popupSamePerson`; the log id and auth code
                // are copied onto it so the caller can continue the same-person flow.
                samePerson!!.accountLogId = accountLogId
                samePerson.authCode = authResult.authCode
                data.putExtra("popupSamePerson", samePerson)

            } else {
                ToastUtils.showToast(getStringRes(2131756013))
            }
            // The result is `RESULT_OK` even when the bind failed; the caller must read the
            // `bindSuccess` extra to tell the outcomes apart.
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }
    }
}
