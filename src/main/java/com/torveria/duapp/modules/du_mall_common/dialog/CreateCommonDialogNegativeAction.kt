/*
 * Handles the negative button of a common dialog. The model's flag decides the path: either run
 * the callback and then dismiss, or hand the dialog to a different callback that must dismiss it.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel

internal class CreateCommonDialogNegativeAction(
    private val model: MallDialogBasicModel,
    private val dialog: CommonDialog2
) : () -> Unit {
    override fun invoke() {
        if (model.isNegativeAutoDismiss) {
            model.negativeCallback?.invoke()
            dialog.dismiss()
        } else {
            // If this callback is null, nothing happens and the dialog stays open.
            model.negativeNotAutoDismissCallback?.invoke(dialog)
        }
    }
}
