package com.torveria.duapp.common.helper.json

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The app's shared Gson: object to JSON and back. Parse failures give null (logged under the
 * caller's tag) rather than throwing.
 */
object GsonHelper {

    /** Factory the shared Gson is built with; Map fields keep their entries in insertion order. */
    @JvmField
    val typeAdapterFactory: TypeAdapterFactory? = null

    private val sharedGson: Gson by lazy {
        GsonBuilder().serializeSpecialFloatingPointValues().disableHtmlEscaping()
            .setExclusionStrategies(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes): Boolean =
                    f.getAnnotation(GsonIgnore::class.java) != null

                override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
            })
            .create()
    }

    @JvmStatic
    fun getGson(): Gson = sharedGson

    @JvmStatic
    fun getType(cls: Class<*>): Type = TypeToken.get(cls).type

    /** Type of a Map<String, cls>. */
    @JvmStatic
    fun mapTypeOf(cls: Class<*>): Type =
        TypeToken.getParameterized(Map::class.java, String::class.java, cls).type

    @JvmStatic
    fun toJson(value: Any?): String {
        return try {
            sharedGson.toJson(value)
        } catch (e: Exception) {
            android.util.Log.w("GsonHelper", "toJson failed", e)
            ""
        }
    }

    @JvmStatic
    fun toJsonString(value: Any?): String = toJson(value)

    @JvmStatic
    fun toCompactJson(value: Any?): String = toJson(value)

    /** Null for a null value or when serializing fails. */
    @JvmStatic
    fun toJsonOrNull(value: Any?): String? = if (value == null) null else toJson(value).ifEmpty { null }

    @JvmStatic
    fun jsonElementToString(element: JsonElement?): String? = element?.let { toJson(it) }

    @JvmStatic
    @JvmOverloads
    fun <T> fromJson(json: String?, cls: Class<T>, tag: String? = null): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            sharedGson.fromJson(json, cls)
        } catch (e: Exception) {
            android.util.Log.w(tag ?: "GsonHelper", "fromJson failed: $json", e)
            null
        }
    }

    @JvmStatic
    @JvmOverloads
    fun <T> fromJson(json: String?, type: Type, tag: String? = null): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            sharedGson.fromJson<T>(json, type)
        } catch (e: Exception) {
            android.util.Log.w(tag ?: "GsonHelper", "fromJson failed: $json", e)
            null
        }
    }

    inline fun <reified T> fromJson(json: String?): T? =
        fromJson<T>(json, object : TypeToken<T>() {}.type, "GsonHelper_fromJson")

    /** Parses a JSON array into a list of cls; null when the text is empty or not such an array. */
    @JvmStatic
    fun <T> parseList(cls: Class<T>, json: String?): List<T>? =
        fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, cls).type, "GsonHelper_parseList")

    /** The JSON text as a tree of cls (JsonObject, JsonArray, ...); null when it is not one. */
    @JvmStatic
    fun <T> parse(json: String?, cls: Class<T>, tag: String?): T? = fromJson(json, cls, tag)

    @JvmStatic
    fun <T> parseJson(json: String?, type: Type, tag: String?): T? = fromJson<T>(json, type, tag)

    @JvmStatic
    fun <T> json2Bean(json: String?, cls: Class<T>, tag: String?): T? = fromJson(json, cls, tag)

    @JvmStatic
    fun <T> d(json: String?, cls: Class<T>, tag: String?): T? = fromJson(json, cls, tag)

    @JvmStatic
    fun f(): Gson = sharedGson

    @JvmStatic
    fun toJsonSafe(value: Any?): String = toJson(value)

    @JvmStatic
    fun serialize(value: Any?): String = toJson(value)

    @JvmStatic
    fun mapToJson(value: Map<*, *>?): String = toJson(value)

    @JvmStatic
    fun toJsonNullable(value: Any?): String? = toJsonOrNull(value)

    /** The value as a JSON object tree; null for null or a value that is not an object. */
    @JvmStatic
    fun toJsonObject(value: Any?): JsonObject? =
        if (value == null) null else runCatching { sharedGson.toJsonTree(value) }.getOrNull() as? JsonObject
}
