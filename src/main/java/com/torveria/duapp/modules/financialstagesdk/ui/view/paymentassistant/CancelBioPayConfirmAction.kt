/*
 * Confirm-button handler for the BioPay cancel dialog: it records a click with the page and button
 * names, runs the owning view's close callback if one is set, then dismisses the dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.paymentassistant

import android.view.View
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod

internal class CancelBioPayConfirmAction(
    private val cancelDialogPage: String,
    private val cancelDialogCancelButton: String,
    private val owner: PaymentBioPayView,
) : Function2<DialogHost, View, Unit> {
    override fun invoke(p1: DialogHost, p2: View) {
        FinanceSensorPointMethod.trackClick(cancelDialogPage, cancelDialogCancelButton)
        // A null onCloseBioPay is skipped, so the dialog still closes.
        owner.onCloseBioPay?.invoke()
        p1.dismiss()
    }
}
