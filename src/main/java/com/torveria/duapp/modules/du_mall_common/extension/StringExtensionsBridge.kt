package com.torveria.duapp.modules.du_mall_common.extension

/** Kotlin entry points for the helpers held by StringExtensionsKt and ConditionalExtensionsKt. */
fun toSafeString(obj: Any?): String = StringExtensionsKt.toSafeString(obj)

@JvmName("toSafeStringOf")
fun Any?.toSafeString(): String = StringExtensionsKt.toSafeString(this)

fun String.removeOriginImgTag(): String = StringExtensionsKt.removeOriginImgTag(this)

fun String.appendOriginImgTag(): String = StringExtensionsKt.appendOriginImgTag(this)

fun String.getDisplayLength(): Int = StringExtensionsKt.getDisplayLength(this)

fun <T> Boolean.select(whenTrue: () -> T, whenFalse: () -> T): T =
    ConditionalExtensionsKt.select(this, whenTrue, whenFalse)

@JvmName("getDisplayLengthOf")
fun getDisplayLength(str: String): Int = StringExtensionsKt.getDisplayLength(str)

/** Same as toSafeString: "" for null, else toString(). */
fun safeStr(obj: Any?): String = StringExtensionsKt.toSafeString(obj)
