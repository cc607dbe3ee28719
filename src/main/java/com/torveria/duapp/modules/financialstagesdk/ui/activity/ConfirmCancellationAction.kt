/*
 * Runs when the user confirms account closure. It reports a "confirm" click with the page's source
 * and productName, then submits the cancellation with the given token.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import app.applystatus.FinancialStageFacade
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod

/**
 * 点击注销
 *
 */
class ConfirmCancellationAction(
    private val activity: CloseAccountWebPageActivity,
    private val token: String
) : Function0<kotlin.Unit> {

    override fun invoke() {
        FinanceSensorPointMethod.trackAppClick_3869_8859(
            "confirm",
            activity.source ?: "",
            activity.productName ?: ""
        )
        // A new CloseAccountResultCallback handles the response; the same type also receives the
        // liveness activity result.
        FinancialStageFacade.confirmCancellation(token, CloseAccountResultCallback(activity))
    }

}
