/*
 * Unfolds the pay selector's hidden payment methods. It hides the expand control and marks the
 * list as expanded. If there are folded views, it shows them, resizes the window and adds the
 * folded methods to selectedMethods.
 */
package com.torveria.duapp.modules.pay.ui

import android.view.View

class PaySelectorDialogSetViewOnClickListener3(private val dialog: PaySelectorDialog) : Function0<Unit> {

    // Expands the folded payment methods
    override fun invoke() {
        dialog.binding.expandLayout.visibility = View.GONE
        dialog.foldExpanded = true
        val foldedItemViews = dialog.foldedItemViews
        // With no folded views, only the expand control and the flag change.
        if (foldedItemViews.isNotEmpty()) {
            for (view in foldedItemViews) {
                view.visibility = View.VISIBLE
            }
            dialog.adjustWindowSize()
            dialog.selectedMethods.addAll(dialog.foldedMethods)
            // Exposure tracking is switched off after expanding.
            dialog.exposureHelper?.setEnabled(false)
        }
    }
}
