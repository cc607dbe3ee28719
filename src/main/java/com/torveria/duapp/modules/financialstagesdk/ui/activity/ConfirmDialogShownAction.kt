package com.torveria.duapp.modules.financialstagesdk.ui.activity

import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod

/**
 * 提示弹框曝光
 *
 * @property activity CloseAccountWebPageActivity
 */
class ConfirmDialogShownAction(
    private val activity: CloseAccountWebPageActivity
) : Function1<LifecycleOwner, kotlin.Unit> {

    /**
     * Runs with the dialog's LifecycleOwner when the close-account prompt is shown. It reports an
     * exposure event with the page's source and productName, using empty strings when these are
     * null, and does not use the owner.
     */
    override fun invoke(p1: LifecycleOwner) {
        FinanceSensorPointMethod.trackAppExposure_3869_8859(
            activity.source ?: "",
            activity.productName ?: ""
        )
    }
}
