/*
 * Builds a no-argument action for the Alipay channel. Invoking it wraps the activity and channel
 * view in an UnsignCardCenterRequest and hands that to RepaySignFacade.checkSettled.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import androidx.appcompat.app.AppCompatActivity
import app.applystatus.RepaySignFacade

class AlipayClickAction(
    private val activity: AppCompatActivity,
    private val view: RepaymentAutoDeductionChannelView,
) : () -> Unit {
    override fun invoke() {
        RepaySignFacade.checkSettled(
            UnsignCardCenterRequest(activity, view)
        )
    }
}
