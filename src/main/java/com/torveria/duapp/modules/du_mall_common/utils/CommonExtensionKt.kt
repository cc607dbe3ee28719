/*
 * Top-level helpers for debug-only toasts, a no-op debug log hook, summing a view's vertical
 * margins and checking an Int's sign.
 */
@file:JvmName("CommonExtensionKt")

package com.torveria.duapp.modules.du_mall_common.utils

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.Utils
import com.torveria.duapp.common.utils.ToastUtils
import app.debug.EnvFlags
import java.io.File

@Suppress("UNUSED_PARAMETER")
fun doOnDebugDuLog(block: () -> String) {
    // Debug logging is a no-op; the message block is never invoked.
}

fun doOnDebugShowToast(block: String) {
    // When EnvFlags.isDebug is false, the text is dropped and no toast is shown.
    if (EnvFlags.isDebug) {
        ToastUtils.showToast(block)
    }
}

fun getVerticalMargins(view: View) : Int {
    // Each margin falls back to 0 when layoutParams is null or not MarginLayoutParams, so top 8px
    // plus bottom 4px gives 12.
    return ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
}

/**
 * Zero and negative values both return false.
 */
fun Int.isPositive(): Boolean = this > 0

private val debugLogFile = File(Utils.getApp().filesDir, "pm_debug_log.txt")
