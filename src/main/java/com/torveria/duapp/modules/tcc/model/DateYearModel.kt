/*
 * Year entry for a pickerview list, and the only date model whose permanent row gets visible text.
 */
package com.torveria.duapp.modules.tcc.model

import com.bigkoo.pickerview.model.IPickerViewData
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.tcc.R

data class DateYearModel(val year:Int? = null,
                         val permanent: Boolean? = false) : IPickerViewData {

    /**
     * A permanent entry shows the date_permanent resource; otherwise the year and its suffix, with
     * null printing "null".
     */
    override fun getPickerViewText(): String? {
        return if (permanent == true) getStringRes(R.string.date_permanent) else "$year${getStringRes(R.string.date_year)}"
    }
}
