package com.torveria.duapp.modules.du_mall_account.ui

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.ui.ApplyAuthBindQueryCallback
import com.torveria.duapp.modules.pay.ui.CashAccountVerifyBankCardActivity

/**
 * A click listener whose action is chosen by its index. Index 2 is the next button of
 * CashAccountVerifyBankCardActivity: with a valid phone number (and the agreement ticked where it
 * shows), it submits the card and phone for authentication; ApplyAuthBindQueryCallback then asks
 * for the SMS code. The only index the tree uses is 2.
 */
class IndexedClickListener(private val target: Any, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (index == 2) {
            val activity = target as CashAccountVerifyBankCardActivity
            if (activity.isInputValid()) {
                CashierPayFacade.applyAuthBind(
                    verifyToken = activity.verifyToken.orEmpty(),
                    userType = activity.userType,
                    userToken = activity.userToken,
                    telNo = activity.binding.mobileInput.getContentWithoutSpace(),
                    cardNo = activity.bankNum.orEmpty(),
                    callback = ApplyAuthBindQueryCallback(activity)
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
