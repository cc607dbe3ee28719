/*
 * Day entry for a pickerview list, supplying the text each row shows.
 */
package com.torveria.duapp.modules.tcc.model

import com.bigkoo.pickerview.model.IPickerViewData
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.tcc.R

data class DateDayModel(val day:Int? = null,
                        val permanent: Boolean? = false) : IPickerViewData {
    /**
     * A permanent entry shows an empty label; otherwise the day plus its suffix, so a null day
     * prints "null".
     */
    override fun getPickerViewText(): String? {
        return if (permanent == true) "" else "$day${getStringRes(R.string.date_day)}"
    }
}
