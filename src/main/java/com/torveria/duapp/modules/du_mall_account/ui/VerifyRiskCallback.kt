/*
 * Handles the risk-check response for the verification code dialog. A success saves the returned
 * verify token on the activity, then either advances the flow or opens real-name verification. A
 * failure decides whether the dialog stays open for another attempt.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.content.Intent
import api.model.SimpleErrorMsg
import app.callback2.BaseRequestCallback
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.RouteBuilder
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.torveria.duapp.modules.du_mall_account.model.MaRiskResultModel

class VerifyRiskCallback(val dialog: FinanceBottomVerCodeDialog,
                         val activity: VerifyTransAndSmsActivity) :
    BaseRequestCallback<MaRiskResultModel>(dialog, true) {

    override fun onSuccess(model: MaRiskResultModel?) {
        super.onSuccess(model)
        if (model != null) {
            val verifyStatus = model.verifyStatus
            // The token is saved before branching, so the launch below reads the new value.
            activity.verifyToken = model.verifyToken
            when (verifyStatus) {
                // goNext skips verification only when the AB value is "1" (unset counts as "0")
                // and the activity already has a userToken and a userType. Otherwise the
                // verify-way screen opens with liveTypeId 2.
                1 -> {
                    //跳转实名认证
                    if (AbTestManager.getStringValue("582_bind_account_use_cache", "0") == "1" && !activity.userToken.isNullOrEmpty() && !activity.userType.isNullOrEmpty()) {
                        activity.goNext()
                    } else {
                        val vt = activity.verifyToken
                        val meta = RouteBuilder.buildPostcard("/account/SelectRealNameVerifyWayV2Activity")
                        val intent = Intent(activity, meta.destination)
                        intent.putExtra("liveTypeId", "2")
                        intent.putExtra("verifyToken", vt)
                        activity.verifyWayLauncher.launch(intent)
                    }
                }
                2 -> {
                    activity.goNext()
                }
            }
            // Any non-null model closes the dialog, even for statuses other than 1 and 2. A null
            // model leaves it open.
            dialog.dismiss()
        }
    }

    override fun onFailed(error: SimpleErrorMsg<*>?) {
        super.onFailed(error)
        // A null error or any code other than 200024 closes the dialog.
        if (error != null && error.code == 200024) {
            // 验证码错误或过期
            ToastUtils.showToast(error.msg)
            dialog.clearVerifyCode()
        } else {
            dialog.dismiss()
        }
    }
}
