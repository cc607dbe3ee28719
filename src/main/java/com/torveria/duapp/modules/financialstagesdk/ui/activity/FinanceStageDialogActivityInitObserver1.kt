/*
 * Reacts to the expanded state of the installment area: it shows or hides the area, swaps the end
 * drawable of the terms label between two icons, and reports exposure only on expanding.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View

internal class FinanceStageDialogActivityInitObserver1(
    private val activity: FinanceStageDialogActivity
) : (Boolean) -> Unit {

    override fun invoke(isExpanded: Boolean) {
        activity.binding.llInstallmentArea.visibility = if (isExpanded) View.VISIBLE else View.GONE
        activity.binding.tvInstallmentTerms.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (isExpanded) 2131231245 else 2131231244,
            0
        )
        if (isExpanded) {
            activity.reportInstallmentExposure()
        }
    }
}
