/*
 * A city entry for a picker, holding its districts plus an optional parent code and type.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.model.IPickerViewData

data class CityInfo(
    val code: String?,
    val name: String?,
    val subDistricts: List<DistrictInfo>?,
    val parentCode: String? = "",
    val type: String? = ""
) : IPickerViewData {
    override fun getPickerViewText(): String {
        // A null name shows as empty picker text.
        return this.name ?: ""
    }
}
