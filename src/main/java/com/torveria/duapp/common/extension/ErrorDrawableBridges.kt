@file:JvmName("ErrorDrawableBridgesKt")

package com.torveria.duapp.common.extension

// Kotlin forms of ErrorDrawableKt's functions, apart from ExtensionBridges because they need the
// image loader's DuDrawableOptions.

fun com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions.applyErrorDrawable(scale: DrawableScale) =
    ErrorDrawableKt.applyDrawableScale(this, scale)

@JvmName("applyErrorDrawableTo")
fun applyErrorDrawable(options: com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions, scale: DrawableScale) =
    ErrorDrawableKt.applyDrawableScale(options, scale)
