/*
 * Converts values between React Native bridge collections, org.json objects and the text that
 * storage reads and writes. parseStorageValue turns user text into a typed value and accepts
 * OBJECT input only when the whole string is one JSON object whose numbers pass isValidJsonValue.
 * toReadableMap and toReadableArray rebuild such an object as bridge collections. On the way out,
 * toPlainObject unwraps bridge maps and arrays into Kotlin maps and lists, so toJsonString can
 * print them with two-space indentation.
 */
@file:JvmName("ReactJsonUtils")

package com.torveria.duapp.modules.rn.utils

import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.math.BigDecimal

/**
 * Other values print with toString, so a String comes back unquoted.
 */
internal fun toJsonString(value: Any): String {
    return when (val plainValue = toPlainObject(value)) {
        is JSONObject -> plainValue.toString(2)
        is Map<*, *> -> JSONObject(plainValue).toString(2)
        is Collection<*> -> JSONArray(plainValue).toString(2)
        else -> plainValue.toString()
    }
}

// Rejects numbers that JSON cannot carry faithfully; inside arrays, integral values must fit in an Int.
internal fun isValidJsonValue(value: Any?, isArrayElement: Boolean): Boolean {
    return when (value) {
        is JSONObject -> {
            value.keys().asSequence().all { key ->
                isValidJsonValue(value.opt(key), false)
            }
        }
        is JSONArray -> {
            (0 until value.length()).all { index ->
                isValidJsonValue(value.opt(index), true)
            }
        }
        is Number -> {
            // A Long must equal its double exactly, so 2^53 + 1 fails because it rounds to 2^53.
            // An integral array element must also lie in Int range, so 3000000000 inside an array
            // fails while 3.5 passes.
            val doubleValue = value.toDouble()
            !doubleValue.isInfinite() &&
                !doubleValue.isNaN() &&
                (
                    !(
                        value is Long && BigDecimal(doubleValue).compareTo(BigDecimal.valueOf(value)) != 0
                    ) &&
                        !(
                            isArrayElement &&
                                doubleValue == Math.rint(doubleValue) &&
                                (doubleValue < Int.MIN_VALUE || doubleValue > Int.MAX_VALUE)
                        )
                    )
        }
        else -> true
    }
}

/**
 * Nested collections are rebuilt as new maps and lists; anything else, JSONObject included, is
 * returned as it is.
 */
internal fun toPlainObject(value: Any?): Any? {
    return when (value) {
        is ReadableMap -> {
            value.toHashMap().mapValues { (_, nestedValue) ->
                toPlainObject(nestedValue)
            }
        }
        is ReadableArray -> {
            value.toArrayList().map { nestedValue -> toPlainObject(nestedValue) }
        }
        is Map<*, *> -> {
            value.mapValues { (_, nestedValue) ->
                toPlainObject(nestedValue)
            }
        }
        is Collection<*> -> {
            value.map { nestedValue -> toPlainObject(nestedValue) }
        }
        else -> value
    }
}

internal fun parseStorageValue(type: MiniStorageValueType, rawValue: String): Any? {
    return try {
        when (type) {
            MiniStorageValueType.STRING -> rawValue
            // Case and surrounding spaces are ignored, so " TRUE " parses as true and any other
            // word gives null.
            MiniStorageValueType.BOOLEAN -> when (rawValue.trim().lowercase()) {
                "true" -> true
                "false" -> false
                else -> null
            }
            // Text outside Long range or with a fraction, such as "1.5", gives null.
            MiniStorageValueType.LONG -> rawValue.trim().toLongOrNull()
            MiniStorageValueType.DOUBLE -> {
                // "NaN" and "1e400" both parse to non-finite doubles, so they give null.
                rawValue.trim().toDoubleOrNull()?.takeIf { doubleValue ->
                    !doubleValue.isInfinite() && !doubleValue.isNaN()
                }
            }
            MiniStorageValueType.OBJECT -> {
                val tokener = JSONTokener(rawValue)
                when (val parsedValue = tokener.nextValue()) {
                    // An array or a bare number at the top level gives null.
                    !is JSONObject -> null
                    else -> parsedValue.takeIf {
                        // nextClean returns char 0 only at the end of input, so "{} x" is refused
                        // because text follows the object.
                        tokener.nextClean().code == 0 && isValidJsonValue(it, false)
                    }
                }
            }
        }
    } catch (_: Exception) {
        // Tokener syntax errors, and any other exception, become null, which putValue treats as a
        // rejected write.
        null
    }
}

/**
 * Every number is pushed as a double, so 7 comes back as 7.0. Null and JSONObject.NULL both become
 * bridge nulls, and any other element type makes error throw an IllegalStateException.
 */
internal fun JSONArray.toReadableArray(): JavaOnlyArray {
    val array = JavaOnlyArray()
    for (index in 0 until length()) {
        when (val value = opt(index)) {
            null,
            JSONObject.NULL -> array.pushNull()
            is JSONObject -> array.pushMap(value.toReadableMap())
            is JSONArray -> array.pushArray(value.toReadableArray())
            is Number -> array.pushDouble(value.toDouble())
            is Boolean -> array.pushBoolean(value)
            is String -> array.pushString(value)
            else -> error("不支持的 JSON 数组类型")
        }
    }
    return array
}

/**
 * Applies the same per-type rules as toReadableArray, recursing into nested objects and arrays,
 * and builds the map that putValue hands to non-preferences storage for OBJECT writes.
 */
internal fun JSONObject.toReadableMap(): WritableMapImpl {
    val map = WritableMapImpl()
    keys().forEach { key ->
        when (val value = opt(key)) {
            null,
            JSONObject.NULL -> map.putNull(key)
            is JSONObject -> map.putMap(key, value.toReadableMap())
            is JSONArray -> map.putArray(key, value.toReadableArray())
            is Number -> map.putDouble(key, value.toDouble())
            is Boolean -> map.putBoolean(key, value)
            is String -> map.putString(key, value)
            else -> error("不支持的 JSON 字段类型")
        }
    }
    return map
}
