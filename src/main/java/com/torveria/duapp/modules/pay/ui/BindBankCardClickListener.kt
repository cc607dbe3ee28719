/*
 * Handles the next-button tap on AddBankCardActivity. It first logs a click event carrying the
 * button's current label. In the bind-card scene it then binds the card directly through
 * CashierPayFacade.bindBankCardWithRisk; otherwise it asks checkBankCard for the card's details,
 * which BankCardInfoCallback receives.
 */
package com.torveria.duapp.modules.pay.ui

import android.util.ArrayMap
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.CashierPayFacade

class BindBankCardClickListener(private val activity: AddBankCardActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Read at tap time so the event records whatever label the button shows now.
        val nextText = activity.binding.nextText.text
        SensorTracker.track(
            "finance_app_click",
            "1246",
            "",
            ArrayMap<String, CharSequence>(8).apply {
                put("button_title", nextText)
            }
        )

        if (activity.isBindCardScene()) {
            CashierPayFacade.bindBankCardWithRisk(
                activity.generateRequestId(),
                2,
                activity.getCardNoInput(),
                activity.getPhoneInput(),
                null,
                null,
                activity.name,
                activity.certNo,
                activity.scene,
                activity.amount,
                activity.bindCardSceneType,
                null,
                activity.cardId,
                null,
                activity.behaviorId,
                activity.bankCode,
                AddBankCardRequestCallback(activity),
            )
        } else {
            // Sends only the card number and scene context; phone and name are not part of this
            // call.
            CashierPayFacade.checkBankCard(
                activity.getCardNoInput(),
                activity.scene,
                activity.bankCode,
                activity.bindCardSceneType,
                activity.amount,
                activity.accessToken,
                BankCardInfoCallback(activity)
            )
        }

        // Runs after the request is dispatched; v, possibly null, is passed through unchanged.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
