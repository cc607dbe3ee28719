/*
 * Copies all seven nullable constructor strings into the given ArrayMap under snake_case keys.
 * Null arguments are stored as null entries rather than being omitted.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepPageview244(val pushTaskId: String?, val financeSource: String?, val financeEntrance: String?, val contentInfo: String?, val containerType: String?, val financeInfo: String?, val bizMode: String?) : Function1<ArrayMap<String, Any?>, Unit> {

    /**
     * Each write replaces any value the caller already put under the same key, so an earlier value
     * for that key is discarded.
     */
    override fun invoke(it: ArrayMap<String, Any?>) {
        it["push_task_id"] = pushTaskId
        it["finance_source"] = financeSource
        it["finance_entrance"] = financeEntrance
        it["content_info"] = contentInfo
        it["container_type"] = containerType
        it["finance_info"] = financeInfo
        it["biz_mode"] = bizMode
    }
}
