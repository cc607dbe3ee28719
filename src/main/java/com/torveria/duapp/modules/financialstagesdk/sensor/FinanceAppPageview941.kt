/*
 * Writes the source and entrance given at construction under two keys; repeated invokes on one map
 * just overwrite the same two entries.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppPageview941(financeSource: String?, financeEntrance: String?) :
    Function1<ArrayMap<String, Any?>, Unit> {

    val finance_source = financeSource
    val finance_entrance = financeEntrance
    override fun invoke(p1: ArrayMap<String, Any?>) {

        p1.put("finance_source", finance_source)

        p1.put("finance_entrance", finance_entrance)
    }
}
