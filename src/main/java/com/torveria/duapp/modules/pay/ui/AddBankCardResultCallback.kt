/*
 * On RESULT_OK, reads the optional "certifyId" extra and submits a bind-card request through
 * CashierPayFacade, built from AddBankCardActivity's inputs, with AddBankCardRequestCallback
 * taking the reply; other result codes do nothing.
 */
package com.torveria.duapp.modules.pay.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torveria.duapp.modules.pay.CashierPayFacade

class AddBankCardResultCallback(
    private val activity: AddBankCardActivity,
) : ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        // The callback is declared for Any, so this cast smart-casts result below and throws
        // ClassCastException for any other type.
        result as ActivityResult
        if (result.resultCode == Activity.RESULT_OK) {
            // Null when no Intent or no such extra came back; the null is forwarded unchanged.
            val certifyId = result.data?.getStringExtra("certifyId")
            CashierPayFacade.bindBankCard(
                activity.generateRequestId(),
                2,
                activity.getCardNoInput(),
                activity.getPhoneInput(),
                null,
                null,
                activity.name,
                null,
                activity.scene,
                activity.amount,
                activity.bindCardSceneType,
                null,
                activity.getCardIdOrEmpty(),
                null,
                activity.bankCode,
                certifyId,
                null,
                AddBankCardRequestCallback(activity)
            )
        }
    }
}
