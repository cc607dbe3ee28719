/*
 * Builds click-event parameters in an ArrayMap from event data. String values are copied as they
 * are, and "$name" values are resolved through the data map, with its nested "root" map as a
 * second source.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

import android.util.ArrayMap

internal class UploadClickEventLambda(
    private val eventData: Map<*,*>,
    private val dataMap: Map<*,*>?,
) : Function1<ArrayMap<String?, String?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, String?>) {
        val eventDataWithoutBlockType =
            eventData
                .filter { it.key != "block_type" && it.key != "current_page" }
        eventDataWithoutBlockType.forEach {
            // Non-string values become null here and are stored as null.
            val value = it.value as? String
            // "$key" values are looked up in the data map, falling back to its "root" map
            val matchResult = value.orEmpty().startsWith("$")
            if (matchResult) {
                val realKey = (it.value as? String)?.drop(1).orEmpty()
                var realValue = dataMap?.get(realKey) as? String
                // An empty string counts as missing; if the "root" map has nothing either, the key
                // gets null.
                if (realValue.isNullOrEmpty()) {
                    val rootMap = (dataMap?.get("root") as? Map<*, *>)
                    realValue = rootMap?.get(realKey) as? String
                }
                arrayMap[it.key as? String] = realValue
            } else {
                arrayMap[it.key as? String] = value
            }
        }
    }
}
