/*
 * Tags the map with constant current_page and block_type strings, then adds block_content_title,
 * block_content_position and button_title. The position is a nullable Int, so it goes into the map
 * as a boxed Integer or as null.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4420_10067Lambda(
    private val blockContentTitle: String?,
    private val blockContentPosition: Int?,
    private val buttonTitle: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("current_page", "4420")
        arrayMap.put("block_type", "10067")
        arrayMap.put("block_content_title", blockContentTitle)
        arrayMap.put("block_content_position", blockContentPosition)
        arrayMap.put("button_title", buttonTitle)
    }
}
