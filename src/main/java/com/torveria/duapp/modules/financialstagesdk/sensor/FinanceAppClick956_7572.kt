/*
 * Copies three constructor strings into the caller's ArrayMap under entrance, content and info
 * keys. The map is changed in place and nothing is returned.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick956_7572(private val financeEntrance: String,private val contentInfo: String,private val financeInfo: String): Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["finance_entrance"] = financeEntrance
        map["content_info"] = contentInfo
        map["finance_info"] = financeInfo
    }

}
