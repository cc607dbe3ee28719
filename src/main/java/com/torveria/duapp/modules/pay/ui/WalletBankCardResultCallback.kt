/*
 * Reacts to results returned to the wallet bank-card list, handling only RESULT_OK. The A/B flag
 * then chooses between invoking the stored onQuickBound callback directly and rerunning the
 * quick-bind pre-consult with realNameAuthed set to true.
 */
package com.torveria.duapp.modules.pay.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torveria.duapp.common.helper.AbTestManager

class WalletBankCardResultCallback(val activity: WalletBankCardListActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (AbTestManager.getStringValue("587_cashier_pre_bc_action", "0") != "1") {
                activity.bankCardHelper.onQuickBound?.invoke()
            } else {
                activity.bankCardHelper.requestQuickBind(true)
            }
        }
    }
}
