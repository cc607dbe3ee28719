/*
 * Starts card-center signing. It reports the request, sends the source as JSON extra info, and
 * passes the reply to an AlipayDeductCallback that holds the activity, this helper and the
 * caller's callback.
 */
package com.torveria.duapp.modules.financialstagesdk.helper

import androidx.appcompat.app.AppCompatActivity
import app.applystatus.RepaySignFacade
import com.torveria.duapp.common.helper.json.GsonHelper
import finance.AlipayDeductReporter

class CardCenterSignHelper {
    fun fetchCardCenterSign(activity: AppCompatActivity, source: String?, callback: () -> Unit) {
        AlipayDeductReporter.reportSignDeduct("fetchCardCenterSignRequest", null)
        val paramMap = mapOf("signAlipaySource" to (source ?: ""))
        RepaySignFacade.fetchCardCenterSign(
            extraInfo = GsonHelper.toJson(paramMap),
            callback = AlipayDeductCallback(activity, this, callback)
        )
    }
}
