/*
 * Turns the server's section list into list rows for the all-bill page. A section whose type is
 * "ALL_BILL_INFO" becomes a summary row, and every other section becomes a bill-card row.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torveria.duapp.modules.financialstagesdk.model.allbillpage.AllBillPageBillCardRow
import com.torveria.duapp.modules.financialstagesdk.model.allbillpage.AllBillPageSectionItem
import com.torveria.duapp.modules.financialstagesdk.model.allbillpage.AllBillPageSummaryRow

class FsAllBillPageViewModel(application: Application) : AndroidViewModel(application) {

    private val _rows = MutableLiveData<List<Any?>>()
    val rows: LiveData<List<Any?>> = _rows

    fun setSectionList(sectionList: List<AllBillPageSectionItem>?) {
        // A null or empty list emits an empty list, so observers clear their rows.
        if (sectionList.isNullOrEmpty()) {
            _rows.value = emptyList()
            return
        }

        val rows = ArrayList<Any?>(sectionList.size)
        // The flag is false only at index 0. For sections [summary, billA, billB], both bill cards
        // get true.
        for ((i, item) in sectionList.withIndex()) {
            if (item.type == "ALL_BILL_INFO") {
                rows.add(AllBillPageSummaryRow(item))
            } else {
                rows.add(AllBillPageBillCardRow(item, i > 0))
            }
        }

        _rows.value = rows
    }
}
