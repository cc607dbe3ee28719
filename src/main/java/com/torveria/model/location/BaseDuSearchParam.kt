/*
 * Base for search parameter objects: each subclass builds its own query map, using encodeParam for
 * optional UTF-8 URL encoding and safeMapOf to drop entries whose value is null.
 */
package com.torveria.model.location

import java.net.URLEncoder
import kotlin.jvm.JvmField

abstract class BaseDuSearchParam {

    @JvmField
    var bmScene:String? = null

    /**
     * 根据param获取query
     * @param urlEncode 是否需要url编码
     */
    abstract fun buildQueryMap(urlEncode: Boolean): Map<String, Any>

    fun encodeParam(param: String?): String? {
        var encode: String? = param
        // If encoding throws, the original param, which may be null, is returned unchanged.
        try {
            encode = URLEncoder.encode(param ?: "", "UTF-8")
        } catch (e: Exception) {
        }
        return encode
    }

    fun safeMapOf(map: Map<String, Any?>): Map<String, Any> {
        // A LinkedHashMap keeps the insertion order of the source map.
        return LinkedHashMap<String, Any>().apply {
            map.entries.forEach { entry ->
                val value = entry.value
                if (value != null) put(entry.key, value)
            }
        }
    }

}
