/*
 * Runnable that acts on its activity by type when run: type 0 re-queries the CONFIRM_ORDER apply
 * status for an ApplyResultFromPayActivity, and any other type finishes the activity as a
 * WXCallbackActivity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import androidx.appcompat.app.AppCompatActivity
import app.applystatus.FinancialStageFacade
import com.torveria.duapp.modules.thirdlogin.weixin.view.WXCallbackActivity

class ActivityTaskRunnable(
    val activity: AppCompatActivity,
    val type:Int
): Runnable {

    override fun run() {
        when (type) {
            0 -> {
                (activity as? ApplyResultFromPayActivity)?.apply {
                    // The check is made on each run, so a paused or completed screen turns the run
                    // into a no-op.
                    if (isResumed && !isCompleted) {
                        FinancialStageFacade
                            .getApplyStatus("CONFIRM_ORDER", callback = ApplyResultStatusCallback(this))
                    }
                }
            }
            else -> {
                (activity as WXCallbackActivity)?.finish()
            }
        }
    }
}
