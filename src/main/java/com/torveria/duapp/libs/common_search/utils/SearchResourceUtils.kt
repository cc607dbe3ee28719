/*
 * Static helpers for search screens that load strings, drawables and color lists, and that pull
 * typed page parameters from a SavedStateHandle or an ARouter Postcard. Both parameter readers
 * rely on parseValue to turn query-string text into the requested primitive or String. Failures
 * are reported or logged and become null, an empty string or a default value. The exception is
 * getFormattedString, which rethrows when EnvFlags.enabled is set.
 */
package com.torveria.duapp.libs.common_search.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.Dimension
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.TraceCompat
import androidx.lifecycle.SavedStateHandle
import app.debug.EnvFlags
import app.log2.AppLogger
import app.router.ServiceLocator
import com.alibaba.android.arouter.facade.Postcard
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.common_search.ab.ABTest
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal
import i18n.LanguageManager

object SearchResourceUtils {
    @JvmStatic
    fun getResString(resId: Int): String {
        val string = DuDCGlobal.getContext().getString(resId)
        return string
    }

    @JvmStatic
    fun getFormattedString(resId: Int, vararg argc: Any?): String {
        // Both the lookup and the formatting run inside runCatching, so a missing resource or a
        // format/argument mismatch lands in onFailure.
        val result = runCatching {
                val context = DuDCGlobal.getContext()
            val template =
                context.getString(/* id = */ resId)
            String.format(template, *argc)
        }
        result.fold(
            onSuccess = {
                return it
            }, onFailure = {
                it.printStackTrace()
                if (EnvFlags.enabled) {
                    // With EnvFlags.enabled the error reaches the caller. Otherwise it is reported
                    // and control falls through to the empty-string return, since a success has
                    // already returned from inside the fold.
                    throw it
                } else {
                    val tag = "community_resource_exception"
                    if (tag.isNotEmpty()) {
                        BM.community().reportError(tag, it)
                    }
                }
            })
        return ""
    }

    /**
     * Lists the primitive and boxed class of each type plus String. getSavedStateParam only tries
     * URI recovery for these types, which keeps parseValue's error branch off that path.
     */
    @JvmField
    val PRIMITIVE_AND_STRING_TYPES: List<Class<out Any>> = listOf(
        Boolean::class.java, Boolean::class.javaObjectType,
        Char::class.java, Char::class.javaObjectType,
        Byte::class.java, Byte::class.javaObjectType,
        Short::class.java, Short::class.javaObjectType,
        Int::class.java, Int::class.javaObjectType,
        Long::class.java, Long::class.javaObjectType,
        Float::class.java, Float::class.javaObjectType,
        Double::class.java, Double::class.javaObjectType,
        String::class.java
    )

    @JvmField
    val PRESSED_STATE = intArrayOf(
        android.R.attr.state_pressed
    )
    @JvmField
    val SELECTED_PRESSED_STATE = intArrayOf(
        android.R.attr.state_selected, android.R.attr.state_pressed
    )
    @JvmField
    val SELECTED_STATE = intArrayOf(
        android.R.attr.state_selected
    )

    @JvmStatic
    fun getSavedStateParam(
        paramName: String,
        paramType: Class<*>,
        handle: SavedStateHandle,
    ): Any? {
        // Recovery runs only when the handle lacks the key, so a value already stored under it is
        // never replaced.
        if (!handle.contains(paramName) && paramType in PRIMITIVE_AND_STRING_TYPES) {
            // The handle may hold one encoded URI string under this fixed key. The query parameter
            // named paramName is taken from it and parsed to paramType.
            val encodedParams = handle.get<String>("NTeRQWvye18AkPd6G")
            val paramValue = parseValue(paramType, encodedParams?.let {
                Uri.parse(it)
                    .getQueryParameter(paramName)
            })
            // Storing the parsed value back means later calls find the key directly and skip the
            // URI parse. A value that fails to parse is not stored.
            if (paramValue != null) {
                handle[paramName] = paramValue
            }
        }

        return try {
            // With the flag on, castValue throws on a type mismatch, and the catch reports it and
            // returns null. With the flag off, the stored value is returned without a type check.
            if (ABTest.protectSearchResultParams.value) {
                val value = handle.get<Any?>(paramName)
                castValue(paramType, value)
            } else {
                handle.get<Any?>(paramName)
            }
        } catch (e: Exception) {
            BM.mall().reportEvent("mall_page_params_get_error", mapOf("paramName" to paramName))

            null
        }
    }

