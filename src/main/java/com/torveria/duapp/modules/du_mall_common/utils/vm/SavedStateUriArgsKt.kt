/*
 * Fills a missing SavedStateHandle argument from the query string of a URL string that the handle
 * keeps under a fixed key. loadArgFromUri checks the handle first. Only for a class in
 * supportedTypes does it parse the query parameter of the same name through parseValue and write
 * the result back. Later reads then find the stored value and skip the URL. The extension
 * functions below forward to the same lookup.
 */
@file:JvmName("SavedStateUriArgsKt")

package com.torveria.duapp.modules.du_mall_common.utils.vm

import android.net.Uri
import androidx.lifecycle.SavedStateHandle

/**
 * Primitive and boxed classes are both listed, so a Class from javaPrimitiveType or javaObjectType
 * passes the check in loadArgFromUri, and each entry has a matching branch in parseValue.
 */
val supportedTypes: List<Class<*>> = listOf(
    java.lang.Boolean::class.javaPrimitiveType!!,
    java.lang.Boolean::class.java,
    java.lang.Character::class.javaPrimitiveType!!,
    java.lang.Character::class.java,
    java.lang.Byte::class.javaPrimitiveType!!,
    java.lang.Byte::class.java,
    java.lang.Short::class.javaPrimitiveType!!,
    java.lang.Short::class.java,
    Integer::class.javaPrimitiveType!!,
    Integer::class.java,
    java.lang.Long::class.javaPrimitiveType!!,
    java.lang.Long::class.java,
    java.lang.Float::class.javaPrimitiveType!!,
    java.lang.Float::class.java,
    java.lang.Double::class.javaPrimitiveType!!,
    java.lang.Double::class.java,
    java.lang.String::class.java
)

fun <T> loadArgFromUri(argName: String, clazz: Class<T>, handle: SavedStateHandle): T? {
    // An argument already in the handle is never overwritten, and an unsupported class skips
    // parsing, so parseValue's exception is not reached from this path.
    if (!handle.contains(argName) && supportedTypes.contains(clazz)) {
        // With no URL under that key, uri is null, the query lookup yields null, and nothing is
        // stored.
        val uri = handle.get<String>("NTeRQWvye18AkPd6G")?.let { url ->
            Uri.parse(url)
        }
        val parsedValue = parseValue(clazz, uri?.getQueryParameter(argName))
        // A null parse (parameter absent, or text such as "abc" for Int) stores nothing, so the
        // next call reads the URL again.
        if (parsedValue != null) {
            handle[argName] = parsedValue
        }
    }
    // Returns whatever the handle holds, whether it was stored earlier or just parsed, or null if
    // neither exists.
    return handle.get<T>(argName)
}

/**
 * 转换为对应类型
 */
fun parseValue(clazz: Class<*>, value: String?): Any? {
    // For numeric and Char types a result is null also when the text does not convert; e.g. "300"
    // for Byte is out of range and gives null, while "12" for Int gives 12.
    if (value == null) {
        return null
    }
    return when  {
        clazz  == java.lang.Boolean::class.javaPrimitiveType || clazz == java.lang.Boolean::class.java -> {
            // toBoolean is true only for "true" in any case; other text gives false, never null,
            // so a present Boolean parameter is always stored.
            value.toBoolean()
        }
        clazz == Character::class.javaPrimitiveType || clazz == Character::class.java -> {
            // Only a one-character string converts; "ab" or "" gives null.
            value.singleOrNull()
        }
        clazz == java.lang.Byte::class.javaPrimitiveType || clazz == java.lang.Byte::class.java -> {
            value.toByteOrNull()
        }
        clazz == java.lang.Short::class.javaPrimitiveType || clazz == java.lang.Short::class.java -> {
            value.toShortOrNull()
        }
        clazz == Integer::class.javaPrimitiveType || clazz == Integer::class.java -> {
            value.toIntOrNull()
        }
        clazz == java.lang.Long::class.javaPrimitiveType || clazz == java.lang.Long::class.java -> {
            value.toLongOrNull()
        }
        clazz == java.lang.Float::class.javaPrimitiveType || clazz == java.lang.Float::class.java -> {
            value.toFloatOrNull()
        }
        clazz == java.lang.Double::class.javaPrimitiveType || clazz == java.lang.Double::class.java -> {
            value.toDoubleOrNull()
        }
        clazz == java.lang.String::class.java -> {
            value
        }
        else -> {
            // Reached for any class not matched above, such as Void or a custom type.
            throw IllegalStateException("只支持基本类型（注：不包括Void类型）和${java.lang.String::class.java}，不支持$clazz")
        }
    }
}

/** The argument [argName] of this handle, read from the page URL when the handle lacks it (see loadArgFromUri above). */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> SavedStateHandle.loadArgFromUri(argName: String): T? =
    loadArgFromUri(argName, T::class.javaObjectType, this) as T?

@Suppress("UNCHECKED_CAST")
fun <T> SavedStateHandle.loadArgFromUri(argName: String, clazz: Class<T>): T? =
    loadArgFromUri(argName, clazz, this) as T?
