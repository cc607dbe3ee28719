/*
 * Dialog button action that closes the given dialog when invoked and ignores the clicked view.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost

internal object DismissDialogAction : Function2<DialogHost, View, Unit> {
    override fun invoke(dialog: DialogHost, it: View) {
        dialog.dismiss()
    }
}
