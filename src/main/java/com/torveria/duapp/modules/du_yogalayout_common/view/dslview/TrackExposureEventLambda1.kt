/*
 * Fills an ArrayMap of exposure parameters from an event's key/value map, copying plain strings as
 * they are and resolving "$name" references first against the data map and then against the "root"
 * entry of a second map.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

import android.util.ArrayMap

internal class TrackExposureEventLambda1(
    private val eventData: Map<*,*>,
    private val dataMap: Map<*,*>?,
    private val rootDataMap: Map<*,*>?,
) : Function1<ArrayMap<String?, String?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, String?>) {
        // "block_type" and "current_page" are left out of the output.
        val eventDataWithoutBlockType =
            eventData
                .filter { it.key != "block_type" && it.key != "current_page" }
        eventDataWithoutBlockType.forEach {
            val value = it.value as? String
            // "$key" values are looked up in the data map, falling back to the "root" map
            val matchResult = value.orEmpty().startsWith("$")
            if (matchResult) {
                val realKey = (it.value as? String)?.drop(1).orEmpty()
                var realValue = dataMap?.get(realKey) as? String
                if (realValue.isNullOrEmpty()) {
                    val rootMap = (rootDataMap?.get("root") as? Map<*, *>)
                    realValue = rootMap?.get(realKey) as? String
                }
                // When neither lookup gives a non-empty string, null is stored under the key.
                arrayMap[it.key as? String] = realValue
            } else {
                arrayMap[it.key as? String] = value
            }
        }
    }
}
