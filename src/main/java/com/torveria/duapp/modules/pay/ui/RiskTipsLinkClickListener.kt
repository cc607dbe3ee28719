/*
 * Handles a button click in a CommonDialog2 by routing the activity to the link in the risk-tips
 * model.
 */
package com.torveria.duapp.modules.pay.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.router.RouterHelper
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierAppSendRiskTipsModel

class RiskTipsLinkClickListener(private val activity: FragmentActivity,
                                private val model: CashierAppSendRiskTipsModel) : Function2<CommonDialog2, View, Unit> {

    override fun invoke(commonDialog: CommonDialog2, view: View) {
        // A null link is passed on as an empty string.
        RouterHelper.navigate(activity, model.link ?: "")
    }
}
