/*
 * Handles the negative button according to isNegativeAutoDismiss, which defaults to true.
 */
package com.torveria.duapp.libs.seller_homes.common.widget.dialog

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

internal class NegativeClickAction(
    private val model: MallDialogBasicModel,
    private val dialog: CommonDialog2,
) : () -> Unit {
    override fun invoke() {
        // When true, the callback runs and then the dialog closes. When false, only
        // negativeNotAutoDismissCallback gets the dialog, and it stays open unless that callback
        // dismisses it.
        if (model.isNegativeAutoDismiss) {
            model.negativeCallback?.invoke()
            dialog.dismiss()
        } else {
            model.negativeNotAutoDismissCallback?.invoke(dialog)
        }
    }
}
