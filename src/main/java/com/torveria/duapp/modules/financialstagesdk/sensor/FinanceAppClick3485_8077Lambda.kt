/*
 * Fills an event property map with three captured values under the keys finance_entrance,
 * content_info and page_source. A null argument is still written, as a key mapped to null, rather
 * than being skipped.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick3485_8077Lambda(
    private val financeEntrance: String?,
    private val contentInfo: String?,
    private val pageSource: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("finance_entrance", financeEntrance)
        arrayMap.put("content_info", contentInfo)
        arrayMap.put("page_source", pageSource)
    }
}
