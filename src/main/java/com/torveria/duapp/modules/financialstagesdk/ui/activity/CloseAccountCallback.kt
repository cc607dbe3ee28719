package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback

/**
 * Result of changing the account's disabled status: on success the settings are fetched again, so
 * the switch and titles show the new state.
 */
class CloseAccountCallback(private val activity: FsStageAccountManageActivity) :
    BaseCoreListenerCallback<Boolean?>(activity, true) {

    override fun onSuccess(data: Boolean?) {
        super.onSuccess(data)
        if (data == true) {
            activity.refreshAccountInfo()
        }
    }
}
