@file:JvmName("ExtensionBridgesKt")

package com.torveria.duapp.common.extension

// Kotlin forms of the extension functions whose bodies stand in the Java *Kt classes of this
// package (StringExtKt, ValueExtensionsKt, MapExtensionsKt, ContextExtensionsKt); the
// WindowStyleKt forms stand in WindowStyleBridges.kt.

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.ArrayMap

fun String?.isNotEmpty(): Boolean = StringExtKt.isNotEmpty(this)

fun String.removeWhitespace(): String = StringExtKt.removeWhitespace(this)

fun String.toLongOrZero(): Long = StringExtKt.toLongOrZero(this)

fun String.maskMiddleChars(): String = StringExtKt.maskMiddleChars(this)

@JvmName("maskMiddleCharsOf")
fun maskMiddleChars(str: String): String = StringExtKt.maskMiddleChars(str)

fun Any?.isEmptyValue(): Boolean = ValueExtensionsKt.isEmptyValue(this)

@JvmName("isEmptyValueOf")
fun isEmptyValue(value: Any?): Boolean = ValueExtensionsKt.isEmptyValue(value)

fun <K, V> ArrayMap<K, V>.putNonEmpty(vararg pairs: Pair<K, V>) = MapExtensionsKt.putNonEmpty(this, *pairs)

@Suppress("UNCHECKED_CAST")
fun <K, V> arrayMapOfNonEmpty(vararg pairs: Pair<K, V>): ArrayMap<K, V> =
    MapExtensionsKt.arrayMapOfNonEmpty(*pairs) as ArrayMap<K, V>

fun Context.dpToPx(dp: Int): Int = ContextExtensionsKt.dpToPx(this, dp)

fun Context?.findConfiguration(): Configuration? = ContextExtensionsKt.findConfiguration(this)