    @JvmStatic
    fun castValue(type: Class<*>, value: Any?): Any? {
        if (value == null) return null
        // javaObjectType maps a primitive class to its box. So type int.class with an Integer 5
        // passes, while a String value for int.class throws.
        if (!type.kotlin.javaObjectType.isAssignableFrom(value::class.java)) {
            throw ClassCastException("value($value) cant cast ${value::class.java} to $type")
        }
        return value
    }

    /**
     * [value] 的类型只支持基本类型（注：不包括Void类型）和[String]类型
     */
    @JvmStatic
    fun parseValue(paramType: Class<*>, value: String?): Any? {
        if (value == null) {
            return null
        }
        return when {
            paramType == Boolean::class.java || paramType == Boolean::class.javaObjectType -> value.toBoolean()
            // singleOrNull yields the char only for a one-character string. A longer or empty
            // string gives null.
            paramType == Char::class.java || paramType == Char::class.javaObjectType -> value.singleOrNull()
            // Like the other numeric branches, toByteOrNull returns null on bad input.
            paramType == Byte::class.java || paramType == Byte::class.javaObjectType -> value.toByteOrNull()
            paramType == Short::class.java || paramType == Short::class.javaObjectType -> value.toShortOrNull()
            paramType == Int::class.java || paramType == Int::class.javaObjectType -> value.toIntOrNull()
            paramType == Long::class.java || paramType == Long::class.javaObjectType -> value.toLongOrNull()
            paramType == Float::class.java || paramType == Float::class.javaObjectType -> value.toFloatOrNull()
            paramType == Double::class.java || paramType == Double::class.javaObjectType -> value.toDoubleOrNull()
            // Only String::class.java is accepted here. Any other type reaches the error branch,
            // which throws IllegalStateException.
            paramType == String::class.java -> value
            else -> error("只支持基本类型（注：不包括Void类型）和${String::class.java}，不支持$paramType")
        }
    }

    @JvmStatic
    fun <T> getPostcardParam(
        postcard: Postcard,
        paramName: String,
        defaultValue: T?,
        paramType: Class<T>
    ): T? {
        return try {
            val extras = postcard.extras
            // A Bundle extra takes precedence over a same-named URI query parameter and is
            // returned by cast, without parsing.
            if (extras != null && extras.containsKey(paramName)) {
                val value = extras.get(paramName)
                value as T?
            } else {
                val queryParameter = postcard.uri?.getQueryParameter(paramName)
                if (queryParameter != null) {
                    // Query text goes through parseValue. A malformed number therefore gives null
                    // rather than defaultValue, while an unsupported paramType throws and ends in
                    // the catch, which returns defaultValue.
                    parseValue(paramType, queryParameter) as T?
                } else {
                    defaultValue
                }
            }
        } catch (t: Throwable) {
            AppLogger.error(
                "Postcard getParams error: " + t.message
            )
            defaultValue
        }
    }

    @JvmStatic
    fun Context.dpToPx(@Dimension(unit = Dimension.DP) dp: Int): Float {
        // Example: 8 dp on a display with density 2.0 gives 16.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)
    }

    @JvmStatic
    fun getColorStateList(context: Context, arr: TypedArray, @StyleableRes index: Int): ColorStateList? {
        var resId = 0
        if (arr.hasValue(index)) {
            // A resource reference is resolved through AppCompatResources. A null result, or an
            // attribute holding no reference, falls through to the TypedArray's own lookup.
            resId = arr.getResourceId(index, 0)
            if (resId != 0) {
                AppCompatResources.getColorStateList(context, resId)?.let {
                    return it
                }
            }
        }
        return arr.getColorStateList(index)
    }

    @JvmStatic
    fun getAppString(resId: Int): String {
        return ServiceLocator.Holder.instance.application.getString(resId)
    }

    @JvmStatic
    fun getDrawable(drawableResId: Int): Drawable? {
        return ContextCompat.getDrawable(DuDCGlobal.getContext(), drawableResId)
    }

    /**
     * extras 中已标记 is_applied 时直接绑定，否则投递到主线程处理
     */
    @JvmStatic
    fun applyImageOptions(builder: DuDrawableOptions) {
        val extras = builder.extras
        // Only a Boolean true counts as applied. In that case binding runs synchronously on the
        // calling thread; otherwise it is posted to the main handler and runs later.
        if (extras != null && extras["is_applied"] == true) {
            TraceCompat.beginSection("DuImageOptions#applay")
            builder.bindView()
            TraceCompat.endSection()
        } else {
            DuThreadPool.mainHandler.post {
                TraceCompat.beginSection("DuImageOptions#applay")
                builder.bindView()
                TraceCompat.endSection()
            }
        }
    }
}
