/*
 * Adds block_content_title, button_title, container_type and page_source to a caller's property
 * map. The order of the put calls has no effect on lookup, and any previous values under these
 * keys are replaced.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4223_9687Lambda(
    private val blockContentTitle: String?,
    private val buttonTitle: String?,
    private val containerType: String?,
    private val pageSource: Any?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("block_content_title", blockContentTitle)
        arrayMap.put("button_title", buttonTitle)
        arrayMap.put("container_type", containerType)
        arrayMap.put("page_source", pageSource)
    }
}
