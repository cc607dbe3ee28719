package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel

/** Result of changing the withdraw password from its confirm button: success ends the page's flow. */
class ChangeWithdrawPasswordCallback(private val activity: UpdateWithdrawPwdV2Activity) :
    ProgressDialogCallback<PaySendModel?>(activity, true) {

    override fun onSuccess(data: PaySendModel?) {
        super.onSuccess(data)
        activity.onUpdateWithdrawPwdSuccess()
    }
}
