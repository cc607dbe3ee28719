package com.torveria.duapp.modules.pay.ui

import android.util.ArrayMap
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.CashierPayFacade

/**
 * The next button of VerifyBankCardActivity: binds the card with the entered phone (and, for a
 * credit card, its security code and expiry date). Success asks the SMS code; error 100214 asks a
 * live real-name check first (VerifyBankCardResultCallback2), whose result (VerifyBankCardResultCallback)
 * binds again with it.
 */
class SubmitClickHandler(private val activity: VerifyBankCardActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        SensorTracker.track(
            "finance_app_click",
            "1247",
            "",
            ArrayMap<String, CharSequence>(8).apply {
                put("button_title", activity.binding.nextText.text)
            }
        )
        bindCard(VerifyBankCardResultCallback2(activity))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The bind request with the entered values. VerifyBankCardResultCallback2 answers the submit;
     * the SMS sheet's resend (DialogCallback) repeats the request with its own callback.
     */
    fun bindCard(callback: ToastErrorCallback<Any?>) {
        val creditCard = activity.isCreditCardMode()
        CashierPayFacade.bindBankCard(
            activity.generateRequestId(),
            activity.cardType,
            activity.getEncryptedBankNum(),
            activity.getPhoneInput(),
            if (creditCard) activity.binding.securityCodeInput.contentWithoutSpace else "",
            if (creditCard) activity.binding.validityPeriodInput.contentWithoutSpace else "",
            activity.name,
            activity.certNo,
            activity.scene,
            activity.amt,
            activity.bindCardSceneType,
            activity.routeId,
            activity.cardId,
            activity.accessToken,
            activity.bankCode,
            null,
            null,
            callback,
        )
    }
}
