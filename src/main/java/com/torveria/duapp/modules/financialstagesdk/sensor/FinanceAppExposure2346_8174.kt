/*
 * Writes three entries into the caller's ArrayMap. Status and content info come from the
 * constructor, and finance_entrance is fixed to the class's constant string.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2346_8174(private val status: String,private val contentInfo: String): Function1<ArrayMap<String, Any?>, Unit>{

    private val financeEntrance : String = "loan-42"

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["status"] = status
        map["finance_entrance"] = financeEntrance
        map["content_info"] = contentInfo
    }

}
