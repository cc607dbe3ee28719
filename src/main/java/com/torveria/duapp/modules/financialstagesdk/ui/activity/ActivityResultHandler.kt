/*
 * Handles an activity result for one of two hosts chosen by type: with 0 it finishes
 * TransIdentityAuthActivity, and with any other value it continues quick card binding on
 * PayBankCardListActivity. Only RESULT_OK acts. The activity is cast to the class that matches
 * type, so the two must be paired when the handler is constructed.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.pay.ui.PayBankCardListActivity

class ActivityResultHandler(
    private val activity: AppCompatActivity,
    private val type: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    (activity as TransIdentityAuthActivity).apply {
                        // The pre-finish hook receives the activity, its class name and a method
                        // label before finish() is called.
                        ActivityAop.onPreFinish(
                            this,
                            "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransIdentityAuthActivity",
                            "initView\$lambda\$1"
                        )
                        finish()
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // This flag is read on each OK result and is on only when the value is exactly
                    // "1"; the default "0" keeps it off.
                    val preBindEnabled = AbTestManager.getStringValue("587_cashier_pre_bc_action", "0") == "1"
                    (activity as PayBankCardListActivity).apply {
                        // Either path is skipped without effect when payUtil is null.
                        if (preBindEnabled) {
                            payUtil?.requestQuickBind(true)
                        } else {
                            payUtil?.onQuickBound?.invoke()
                        }
                    }
                }

            }
        }

    }
}
