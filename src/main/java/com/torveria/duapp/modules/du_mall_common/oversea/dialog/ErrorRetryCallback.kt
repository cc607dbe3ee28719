/*
 * A click handler that reloads the owning dialog's payer list, whichever view it receives.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.dialog

import android.view.View

internal class ErrorRetryCallback(private val dialog: OverseaSelectRealNameDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        dialog.loadPayers()
    }
}
