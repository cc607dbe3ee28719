/*
 * No-argument callback that only records a click on the cancel dialog's close button, under the
 * given page name.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.paymentassistant

import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod

internal class CancelBioPayTrackAction(
    private val cancelDialogPage: String,
    private val cancelDialogCloseButton: String,
) : Function0<Unit> {
    override fun invoke() {
        FinanceSensorPointMethod.trackClick(cancelDialogPage, cancelDialogCloseButton)
    }
}
