/*
 * Handles the result of a page opened from PaySettingActivity after an account removal. A non-OK
 * result is ignored. A risk-control failure flag shows the dialog with false and stops. Otherwise
 * the accountType extra selects which field of accountDetailModel is cleared before
 * refreshAccountInfo runs.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.torveria.duapp.modules.du_mall_account.model.MallAccountCashAccountType

class PaySettingAccountRemovedCallback(private val activity: PaySettingActivity) :
    ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        // The callback is typed Any, so a result that is not an ActivityResult throws
        // ClassCastException here.
        result as ActivityResult
        if (result.resultCode != Activity.RESULT_OK) return

        // A missing intent and a missing extra both count as false.
        val isCashBindRiskControlFailed = result.data?.getBooleanExtra(
            "isCashBindRiskControlFailed",
            false
        ) == true

        if (isCashBindRiskControlFailed) {
            activity.showRiskControlFailedDialog(false)
            return
        }

        // A missing type becomes an empty string and matches no branch, so nothing changes. A null
        // accountDetailModel also skips both the clearing and the refresh.
        when (result.data?.getStringExtra("accountType")
            .orEmpty()) {
            MallAccountCashAccountType.CASH_ACCOUNT_ALI_PAY.type -> {
                activity.accountDetailModel?.let {
                    it.aliPayAccount = null
                    activity.refreshAccountInfo()
                }
            }

            MallAccountCashAccountType.CASH_ACCOUNT_BANK_CARD.type -> {
                activity.accountDetailModel?.let {
                    it.bankAccountInfo = null
                    activity.refreshAccountInfo()
                }
            }
        }
    }
}
