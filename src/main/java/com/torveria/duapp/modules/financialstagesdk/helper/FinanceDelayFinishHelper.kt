/*
 * Finishes an activity only if shouldFinish is set and the activity is still alive, after a 200 ms
 * delay when it is a ComponentActivity and at once otherwise.
 */
package com.torveria.duapp.modules.financialstagesdk.helper

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.safety.SafetyUtil

object FinanceDelayFinishHelper {

    /**
     * Java-callable static alias for delayFinish.
     */
    @JvmStatic
    fun finishActivity(activity: Activity, shouldFinish: Boolean, source: String) = delayFinish(activity, shouldFinish, source)

    fun delayFinish(activity: Activity, shouldFinish: Boolean, source: String) {
        val componentActivity = activity as? ComponentActivity
        if (componentActivity == null) {
            // Non-component activities have no lifecycleScope, so this case is reported with the
            // activity class and caller source before the activity is finished immediately.
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "finance_case_component_activity_error",
                mapOf(
                    "String1" to activity.javaClass.toString(),
                    "String2" to source
                )
            )
            if (shouldFinish && SafetyUtil.isActivityAlive(activity)) {
                activity.finish()
            }
        } else {
            componentActivity.lifecycleScope.launch {
                delay(200)
                // Checked again after the delay, since the activity may have finished in the
                // meantime.
                if (shouldFinish && SafetyUtil.isActivityAlive(activity)) {
                    activity.finish()
                }
            }
        }
    }
}
