/*
 * Holds an optional month number as one picker row, labelled by the number plus a localized
 * suffix.
 */
package com.torveria.duapp.modules.financialstagesdk.model.picker

import app.resource.ResourceStrings
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.model.IPickerViewData

data class FinanceDateMonthModel(val month: Int? = null) : IPickerViewData {

    override fun getPickerViewText(): String {
        // No space separates number and suffix.
        return "${month}${ResourceStrings.getString(R.string.finance_month)}"
    }
}
