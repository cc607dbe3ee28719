/*
 * On success, after the DialogLoadingCallback base has handled it, calls
 * RepaySignFacade.fetchCardCenterUnSign with a ChannelRefreshCallback bound to the same activity
 * and view. The String result is ignored.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import app.applystatus.RepaySignFacade

class UnsignCardCenterRequest(val activity: AppCompatActivity, val view: RepaymentAutoDeductionChannelView) : DialogLoadingCallback<String>(activity, false) {
    override fun onSuccess(any: String?) {
        super.onSuccess(any)
        RepaySignFacade.fetchCardCenterUnSign(callback = ChannelRefreshCallback(activity, view))
    }
}
