/*
 * Gson adapter base for types that appear in JSON as plain strings: read passes each string token
 * to the subclass's convertToType. Parsed values that implement ICustomTypeModel keep that string
 * in rawData, and convertToString writes it back, so such a value serializes to the exact string
 * it was read from. Other values go through GsonHelper.toJson, and that text is written as a JSON
 * string. JSON null, parse errors and non-string tokens all make read return null instead of
 * throwing.
 */
package com.torveria.duapp.modules.du_mall_common.model.gson

import app.log2.AppLogger
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.torveria.duapp.common.helper.json.GsonHelper

/**
 * 通用的TypeAdapter实现
 */
abstract class AbsCustomTypeAdapter<T> : TypeAdapter<T>() {

    /**
     * json decode to java object
     */
    abstract fun convertToType(rawData: String): T?

    /**
     * java object encode to json
     */
    open fun convertToString(value: T?): String? {
        return if (value is ICustomTypeModel) {
            value.rawData
        } else {
            GsonHelper.toJson(value)
        }
    }

    override fun read(reader: JsonReader?): T? {
        if (reader == null) return null
        try {
            val token = reader.peek()
            when (token) {
                JsonToken.NULL ->
                    reader.nextNull()
                JsonToken.STRING -> {
                    val rawData = reader.nextString()
                    // A null result returns at once, so rawData is never set on a failed
                    // conversion.
                    val result = convertToType(rawData) ?: return null
                    if (result is ICustomTypeModel) {
                        result.rawData = rawData
                    }
                    return result
                }
                else -> {
                    // The unexpected value is consumed before throwing, so the reader sits past it
                    // when the catch below returns null.
                    reader.skipValue()
                    throw IllegalStateException(
                        "original type is not String, type:" + token + ", msg: " + reader
                    )
                }
            }
        } catch (e: Exception) {
            // Every exception here, including the one thrown above, is logged at debug level and
            // turned into null.
            AppLogger.tag("ColorTypeAdapter").d("parse color error", e)
            return null
        }
        // Reached only after a JSON null has been consumed.
        return null
    }

    override fun write(out: JsonWriter?, value: T?) {
        if (out == null) return
        val data = convertToString(value)
        // A null from convertToString is written as JSON null, not as an empty string.
        if (data == null) {
            out.nullValue()
        } else {
            out.value(data)
        }
    }

}
