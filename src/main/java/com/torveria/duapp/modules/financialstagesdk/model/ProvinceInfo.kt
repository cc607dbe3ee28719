/*
 * Province node for a picker view, holding its code, parent code, type and city children. The
 * picker lists it by its name.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.model.IPickerViewData

/**
 * 省市
 */
data class ProvinceInfo(
        //区域编码
        val code: String?,
        //区域名称
        val name: String?,
        //父级编码
        val parentCode: String?,
        //子集
        val subDistricts: List<CityInfo>?,
        //区域类型
        val type: String?
) : IPickerViewData {
    /**
     * A null name becomes an empty label, since the picker needs non-null text.
     */
    override fun getPickerViewText(): String  = name ?: ""
}
