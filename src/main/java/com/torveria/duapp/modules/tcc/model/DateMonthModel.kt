/*
 * Month entry for a pickerview list, built like DateDayModel, supplying the text each row shows.
 */
package com.torveria.duapp.modules.tcc.model

import com.bigkoo.pickerview.model.IPickerViewData
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.tcc.R

data class DateMonthModel(val month:Int? = null,
                          val permanent: Boolean? = false ) : IPickerViewData {
    /**
     * A permanent entry gives an empty string; a null or false flag shows the month plus its
     * suffix.
     */
    override fun getPickerViewText(): String? {
        return if (permanent == true) "" else "$month${getStringRes(R.string.date_month)}"
    }
}
