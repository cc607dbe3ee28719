/*
 * Writes a fixed tgt_name label and the supplied finance info into the caller's ArrayMap on each
 * call.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick957(private val financeInfo: String): Function1<ArrayMap<String, Any?>, Unit> {

    private val tgtName : String = "下一步"

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["tgt_name"] = tgtName
        map["finance_info"] = financeInfo
    }

}
