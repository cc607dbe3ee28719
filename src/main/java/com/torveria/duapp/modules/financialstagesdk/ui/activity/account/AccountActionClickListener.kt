/*
 * Handles clicks for two screens, chosen by the action code. Action 0 checks that the two entered
 * withdrawal passwords match, then submits an MD5 hash of the password plus a fixed suffix, and a
 * mismatch clears the inputs. Any other action opens the validity-period explanation on the
 * bank-card verification screen.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.view.View
import app.crypto.Md5Util
import app.applystatus.RealNameAuthFacade
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.pay.ui.VerifyBankCardActivity

/**
 * The action code must match the activity type, because each branch casts it and a mismatch throws
 * ClassCastException when the view is clicked.
 */
class AccountActionClickListener(val activity: BaseLeftBackActivity, val action: Int) : View.OnClickListener {
   override fun onClick(view: View) {
      when (action) {
         0 -> {
            // A null first password is hashed as an empty string followed by the suffix.
            val resetActivity = activity as ResetWithdrawPwdActivity
            if (resetActivity.secondPassword == resetActivity.firstPassword) {
               val password: String = Md5Util.md5((resetActivity.firstPassword ?: "") + "du")
               RealNameAuthFacade.setTransPassword(password, resetActivity.bizTypeId, resetActivity.bankCardVerifyNo, ChangePasswordCallback(resetActivity))
            } else {
               ToastUtils.showToast("两次密码输入不一致")
               // The toast reports that the two entries differ, and the inputs are reset so both
               // entries can be typed again.
               resetActivity.resetPasswordInput()
            }
         }
         else -> (activity as VerifyBankCardActivity).showExplanationDialog(VerifyBankCardActivity.ExplanationType.VALIDITY_PERIOD)
      }

      // This runs after either branch, so the click is reported to analytics even when the
      // passwords differ.
      SensorsDataAutoTrackHelper.trackViewOnClick(view)
   }
}
