/*
 * Runs the model's optional close callback first, then always dismisses the dialog, even when no
 * callback is set.
 */
package com.torveria.duapp.libs.seller_homes.common.widget.dialog

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

internal class CloseClickAction(private val model: MallDialogBasicModel, private val dialog: CommonDialog2) : () -> Unit {
    override fun invoke() {
        model.closeCallback?.invoke()
        dialog.dismiss()
    }
}
