/*
 * Handles a successful card binding from the code dialog. A null result is ignored. Otherwise the
 * scene decides which event is posted, and every non-null result is returned to the caller as
 * RESULT_OK before the activity finishes.
 */
package com.torveria.duapp.modules.pay.ui

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.bean.RealNameAuth
import com.torveria.duapp.common.event.BindBankCardAuthEvent
import com.torveria.duapp.modules.du_mall_common.model.pay.BindBankCardResult
import com.torveria.model.BindBankCardSuccessModel
import events.EventDispatcher as EventCenter

class AddBankCardActivityVerifyBankCardCode1(private val activity: AddBankCardActivity) : Function1<BindBankCardResult?, Unit> {
    override fun invoke(it: BindBankCardResult?) {
        it ?: return
        if (activity.scene == RealNameAuth.BindBankCardScenes.NORMAL.scene) {
            // Any non-empty scene type, not only "5", marks the result as credit installment and
            // posts the result itself.
            if (activity.bindCardSceneType.isNullOrEmpty().not()) {
                it.isCreditInstallment = true
                EventCenter.getInstance().post(it)
            } else {
                // 绑卡成功
                EventCenter.getInstance().post(BindBankCardSuccessModel())
                // ifExistTradePassword is true only when payPwdEnabled is exactly true; null
                // counts as false.
                ARouter.getInstance().build("/pay/BindCardSuccessActivity")
                    .withBoolean("ifExistTradePassword", it.payPwdEnabled == true)
                    .navigation(activity)
            }
        } else if (activity.scene == RealNameAuth.BindBankCardScenes.UNREAL_NAME.scene ||
            activity.scene == RealNameAuth.BindBankCardScenes.REAL_NAME.scene
        ) {
            // 通知实名场景绑卡成功
            EventCenter.getInstance().post(BindBankCardAuthEvent(activity.requestId))
        }
        // Set for every scene, including those that post no event, so the caller always gets the
        // trade number, identity token and status.
        val intent = Intent()
        intent.putExtra("outTradeNo", it.outTradeNo)
        intent.putExtra("identityToken", it.identityToken)
        intent.putExtra("transStatus", it.transStatus)
        activity.setResult(Activity.RESULT_OK, intent)
        ActivityAop.onPreFinish(
            activity,
            "com.torveria.duapp.modules.pay.ui.AddBankCardActivity\$verifyBankCardCode\$1",
            "invoke"
        )
        activity.finish()
        // Runs after finish(), which only schedules the close, so the certification event is still
        // logged.
        activity.trackCertifyStatus()
    }
}
