/*
 * Closes the given pay selector dialog when invoked.
 */
package com.torveria.duapp.modules.pay.ui

class RiskTipsDismissAction(private val dialog: PaySelectorDialog) : Function0<Unit> {

    override fun invoke() {
        dialog.dismiss()
    }
}
