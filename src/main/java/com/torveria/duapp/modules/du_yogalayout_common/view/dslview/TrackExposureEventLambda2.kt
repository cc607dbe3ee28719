/*
 * Turns event data into exposure parameters in an ArrayMap. String values are copied, or resolved
 * as "$name" references against the data map and its "root" entry. List values are filtered by
 * each item's "visible" flag and serialized into a JSON array string. Values of any other type add
 * nothing to the map.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

import android.util.ArrayMap
import com.torveria.duapp.common.extension.isEmptyValue
import org.json.JSONArray
import org.json.JSONObject

internal class TrackExposureEventLambda2(
    private val eventData: Map<*,*>,
    private val dataMap: Map<*,*>?,
) : Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        val eventDataWithoutBlockType =
            eventData
                .filter { it.key != "block_type" && it.key != "current_page" }
        eventDataWithoutBlockType.forEach {
            // A null value also passes this check, so it lands here and is stored as null.
            if (it.value is String?) {
                val value = it.value as? String
                // "$key" values are looked up in the data map, falling back to its "root" map
                val matchResult = value.orEmpty().startsWith("$")
                if (matchResult) {
                    val realKey = (it.value as? String)?.drop(1).orEmpty()
                    var realValue = dataMap?.get(realKey) as? String
                    if (realValue.isNullOrEmpty()) {
                        val rootMap = (dataMap?.get("root") as? Map<*, *>)
                        realValue = rootMap?.get(realKey) as? String
                    }
                    arrayMap[it.key as? String] = realValue
                } else {
                    arrayMap[it.key as? String] = value
                }
            } else if (it.value is List<*>?) {
                val array = JSONArray()
                (it.value as? List<*>)?.forEach {
                    val map = it as? Map<*, *>
                    // Items without "visible" are kept; otherwise it must resolve to true
                    var shouldAdd: Any? = true
                    val visible = map?.get("visible")
                    if (visible != null) {
                        val visibleValue = visible as? String
                        // A non-string flag is kept as it is, so only a Boolean true passes; a
                        // plain "true" string fails the check below.
                        shouldAdd = visible
                        if (visibleValue.orEmpty().startsWith("$")) {
                            val key = visibleValue?.drop(1).orEmpty()
                            shouldAdd = dataMap?.get(key)
                            if (shouldAdd.isEmptyValue()) {
                                shouldAdd = (dataMap?.get("root") as? Map<*, *>)?.get(key)
                            }
                        }
                    }
                    if (shouldAdd is Boolean && true.equals(shouldAdd)) {
                        val jsonObject = JSONObject()
                        // The item is copied with "visible" removed, so the JSON object holds only
                        // its other fields.
                        map?.toMutableMap().apply {
                            this?.remove("visible")
                        }?.forEach { (key, value) ->
                            jsonObject.put(key as? String, value)
                        }
                        array.put(jsonObject)
                    }
                }
                // When no item is kept, an empty string is stored rather than "[]".
                arrayMap[it.key as? String] = if (array.length() == 0) "" else array.toString()
            }
        }
    }
}
