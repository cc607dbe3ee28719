/*
 * Deferred action that forwards its stored agreement id, flag and completion callback to the
 * dialog's applySwitchTransfer95 request.
 */
package com.torveria.duapp.modules.du_mall_common.noback.dialog

internal class AgreementSuccessAction(private val dialog: ProtocolDetailsDialog, private val agreementId: Int, private val flag: Boolean, private val function: () -> Unit) : Function0<Unit> {
    override operator fun invoke() {
        dialog.applySwitchTransfer95(agreementId, function, flag)
    }
}
