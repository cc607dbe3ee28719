/*
 * Turns a no-argument action into a dialog button callback and ignores the dialog and view it is
 * given.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

internal class DeleteConfirmCallback(val onConfirm: () -> Unit) : (CommonDialog2, View) -> Unit {
    override fun invoke(p1: CommonDialog2, p2: View) {
        onConfirm()
    }
}
