/*
 * Stateless dialog-button handler that dismisses the host dialog and ignores the clicked view.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.paymentassistant

import android.view.View
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost

internal object TipsDialogDismissAction : Function2<DialogHost, View, Unit> {
    override fun invoke(p1: DialogHost, p2: View) {
        p1.dismiss()
    }
}
