/*
 * Holds six nullable strings and, on each invoke, puts them into the given ArrayMap under fixed
 * keys. Any value the map already holds for one of those keys is replaced.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2359_9084_1(val blockContentTitle: String?, val contentInfo: String?, val containerType: String?, val pageSource: String?, val defaultInstallmentNum: String?, val mktActText: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("block_content_title", blockContentTitle)
        it.put("content_info", contentInfo)
        it.put("container_type", containerType)
        it.put("page_source", pageSource)
        it.put("default_installment_num", defaultInstallmentNum)
        it.put("mkt_act_text", mktActText)
    }
}
