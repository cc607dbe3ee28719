/*
 * Writes the same two keys as the 3867 variant: the constructor's source and biz type, with null
 * values stored rather than omitted.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppPageview3869(financeSource: String?, bizType: String?) :
    Function1<ArrayMap<String, Any?>, Unit> {

    val finance_source = financeSource
    val biz_type = bizType

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1.put("finance_source", finance_source)
        p1.put("biz_type", biz_type)
    }
}
