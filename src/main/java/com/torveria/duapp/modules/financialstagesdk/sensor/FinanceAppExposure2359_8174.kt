/*
 * Copies five constructor strings into the caller's ArrayMap under entrance, repayment type,
 * content, page-source and position keys, changing the map in place.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2359_8174(private val financeEntrance: String,
                                           private val repayType: String,
                                           private val contentInfo: String,
                                           private val pageSource: String,
                                           private val position: String): Function1<ArrayMap<String, Any?>, Unit>{

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["finance_entrance"] = financeEntrance
        map["repay_type"] = repayType
        map["content_info"] = contentInfo
        map["page_source"] = pageSource
        // position arrives here as a String, so it is stored as text rather than as a number.
        map["position"] = position
    }

}
