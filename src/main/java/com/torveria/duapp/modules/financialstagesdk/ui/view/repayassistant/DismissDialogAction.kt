/*
 * A shared stateless handler that ignores the clicked view and dismisses the given DialogHost.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import android.view.View
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost

internal object DismissDialogAction : (DialogHost, View) -> Unit {
    override fun invoke(host: DialogHost, view: View) = host.dismiss()
}
