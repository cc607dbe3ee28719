/*
 * Zero-argument callback that tells the dialog's cashier callback, if one is set, that the payment
 * was cancelled, then dismisses the dialog.
 */
package com.torveria.duapp.modules.pay.ui

import kotlin.jvm.internal.Lambda

internal class CloseCashierAction(
    val dialog: PaySelectorDialog
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val paySelectorDialog = dialog
        val cashierCallback = paySelectorDialog.cashierCallback
        cashierCallback?.onCancel()
        paySelectorDialog.dismiss()
    }
}
