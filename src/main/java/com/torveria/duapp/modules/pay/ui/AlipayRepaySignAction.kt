/*
 * Zero-argument callback that passes its held dialog to PaySelectorDialog.toggleAgreement whenever
 * it is invoked.
 */
package com.torveria.duapp.modules.pay.ui

import kotlin.jvm.internal.Lambda

internal class AlipayRepaySignAction(
    val dialog: PaySelectorDialog
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        PaySelectorDialog.toggleAgreement(dialog)
    }
}
