/*
 * Reads a navigation argument from a SavedStateHandle. If the argument is absent, it parses it
 * from the query string of a URI stored in the same handle. A successfully parsed value is written
 * back under the argument name, so later calls read it directly. parseValue converts the query
 * text to the requested type and returns null for missing or unparseable text.
 */
package app.zennoria

import android.net.Uri
import androidx.lifecycle.SavedStateHandle

/**
 * 解析navArgument对应的值，支持自定义scheme里参数提取。
 *
 *  scene://gate/flex?argInt=2&argStr=qwer
 *
 * 参数只解析一次，解析成功后缓存到SavedStateHandle里。
 */
object UriArgumentResolver {

    /**
     * Lists both the primitive and the boxed class, because a Class<T> passed in from Kotlin or
     * Java can be either. String is the only non-numeric type.
     */
    @JvmField
    val supportedTypes = listOf(
        Boolean::class.java,
        Boolean::class.javaObjectType,
        Char::class.java,
        Char::class.javaObjectType,
        Byte::class.java,
        Byte::class.javaObjectType,
        Short::class.java,
        Short::class.javaObjectType,
        Int::class.java,
        Int::class.javaObjectType,
        Long::class.java,
        Long::class.javaObjectType,
        Float::class.java,
        Float::class.javaObjectType,
        Double::class.java,
        Double::class.javaObjectType,
        String::class.java,
    )

    /**
     * 获取argument value, 优先从以下顺序取值：
     *
     * [SavedStateHandle.get]
     * uri -> [Uri.getQueryParameter]
     */
    @JvmStatic
    fun <T:Any> restoreArgument(argName: String, argType: Class<T>, handle: SavedStateHandle): T? {
        // A key that is already present wins, even if its value is null. In that case null is
        // returned without consulting the URI.
        if (!handle.contains(argName)) {
            if (argType in supportedTypes) {
                // 尝试从uri中取
                handle.get<String>("NTeRQWvye18AkPd6G")?.let {
                    val argValue = Uri.parse(it).getQueryParameter(argName)
                    // A null parse result is not stored, so the next call parses again.
                    parseValue(argType, argValue)?.let {
                        handle.set(argName, it)
                    }
                }
            }
        }
        // The generic get is unchecked, so a stored value of another type only fails when the
        // caller uses it.
        return handle.get(argName)
    }

    /**
     * 把uri里的字符串参数转换为valueType对应的类型。
     */
    @JvmStatic
    fun <T:Any> parseValue(valueType: Class<T>, argValue: String?): Any? {
        // A query parameter missing from the URI gives null.
        if (argValue == null) return null
        if (valueType == Boolean::class.java || valueType == Boolean::class.javaObjectType) {
            // Only "true", in any letter case, gives true. For example, "1" gives false.
            return argValue.toBoolean()
        }
        if (valueType == Char::class.java || valueType == Char::class.javaObjectType) {
            // "a" gives 'a', while "ab" or an empty string gives null.
            return argValue.singleOrNull()
        }
        if (valueType == Byte::class.java || valueType == Byte::class.javaObjectType) {
            return argValue.toByteOrNull()
        }
        if (valueType == Short::class.java || valueType == Short::class.javaObjectType) {
            return argValue.toShortOrNull()
        }
        if (valueType == Int::class.java || valueType == Int::class.javaObjectType) {
            // For example, "2" gives 2, while "2.5" or "abc" gives null.
            return argValue.toIntOrNull()
        }
        if (valueType == Long::class.java || valueType == Long::class.javaObjectType) {
            return argValue.toLongOrNull()
        }
        if (valueType == Float::class.java || valueType == Float::class.javaObjectType) {
            return argValue.toFloatOrNull()
        }
        if (valueType == Double::class.java || valueType == Double::class.javaObjectType) {
            return argValue.toDoubleOrNull()
        }
        if (valueType == String::class.java) {
            return argValue
        }
        // restoreArgument filters by supportedTypes before calling, so only direct callers can
        // reach this exception.
        throw IllegalStateException("只支持基本类型（注：不包括Void类型）和${String::class.java}，不支持$valueType")
    }
}
