/*
 * Finish handler for the component query that closes the given activity through
 * FinanceDelayFinishHelper, passing the delay flag and a call-site tag.
 */
package com.torveria.duapp.modules.financialstagesdk.api

import android.app.Activity

import com.torveria.duapp.modules.financialstagesdk.helper.FinanceDelayFinishHelper

internal class ComponentQueryFinish(
    private val activity: Activity,
    private val delayFinish: Boolean,
) : Function0<Unit> {
    override operator fun invoke() {
        FinanceDelayFinishHelper.finishActivity(
            activity,
            delayFinish,
            "FinancialStageKit.componentQuery"
        )
    }
}
