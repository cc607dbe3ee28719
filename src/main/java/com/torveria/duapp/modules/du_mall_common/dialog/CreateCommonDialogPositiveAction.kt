/*
 * Handles the positive button of a common dialog. It runs the model's callback with the dialog and
 * view, then dismisses the dialog only when the flag is true.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel

internal class CreateCommonDialogPositiveAction(
    private val model: MallDialogBasicModel,
    private val dialog: CommonDialog2,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        model.positiveCallback?.invoke(dialog, view)
        // The flag is nullable, and a null value counts as false, so the dialog then stays open.
        if (model.isAutoDismiss == true) {
            dialog.dismiss()
        }
    }
}
