package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner

/**
 * The Kotlin forms of the finance extensions: the Java facades beside this file (ViewExtensionsKt,
 * ContextExtensionsKt, BundleExtensionsKt, LifecycleEventListener2) do the work, and Kotlin callers
 * reach them here as extensions and top-level functions.
 */

fun View.setVisibleThen(visible: Boolean, then: () -> Unit) =
    ViewExtensionsKt.setVisibleThen(this, visible, then)

fun View.makeVisible() {
    visibility = View.VISIBLE
}

@JvmName("getFormattedStringIn")
fun getFormattedString(ctx: Context, @StringRes resId: Int, vararg args: Any?): String =
    ContextExtensionsKt.getFormattedString(ctx, resId, *args.map { it ?: "null" }.toTypedArray())

fun Context.getFormattedString(@StringRes resId: Int, vararg args: Any?): String =
    ContextExtensionsKt.getFormattedString(this, resId, *args.map { it ?: "null" }.toTypedArray())

fun <T> getParamValue(bundle: Bundle?, url: Uri?, of: Class<T>, key: String, defValue: T?): T? =
    BundleExtensionsKt.getParamValue(bundle, url, of, key, defValue)

/**
 * Runs block on click, ignoring clicks that come within interval ms of the last one taken.
 */
fun View.fsClickThrottle(interval: Long = 500L, block: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime < interval) return
            lastClickTime = now
            block(v)
        }
    })
}

fun FrameLayout.addFrameChild(
    child: View,
    matchWidth: Boolean = false,
    matchHeight: Boolean = false,
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity: Int = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
) {
    addView(
        child,
        FrameLayout.LayoutParams(
            if (matchWidth) ViewGroup.LayoutParams.MATCH_PARENT else width,
            if (matchHeight) ViewGroup.LayoutParams.MATCH_PARENT else height,
            gravity
        )
    )
}

fun LinearLayout.addLinearChild(
    child: View,
    matchWidth: Boolean = false,
    matchHeight: Boolean = false,
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    weight: Float = 0f
) {
    addView(
        child,
        LinearLayout.LayoutParams(
            if (matchWidth) ViewGroup.LayoutParams.MATCH_PARENT else width,
            if (matchHeight) ViewGroup.LayoutParams.MATCH_PARENT else height,
            weight
        )
    )
}

/**
 * Observes this owner's lifecycle, handing the owner to the callback of each event that has one.
 */
fun <T : LifecycleOwner> T.addLifecycleObserverWith(
    onCreate: ((T) -> Unit)? = null,
    onStart: ((T) -> Unit)? = null,
    onResume: ((T) -> Unit)? = null,
    onPause: ((T) -> Unit)? = null,
    onStop: ((T) -> Unit)? = null,
    onDestroy: ((T) -> Unit)? = null
) {
    lifecycle.addObserver(
        LifecycleEventListener2(onCreate, onStart, onResume, onPause, onStop, onDestroy, null)
    )
}
