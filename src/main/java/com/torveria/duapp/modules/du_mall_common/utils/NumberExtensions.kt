package com.torveria.duapp.modules.du_mall_common.utils

import android.view.View

/** Kotlin entry points for NumberUtils and ViewTouchUtils. */

val Int?.intOrZero: Int
    get() = NumberUtils.intOrZero(this)

@JvmName("intOrZeroOf")
fun Int?.intOrZero(): Int = NumberUtils.intOrZero(this)

fun Int?.orZero(): Int = NumberUtils.intOrZero(this)

val Long?.longOrZero: Long
    get() = NumberUtils.longOrZero(this)

@JvmName("longOrZeroOf")
fun Long?.longOrZero(): Long = NumberUtils.longOrZero(this)

/** Posts [action] to the view's queue, running it only while the view is still attached. */
fun View.postSafely(action: Runnable) = ViewTouchUtils.postSafely(this, action)

@JvmName("postSafelyOf")
fun postSafely(view: View, action: Runnable) = ViewTouchUtils.postSafely(view, action)

fun View.postDelayedSafely(delayMillis: Long, action: Runnable) = ViewTouchUtils.postDelayedSafely(this, action, delayMillis)

/** DesignWidthUtils.scaleWidthDefault for Kotlin callers that import it as a function. */
fun scaleWidthDefault(value: Int, defaults: Int, use375: Boolean): Int =
    DesignWidthUtils.scaleWidthDefault(value, defaults, use375)

/** DesignWidthUtils.scaleWidthByMode on a design-size value. */
fun Int.scaleWidthByMode(isScaled: Boolean, useDesignSize: Boolean): Int =
    DesignWidthUtils.scaleWidthByMode(this, isScaled, useDesignSize)
