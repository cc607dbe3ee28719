/*
 * Zero-argument callback that makes the dialog select pay item 22, passing false.
 */
package com.torveria.duapp.modules.pay.ui

import kotlin.jvm.internal.Lambda

internal class SelectPayItemAction2(
    val dialog: PaySelectorDialog
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        dialog.selectPayItem(22, false)
    }
}
