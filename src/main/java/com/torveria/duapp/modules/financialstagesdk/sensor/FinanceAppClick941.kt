/*
 * Fills a caller-supplied ArrayMap with three entries when invoked. Two of them come from the
 * constructor, and the third is a fixed label held by the class. Any values already stored under
 * those keys are overwritten.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick941(private val financeSource: String,
                                  private val financeEntrance: String,
                                  ): Function1<ArrayMap<String, Any?>, Unit> {

    private val tgtName : String = "立即升级"

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["finance_source"] = financeSource
        map["tgt_name"] = tgtName
        map["finance_entrance"] = financeEntrance
    }

}
