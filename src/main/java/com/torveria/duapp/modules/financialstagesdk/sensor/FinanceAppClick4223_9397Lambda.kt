/*
 * Populates four keys (button_title, tgt_name, container_type and page_source) in the given map
 * from constructor arguments. Only page_source accepts Any?, while the others are nullable
 * strings, and nulls become null map entries.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4223_9397Lambda(
    private val buttonTitle: String?,
    private val tgtName: String?,
    private val containerType: String?,
    private val pageSource: Any?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("button_title", buttonTitle)
        arrayMap.put("tgt_name", tgtName)
        arrayMap.put("container_type", containerType)
        arrayMap.put("page_source", pageSource)
    }
}
