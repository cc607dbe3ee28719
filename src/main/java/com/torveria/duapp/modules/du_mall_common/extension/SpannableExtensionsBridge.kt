package com.torveria.duapp.modules.du_mall_common.extension

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View

/** Kotlin entry points for the span helpers held by SpannableExtensionsKt. */

/** Appends a blank of [width] px. */
fun SpannableStringBuilder.appendSpacingSpan(width: Int) =
    SpannableExtensionsKt.`appendSpacingSpan$default`(this, width)

/** Appends [drawable] in its own bounds, with [leftPadding] and [rightPadding] px beside it, moved down by [top] px. */
fun SpannableStringBuilder.appendDrawableSpan(leftPadding: Int = 0, rightPadding: Int = 0, drawable: Drawable, top: Int = 0) =
    SpannableExtensionsKt.`appendDrawableSpan$default`(this, leftPadding, rightPadding, drawable, top, 0)

fun SpannableStringBuilder.appendSpan(span: Any) = SpannableExtensionsKt.appendSpan(this, span)

fun SpannableStringBuilder.appendClickSpan(start: Int, end: Int, onClick: ((View) -> Unit)?) =
    SpannableExtensionsKt.appendClickSpan(this, start, end, onClick)

fun SpannableStringBuilder.appendViewSpan(view: View) = SpannableExtensionsKt.appendViewSpan(this, view)
