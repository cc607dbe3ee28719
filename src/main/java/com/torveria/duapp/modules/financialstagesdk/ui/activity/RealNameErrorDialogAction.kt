/*
 * Dialog action for the real-name error dialog that closes the host dialog and does nothing with
 * the clicked view.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost

internal class RealNameErrorDialogAction : (DialogHost, View) -> Unit {

    override fun invoke(dialog: DialogHost, view: View) {
        dialog.dismiss()
    }
}
