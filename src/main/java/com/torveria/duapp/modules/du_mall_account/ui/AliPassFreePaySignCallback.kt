package com.torveria.duapp.modules.du_mall_account.ui

import com.alipay.sdk.app.OpenAuthTask
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_account.model.MaAliPaySignParamModel

/**
 * The sign parameters of an unsigned password-free item: they go to Alipay's deduct signing. The
 * page queries the sign status again when the seller comes back (onResumeAfterSkip).
 */
class AliPassFreePaySignCallback(private val activity: AliSignPaySettingActivity) :
    ToastErrorCallback<MaAliPaySignParamModel>(activity) {

    override fun onSuccess(data: MaAliPaySignParamModel?) {
        super.onSuccess(data)
        val signParam = data?.signParam ?: return
        OpenAuthTask(activity).execute(
            "__de_wu_ali_pay__",
            OpenAuthTask.BizType.Deduct,
            mapOf("sign_params" to signParam),
            { _, _, _ -> },
            true
        )
    }
}
