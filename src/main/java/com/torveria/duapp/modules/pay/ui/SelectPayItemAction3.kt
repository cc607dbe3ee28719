/*
 * Zero-argument callback that makes the dialog select pay item 1, passing false.
 */
package com.torveria.duapp.modules.pay.ui

import kotlin.jvm.internal.Lambda

internal class SelectPayItemAction3(
    val dialog: PaySelectorDialog
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        dialog.selectPayItem(1, false)
    }
}
