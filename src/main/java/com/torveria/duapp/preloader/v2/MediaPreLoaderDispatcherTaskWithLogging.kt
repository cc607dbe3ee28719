/*
 * Wraps an empty try block, and any Exception caught there is logged as
 * MediaPreloader_preload_exception through BM.community().
 */
package com.torveria.duapp.preloader.v2

import com.torveria.duapp.libs.bpm.BM

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.preloadMediaWithLogging() {
    try {
    } catch (e: Exception) {
        BM.community()
            .e("MediaPreloader_preload_exception", e)
    }
}
