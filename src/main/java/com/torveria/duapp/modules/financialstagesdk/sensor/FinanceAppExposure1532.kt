/*
 * Copies five constructor values into the caller's ArrayMap under status, repayment, content,
 * container and page-source keys, overwriting entries with the same names.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure1532(private val status: String,
                                      private val repayType: String,
                                      private val contentInfo: String,
                                      private val containerType: Any?,
                                      private val pageSource: String): Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["status"] = status
        map["repay_type"] = repayType
        map["content_info"] = contentInfo
        // containerType is Any?, so a null argument is stored as a null-valued entry rather than
        // leaving the key out.
        map["container_type"] = containerType
        map["page_source"] = pageSource
    }

}
