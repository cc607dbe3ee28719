package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView

/**
 * The all-bill page's year picker: the picked row indexes yearValues, and picking a year other
 * than the one shown loads that year's bills.
 */
class AllBillYearSelectListener(private val activity: AllBillActivity) :
    FsOptionsPickerView.OnOptionsSelectListener {
    override fun onOptionsSelect(option1: Int, option2: Int) {
        val year = activity.yearValues.getOrNull(option1) ?: return
        if (year != activity.currentYear) {
            activity.selectedYear = year
            activity.loadYearBills(year)
        }
    }
}
