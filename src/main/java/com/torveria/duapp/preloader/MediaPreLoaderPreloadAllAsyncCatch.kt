/*
 * Suspend block whose NullPointerException is caught and logged under a fixed tag, so the
 * exception never leaves the coroutine.
 */
package com.torveria.duapp.preloader

import com.torveria.duapp.libs.bpm.BM
import kotlinx.coroutines.CoroutineScope

internal val preloadAllAsyncCatchBlock: suspend CoroutineScope.() -> Unit = {
    try {
        throw NullPointerException()
    } catch (e: Exception) {
        BM.community().e("MediaPreloader_preload_exception", e)
    }
}
