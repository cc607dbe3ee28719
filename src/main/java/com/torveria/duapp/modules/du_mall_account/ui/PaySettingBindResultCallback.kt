/*
 * Handles the result of an Alipay binding page for PaySettingActivity, checking its cases in a
 * fixed priority. After a non-OK result is dropped, bindSuccess stores the returned account in
 * accountDetailModel and refreshes. Failing that, a popupSamePerson parcelable opens the
 * same-person popup. Only when neither is present does a risk-control failure show the dialog with
 * true.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.torveria.duapp.modules.du_mall_account.model.PopupSamePerson

class PaySettingBindResultCallback(private val activity: PaySettingActivity) :
    ActivityResultCallback<Any> {

    override fun onActivityResult(result: Any) {
        result as ActivityResult
        if (result.resultCode != Activity.RESULT_OK) return
        // Both extras are read before branching but checked only after bindSuccess, so a success
        // result wins even when it also carries them.
        val isCashBindRiskControlFailed = result.data?.getBooleanExtra(
            "isCashBindRiskControlFailed", false
        )
        val popupSamePerson = result.data?.getParcelableExtra<PopupSamePerson>(
            "popupSamePerson"
        )

        // 绑定成功，回填支付宝账号
        if (result.data?.getBooleanExtra("bindSuccess", false) == true) {
            // A missing account string is stored as empty rather than null, so the field is
            // non-null after any success.
            val aliPayAccount = result.data?.getStringExtra(
                "aliPayAccount"
            ).orEmpty()
            activity.accountDetailModel?.let {
                it.aliPayAccount = aliPayAccount
                activity.refreshAccountInfo()
            }
            return
        }

        // 需要确认同一人
        if (popupSamePerson != null) {
            activity.showSamePersonPopup(popupSamePerson)
            return
        }

        // 风控校验失败
        if (isCashBindRiskControlFailed == true) {
            activity.showRiskControlFailedDialog(true)
        }
    }
}
