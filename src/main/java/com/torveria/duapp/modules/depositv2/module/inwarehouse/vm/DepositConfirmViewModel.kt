/*
 * View model for the deposit confirm dialog, typed to the dialog's response data. It adds a
 * separate event stream that carries pull responses to observers.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.vm

import android.app.Application
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositConfirmDialogResp
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositPullResp
import com.torveria.duapp.modules.du_mall_common.event.LiveEvent
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel

class DepositConfirmViewModel(application: Application)
    : BaseViewModel<DepositConfirmDialogResp>(application) {
    val pullEvent = LiveEvent<DepositPullResp>()
}
