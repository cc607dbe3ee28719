/*
 * Adds six entries to the caller's ArrayMap each time it is invoked. Five come straight from the
 * constructor, and finance_source is always the fixed string held in the class.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick956(private val tgtName: String,
                                  private val tgtValue: String,
                                  private val financeEntrance: String,
                                  private val containerType: String,
                                  private val financeInfo: String,
                                  ): Function1<ArrayMap<String, Any?>, Unit> {

    /**
     * This is not a constructor parameter, so every instance reports the same source no matter how
     * it was created.
     */
    private val financeSource = "201"

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["finance_source"] = financeSource
        map["tgt_name"] = tgtName
        map["tgt_value"] = tgtValue
        map["finance_entrance"] = financeEntrance
        map["container_type"] = containerType
        map["finance_info"] = financeInfo
    }

}
