/*
 * Handles the positive button by passing the dialog and the clicked view to positiveCallback.
 */
package com.torveria.duapp.libs.seller_homes.common.widget.dialog

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

internal class PositiveClickAction(
    private val model: MallDialogBasicModel,
    private val dialog: CommonDialog2,
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        model.positiveCallback?.invoke(dialog, view)
        // The dialog closes after the callback only when isAutoDismiss is exactly true. Null or
        // false leaves it open.
        model.isAutoDismiss?.takeIf { it }?.let {
            dialog.dismiss()
        }
    }
}
