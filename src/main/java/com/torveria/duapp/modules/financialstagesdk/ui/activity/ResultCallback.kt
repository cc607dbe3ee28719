/*
 * Serves as two callbacks bound to different targets, casting target on each use. Option selection
 * expects a TransUpgradeActivity and updates the education field, its index and the submit button.
 * An activity result expects a PaySelectorDialog, and an OK result carrying a certifyId starts a
 * risk verification for the dialog's payment.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.safety.SafetyUtil
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.ui.BindCardResultCallback
import com.torveria.duapp.modules.pay.ui.PaySelectorDialog

class ResultCallback(private val target: Any) : FsOptionsPickerView.OnOptionsSelectListener,
    ActivityResultCallback<ActivityResult> {

    override fun onOptionsSelect(option1: Int, option2: Int) {
        (target as TransUpgradeActivity).run {
            educationList?.let {
                // An option1 outside the list shows empty text, and the raw index is stored either
                // way.
                binding.divEducation.setContent(it.getOrNull(option1)?.desc ?: "")
            }
            educationIndex = option1
            updateSubmitButton()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val dialog = target as PaySelectorDialog
        // Nothing happens unless the result is OK and SafetyUtil reports the dialog alive. A
        // missing certifyId, log number or host activity also ends the call without any action.
        if (result.resultCode == Activity.RESULT_OK && SafetyUtil.isSupportFragmentAlive(dialog)) {
            result.data?.getStringExtra("certifyId")
                ?.let { certifyId ->
                    val logNumber = dialog.payLogNumber ?: return@let
                    val activity = dialog.activity ?: return@let
                    CashierPayFacade.verifyRisk(
                        logNumber, 1,
                        certifyId, callback = BindCardResultCallback(activity, dialog, logNumber)
                    )
                }
        }
    }

}
