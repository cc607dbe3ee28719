/*
 * Action that turns off the switch of the agreement row at the given index.
 */
package com.torveria.duapp.modules.du_mall_common.noback.dialog

internal class UncheckRowAction(private val dialog: ProtocolDetailsDialog, private val index: Int) : Function0<Unit> {
    override operator fun invoke() {
        dialog.agreementRows[index].switchView.isChecked = false
    }
}
