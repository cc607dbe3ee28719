/*
 * On RESULT_OK, reads the optional "certifyId" extra and submits a bind-card request through
 * CashierPayFacade. The request uses the card, phone and identity details held by
 * VerifyBankCardActivity, and VerifyBankCardSuccessCallback takes the reply; other result codes do
 * nothing.
 */
package com.torveria.duapp.modules.pay.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torveria.duapp.common.extension.removeWhitespace
import com.torveria.duapp.modules.pay.CashierPayFacade

class VerifyBankCardResultCallback(private val activity: VerifyBankCardActivity) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val certifyId = result.data?.getStringExtra("certifyId")
            // A null bankNum becomes an empty string before removeWhitespace. The security code
            // and validity period are read from their inputs only in credit-card mode and are sent
            // as empty strings otherwise.
            CashierPayFacade.bindBankCard(
                activity.generateRequestId(),
                activity.cardType,
                (activity.bankNum ?: "").removeWhitespace(),
                activity.getPhoneInput(),
                if (activity.isCreditCardMode()) activity.binding.securityCodeInput.contentWithoutSpace else "",
                if (activity.isCreditCardMode()) activity.binding.validityPeriodInput.contentWithoutSpace else "",
                activity.name,
                activity.certNo,
                activity.scene,
                activity.amt,
                activity.bindCardSceneType,
                activity.routeId,
                activity.cardId,
                activity.accessToken,
                activity.bankCode,
                certifyId,
                null,
                VerifyBankCardSuccessCallback(activity),
            )
        }
    }
}
