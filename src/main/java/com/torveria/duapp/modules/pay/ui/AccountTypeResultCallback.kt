package com.torveria.duapp.modules.pay.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The verification that [activity] started for a cash account type came back: once the account
 * was set up (RESULT_OK), the type choice is done and hands the result on to its own caller.
 */
class AccountTypeResultCallback(private val activity: SelectCashAccountTypeActivity) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        activity.setResult(Activity.RESULT_OK, result.data)
        activity.finish()
    }
}
