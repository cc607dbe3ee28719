/*
 * After a card-center sign request succeeds, this callback runs the base success handling and then
 * requests the unsigned card-center data for the same settings screen through FsSettingCallback.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import app.applystatus.RepaySignFacade
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback

class CardCenterSignCallback(activity: FsSettingActivity) : DialogLoadingCallback<String>(activity, false) {

    val activity = activity

    override fun onSuccess(value: String?) {
        super.onSuccess(value)
        RepaySignFacade.fetchCardCenterUnSign(callback = FsSettingCallback(activity))
    }
}
