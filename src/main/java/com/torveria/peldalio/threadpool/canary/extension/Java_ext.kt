/*
 * Runs a block and passes any Throwable to ThreadPoolManager.exceptionCallback; when no callback
 * is set, the error is dropped.
 */
package com.torveria.peldalio.threadpool.canary.extension

import com.torveria.peldalio.threadpool.canary.ThreadPoolManager

fun tryCatch(onAction: () -> Unit) {
    try {
        onAction()
    } catch (t: Throwable) {
        ThreadPoolManager.exceptionCallback?.invoke(t)
    }
}
