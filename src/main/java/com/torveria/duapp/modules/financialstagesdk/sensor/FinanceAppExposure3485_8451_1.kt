/*
 * Writes reason, content info and page source, each a nullable string fixed at construction, into
 * the map handed to invoke.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure3485_8451_1(val reason: String?, val contentInfo: String?, val pageSource: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("reason", reason)
        it.put("content_info", contentInfo)
        it.put("page_source", pageSource)
    }
}
