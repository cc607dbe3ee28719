/*
 * Ends the verification flow once a code check returns a bind result. It posts the event that
 * matches the activity's scene, hands the result fields back to the caller as RESULT_OK, then
 * finishes the activity.
 */
package com.torveria.duapp.modules.pay.ui

import android.app.Activity
import android.content.Intent
import events.EventDispatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.bean.RealNameAuth
import com.torveria.duapp.common.event.BindBankCardAuthEvent
import com.torveria.duapp.modules.du_mall_common.model.pay.BindBankCardResult
import com.torveria.model.BindBankCardSuccessModel

/**
 * 验证码校验结果回调
 */
internal class VerifyBankCardCodeAction(private val activity: VerifyBankCardActivity) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        // A null value stops here without setting any result, while a non-null value of another
        // type makes the cast throw.
        val bindBankCardResult = any as BindBankCardResult? ?: return

        if (activity.scene == RealNameAuth.BindBankCardScenes.NORMAL.scene) {
            // In the normal scene, a non-empty scene type marks the result as a credit installment
            // and posts it instead of opening the success page.
            if (activity.bindCardSceneType.isNullOrEmpty().not()) {
                bindBankCardResult.isCreditInstallment = true
                EventDispatcher.getInstance().post(bindBankCardResult)
            } else {
                EventDispatcher.getInstance().post(BindBankCardSuccessModel())
                // A null payPwdEnabled counts as having no trade password.
                val ifExistTradePassword = bindBankCardResult.payPwdEnabled == true
                ARouter.getInstance()
                    .build("/pay/BindCardSuccessActivity")
                    .withBoolean("ifExistTradePassword", ifExistTradePassword)
                    .navigation(activity)
            }
        } else if (activity.scene == RealNameAuth.BindBankCardScenes.UNREAL_NAME.scene
            || activity.scene == RealNameAuth.BindBankCardScenes.REAL_NAME.scene) {
            // requestId is still null here if generateRequestId never ran.
            EventDispatcher.getInstance().post(BindBankCardAuthEvent(activity.requestId))
        }

        // Runs for every scene, including scenes not matched above, which post no event.
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("outTradeNo", bindBankCardResult.outTradeNo)
            putExtra("identityToken", bindBankCardResult.identityToken)
            putExtra("transStatus", bindBankCardResult.transStatus)
        })
        // Called before finish so the hook sees the activity before it closes.
        ActivityAop.onPreFinish(
            activity,
            "com.torveria.duapp.modules.pay.ui.VerifyBankCardActivity\$verifyBankCardCode\$1",
            "invoke"
        )
        activity.finish()
    }
}
