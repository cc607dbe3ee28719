package com.torveria.duapp.libs.seller_homes.common.extension

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

/**
 * Adds [view] to this FrameLayout: [wrap] makes it span the parent's width (its content wraps
 * within it), [matchHeight] its height; otherwise each side wraps its content. The decompiled
 * form of these defaults is ViewExtensionKt2.addViewToFrameLayout.
 */
fun FrameLayout.addViewToFrameLayout(
    view: View,
    wrap: Boolean = false,
    matchHeight: Boolean = false,
    width: Int = if (wrap) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = if (matchHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity: Int = -1,
    topMargin: Int = 0,
    rightMargin: Int = 0,
    bottomMargin: Int = 0
) {
    val layoutParams = FrameLayout.LayoutParams(width, height, gravity)
    layoutParams.marginStart = 0
    layoutParams.topMargin = topMargin
    layoutParams.marginEnd = rightMargin
    layoutParams.bottomMargin = bottomMargin
    addView(view, -1, layoutParams)
}

/**
 * Adds [view] to this LinearLayout with a WRAP_CONTENT height: [matchWidth] makes it span the
 * parent's width unless [width] is given; [weight] and the margins go on its layout params.
 * The decompiled form of these defaults is ViewExtensionKt2.addViewToLinearLayout.
 */
fun LinearLayout.addViewToLinearLayout(
    view: View,
    matchWidth: Boolean = false,
    width: Int = if (matchWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
    weight: Float = 0f,
    marginStart: Int = 0,
    marginTop: Int = 0,
    marginEnd: Int = 0,
    marginBottom: Int = 0
) {
    val layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    layoutParams.gravity = -1
    layoutParams.weight = weight
    layoutParams.marginStart = marginStart
    layoutParams.topMargin = marginTop
    layoutParams.marginEnd = marginEnd
    layoutParams.bottomMargin = marginBottom
    addView(view, -1, layoutParams)
}

/** Runs [action] on a click, dropping clicks that follow the last accepted one within [delayMillis]. */
fun View.setThrottledClickListener(delayMillis: Long = 500L, action: (View) -> Unit) {
    setOnClickListener(ThrottledClickListener(delayMillis, action))
}

/** The text of this string resource id. */
fun Int.getString(): String = getStringRes(this)
