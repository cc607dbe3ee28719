/*
 * Handles the defer choice in the close-account prompt. It records a "defer" click with source and
 * productName, then dismisses the dialog without sending any request.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod

/**
 * 点击暂缓
 *
 */
class ConfirmDeferAction(
    private val activity: CloseAccountWebPageActivity
) : Function2<DialogHost, View, kotlin.Unit> {

    override fun invoke(p1: DialogHost, p2: View) {
        FinanceSensorPointMethod.trackAppClick_3869_8859(
            "defer",
            activity.source ?: "",
            activity.productName ?: ""
        )
        p1.dismiss()
    }
}
