package com.torveria.duapp.modules.du_mall_common.utils

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

/*
 * The Kotlin forms, with their defaults, of LayoutParamsHelper's addTo*Layout functions: the Java
 * class holds only their decompiled mask forms, which Kotlin callers can't call with named or
 * left-out arguments. The defaults are the ones those mask forms apply (WRAP_CONTENT, 0, no Rect,
 * design size on, no init).
 */

fun <T : View> FrameLayout.addToFrameLayout(
    v: T, width: Int = -2, height: Int = -2,
    marginLeft: Int = 0, marginTop: Int = 0, marginRight: Int = 0, marginBottom: Int = 0,
    paddingLeft: Int = 0, paddingTop: Int = 0, paddingRight: Int = 0, paddingBottom: Int = 0,
    margin: Rect? = null, paddingRect: Rect? = null, useDesignSize: Boolean = true,
    init: ((FrameLayout.LayoutParams, T, LayoutSize) -> Unit)? = null
) = LayoutParamsHelper.addView<T, FrameLayout.LayoutParams>(
    this, v, width, height, marginLeft, marginTop, marginRight, marginBottom,
    paddingLeft, paddingTop, paddingRight, paddingBottom, margin, paddingRect, false, false, false, useDesignSize, init
)

fun <T : View> LinearLayout.addToLinearLayout(
    v: T, width: Int = -2, height: Int = -2,
    marginLeft: Int = 0, marginTop: Int = 0, marginRight: Int = 0, paddingLeft: Int = 0, paddingRight: Int = 0,
    margin: Rect? = null, paddingRect: Rect? = null, useDesignSize: Boolean = true,
    init: ((LinearLayout.LayoutParams, T, LayoutSize) -> Unit)? = null
) = LayoutParamsHelper.addView<T, LinearLayout.LayoutParams>(
    this, v, width, height, marginLeft, marginTop, marginRight, 0,
    paddingLeft, 0, paddingRight, 0, margin, paddingRect, false, false, false, useDesignSize, init
)

fun <T : View> ConstraintLayout.addToConstraintLayout(
    v: T, width: Int = -2, height: Int = -2,
    marginLeft: Int = 0, marginTop: Int = 0, marginRight: Int = 0, marginBottom: Int = 0,
    paddingLeft: Int = 0, paddingTop: Int = 0, paddingRight: Int = 0,
    margin: Rect? = null, paddingRect: Rect? = null, useDesignSize: Boolean = true,
    init: ((ConstraintLayout.LayoutParams, T, LayoutSize) -> Unit)? = null
) = LayoutParamsHelper.addView<T, ConstraintLayout.LayoutParams>(
    this, v, width, height, marginLeft, marginTop, marginRight, marginBottom,
    paddingLeft, paddingTop, paddingRight, 0, margin, paddingRect, false, false, false, useDesignSize, init
)

/*
 * The same helpers for callers whose init lambda takes the layout params as its receiver,
 * `{ view, size -> startToEnd = .. }`; they pass it on to the forms above.
 */

@JvmName("addToFrameLayoutWithReceiver")
fun <T : View> FrameLayout.addToFrameLayout(
    v: T, width: Int = -2, height: Int = -2,
    marginLeft: Int = 0, marginTop: Int = 0, marginRight: Int = 0, marginBottom: Int = 0,
    paddingLeft: Int = 0, paddingTop: Int = 0, paddingRight: Int = 0, paddingBottom: Int = 0,
    margin: Rect? = null, paddingRect: Rect? = null, useDesignSize: Boolean = true,
    init: FrameLayout.LayoutParams.(T, LayoutSize) -> Unit
) = addToFrameLayout(
    v, width, height, marginLeft, marginTop, marginRight, marginBottom,
    paddingLeft, paddingTop, paddingRight, paddingBottom, margin, paddingRect, useDesignSize
) { params, child, size -> params.init(child, size) }

@JvmName("addToLinearLayoutWithReceiver")
fun <T : View> LinearLayout.addToLinearLayout(
    v: T, width: Int = -2, height: Int = -2,
    marginLeft: Int = 0, marginTop: Int = 0, marginRight: Int = 0, paddingLeft: Int = 0, paddingRight: Int = 0,
    margin: Rect? = null, paddingRect: Rect? = null, useDesignSize: Boolean = true,
    init: LinearLayout.LayoutParams.(T, LayoutSize) -> Unit
) = addToLinearLayout(
    v, width, height, marginLeft, marginTop, marginRight, paddingLeft, paddingRight,
    margin, paddingRect, useDesignSize
) { params, child, size -> params.init(child, size) }

@JvmName("addToConstraintLayoutWithReceiver")
fun <T : View> ConstraintLayout.addToConstraintLayout(
    v: T, width: Int = -2, height: Int = -2,
    marginLeft: Int = 0, marginTop: Int = 0, marginRight: Int = 0, marginBottom: Int = 0,
    paddingLeft: Int = 0, paddingTop: Int = 0, paddingRight: Int = 0,
    margin: Rect? = null, paddingRect: Rect? = null, useDesignSize: Boolean = true,
    init: ConstraintLayout.LayoutParams.(T, LayoutSize) -> Unit
) = addToConstraintLayout(
    v, width, height, marginLeft, marginTop, marginRight, marginBottom,
    paddingLeft, paddingTop, paddingRight, margin, paddingRect, useDesignSize
) { params, child, size -> params.init(child, size) }
