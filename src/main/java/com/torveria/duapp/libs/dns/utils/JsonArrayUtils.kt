package com.torveria.duapp.libs.dns.utils

import org.json.JSONArray

/**
 * Reads the string entries of a JSON array (ip lists of the DNS answers and caches).
 */
object JsonArrayUtils {
    @JvmStatic
    fun toList(array: JSONArray): List<String> = List(array.length()) { array.optString(it) }

    @JvmStatic
    fun toStringList(array: JSONArray): List<String> = toList(array)
}
