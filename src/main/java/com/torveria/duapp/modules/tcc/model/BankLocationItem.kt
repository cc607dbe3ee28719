/*
 * Supplies one region entry to a picker wheel, which shows its name, or empty text when the name
 * is null.
 */
package com.torveria.duapp.modules.tcc.model

import com.bigkoo.pickerview.model.IPickerViewData

data class BankLocationItem(
    val areaCode: String? = null,
    val areaName: String? = null
):IPickerViewData{
    override fun getPickerViewText(): String {
        return areaName?:""
    }
}
