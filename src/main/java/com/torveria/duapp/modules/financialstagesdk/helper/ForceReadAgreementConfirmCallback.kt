/*
 * Confirm action of the force-read agreement dialog, usable as a (ConfirmationDetailResult?) ->
 * Unit function.
 */
package com.torveria.duapp.modules.financialstagesdk.helper

import com.torveria.duapp.modules.financialstagesdk.model.ConfirmationDetailResult
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsForceReadAgreementDialog

class ForceReadAgreementConfirmCallback(
    val listener: ShowForceReadAgreementHelper,
    val dialog: FsForceReadAgreementDialog
) : Function1<ConfirmationDetailResult?, Unit> {

    override fun invoke(result: ConfirmationDetailResult?) {
        // Reports confirmation with the result to the helper's callback first, then dismisses the
        // dialog.
        listener.callback(true, result)
        dialog.dismiss()
    }
}
