/*
 * Holds the logger library's shared Gson instance, configured to write NaN and infinite numbers
 * and to turn empty maps into JSON null.
 */
package com.torveria.duapp.libs.xlogger

import androidx.annotation.RestrictTo

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal object GsonUtil {

    @JvmField
    val gson: Gson = GsonBuilder()
        .serializeSpecialFloatingPointValues()
        .apply {
            registerTypeAdapter(Map::class.java, IgnoreEmptyMapSerializer())
        }
        .create()

    /**
     * 忽略空的Map对象
     */
    class IgnoreEmptyMapSerializer : JsonSerializer<Any> {
        override fun serialize(src: Any, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            val map = src as Map<*, *>
            // An empty map becomes JsonNull, which Gson leaves out of an enclosing object because
            // serializeNulls is not enabled on this builder.
            return if (map.isEmpty()) {
                JsonNull.INSTANCE
            } else {
                context.serialize(src)
            }
        }
    }
}
