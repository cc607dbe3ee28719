/*
 * Adds constant current_page and block_type strings to the map, then the captured
 * block_content_title and button_title. Null titles are still written and produce keys with null
 * values.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4421_5130Lambda(
    private val blockContentTitle: String?,
    private val buttonTitle: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("current_page", "4421")
        arrayMap.put("block_type", "5130")
        arrayMap.put("block_content_title", blockContentTitle)
        arrayMap.put("button_title", buttonTitle)
    }
}
