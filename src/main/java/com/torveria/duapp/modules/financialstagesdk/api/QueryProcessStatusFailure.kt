/*
 * Failure handler for the process-status query. It toasts the error message, runs the optional
 * onFinish callback, then closes the activity through FinanceDelayFinishHelper using the delay
 * flag. Unlike ComponentQueryFailure, it always asks the helper to close the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.api

import android.app.Activity

import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceDelayFinishHelper

import api.model.SimpleErrorMsg

internal class QueryProcessStatusFailure(
    private val onFinish: (() -> Unit)? = null,
    private val activity: Activity,
    private val delayFinish: Boolean,
) : Function1<SimpleErrorMsg<*>?, Unit> {
    override operator fun invoke(errorMsg: SimpleErrorMsg<*>?) {
        ToastUtils.showToast(errorMsg?.msg)
        val action = onFinish
        if (action != null) {
            action()
        }
        FinanceDelayFinishHelper.finishActivity(
            activity,
            delayFinish,
            "FinancialStageKit.queryProcessStatus"
        )
    }
}
