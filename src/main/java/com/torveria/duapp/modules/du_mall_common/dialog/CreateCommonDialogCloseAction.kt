/*
 * Closing the dialog runs the model's close callback, if there is one, and then dismisses the
 * dialog. It is packaged as a no-argument function object.
 */
package com.torveria.duapp.modules.du_mall_common.dialog

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel

internal class CreateCommonDialogCloseAction(
    private val model: MallDialogBasicModel,
    private val dialog: CommonDialog2
) : () -> Unit {
    override fun invoke() {
        model.closeCallback?.invoke()
        dialog.dismiss()
    }
}
