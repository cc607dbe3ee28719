package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import app.applystatus.RepaySignFacade

class UnsignCardCenterRequest(val activity: AppCompatActivity, val view: RepaymentAutoDeductionChannelView) : DialogLoadingCallback(activity, false) {
    override fun onSuccess(any: Any?) {
        // The result must be a non-null String, or the cast throws before the unsign fetch runs.
        super.onSuccess(any as String)
        RepaySignFacade.fetchCardCenterUnSign(callback = ChannelRefreshCallback(activity, view))
    }
}
