/*
 * Fills SavedStateHandle entries on demand from the query string of a URI that is stored in the
 * handle under a fixed key. restoreSavedValue only acts when the key is absent and the requested
 * class is in BASIC_TYPES. It converts the parameter text with parseBasicValue, stores a non-null
 * result under the key, and then reads the key back.
 */
@file:JvmName("SavedStateHandleExtKt")

package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.net.Uri
import androidx.lifecycle.SavedStateHandle

/**
 * Both primitive and boxed classes are listed, because Int::class.java is the primitive int while
 * java.lang.Integer is the boxed class, and callers may pass either.
 */
@JvmField
val BASIC_TYPES = listOf(
    Boolean::class.java,
    java.lang.Boolean::class.java,
    Char::class.java,
    java.lang.Character::class.java,
    Byte::class.java,
    java.lang.Byte::class.java,
    Short::class.java,
    java.lang.Short::class.java,
    Int::class.java,
    java.lang.Integer::class.java,
    Long::class.java,
    java.lang.Long::class.java,
    Float::class.java,
    java.lang.Float::class.java,
    Double::class.java,
    java.lang.Double::class.java,
    String::class.java
)

/**
 * key 不存在且为基本类型或 String 时，从保存的 Uri 查询参数中按参数名解析并存入
 */
fun <T> restoreSavedValue(key: String, classType: Class<T>, handle: SavedStateHandle): T? {
    // An existing key is never overwritten. Other classes skip straight to the plain get.
    if (!handle.contains(key) && classType in BASIC_TYPES) {
        val rawUri = handle.get<String?>("NTeRQWvye18AkPd6G")
        val uri = rawUri?.let { Uri.parse(it) }
        // A missing parameter or unparsable text gives null, which is not stored, so a later call
        // parses again. Example: "?count=12" with Int gives 12 stored under "count".
        parseBasicValue(classType, uri?.getQueryParameter(key))?.also {
            handle[key] = it
        }
    }
    return handle.get<T?>(key)
}

/**
 * toBoolean gives true only for "true" (any case) and false for any other text. A Char needs
 * exactly one character, and numbers that fail to parse give null.
 */
fun <T> parseBasicValue(classType: Class<T>, value: String?): Any? {
    value ?: return null
    return when {
        classType == Boolean::class.java || classType == java.lang.Boolean::class.java -> {
            value.toBoolean()
        }
        classType == Char::class.java || classType == java.lang.Character::class.java -> {
            value.singleOrNull()
        }
        classType == Byte::class.java || classType == java.lang.Byte::class.java -> {
            value.toByteOrNull()
        }
        classType == Short::class.java || classType == java.lang.Short::class.java -> {
            value.toShortOrNull()
        }
        classType == Int::class.java || classType == java.lang.Integer::class.java -> {
            value.toIntOrNull()
        }
        classType == Long::class.java || classType == java.lang.Long::class.java -> {
            value.toLongOrNull()
        }
        classType == Float::class.java || classType == java.lang.Float::class.java -> {
            value.toFloatOrNull()
        }
        classType == Double::class.java || classType == java.lang.Double::class.java -> {
            value.toDoubleOrNull()
        }
        classType == String::class.java -> {
            value
        }
        else -> {
            // Throws IllegalStateException for unsupported classes. restoreSavedValue never gets
            // here, because of its BASIC_TYPES check.
            error(
                buildString {
                    append("只支持基本类型（注：不包括Void类型）和")
                    append(String::class.java)
                    append("，不支持")
                    append(classType)
                }
            )
        }
    }
}
