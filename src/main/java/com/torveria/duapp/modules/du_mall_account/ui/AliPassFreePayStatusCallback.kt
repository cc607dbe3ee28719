package com.torveria.duapp.modules.du_mall_account.ui

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_account.model.MaAliSignPaySettingModel

/** The sign statuses queried again after the seller comes back from signing. */
class AliPassFreePayStatusCallback(private val activity: AliSignPaySettingActivity) :
    ToastErrorCallback<MaAliSignPaySettingModel>(activity) {

    override fun onSuccess(data: MaAliSignPaySettingModel?) {
        super.onSuccess(data)
        activity.showSignStatus(data)
    }
}
