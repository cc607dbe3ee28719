/*
 * Holds an optional year number as one picker row, labelled by the number plus a localized suffix.
 */
package com.torveria.duapp.modules.financialstagesdk.model.picker

import app.resource.ResourceStrings
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.model.IPickerViewData

data class FinanceDateYearModel(val year: Int? = null) : IPickerViewData {

    override fun getPickerViewText(): String {
        // No space separates number and suffix.
        return "${year}${ResourceStrings.getString(R.string.finance_year)}"
    }
}
