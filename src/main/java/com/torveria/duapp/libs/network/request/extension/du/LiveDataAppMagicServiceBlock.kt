/*
 * Runs one request, turns its response or any thrown exception into a single result through one
 * processor, and emits that result exactly once.
 */
package com.torveria.duapp.libs.network.request.extension.du

import android.os.Looper
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * 应用于app进行的网络请求
 */
internal suspend fun LiveDataScope<DuResult<Any, DuApiException>>.liveDataAppMagicServiceBlock(
    apiTag: Any?,
    isCheckNotNull: Boolean,
    successCode: Int,
    execute: (suspend CoroutineScope.() -> DuApiResponse<Any>)
) {
    val processor = DuApiProcessor<Any>(apiTag, successCode, isCheckNotNull)
    val result = try {
        // Unconfined starts the block on the current thread without dispatching, so work before
        // its first suspension runs immediately.
        withContext(Dispatchers.Unconfined) {
            processor.processResponse(execute())
        }
    } catch (e: Exception) {
        // Errors are handled on the main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            processor.handleError(e)
        } else {
            // Off the main thread, handleError runs on Dispatchers.Main while this coroutine
            // waits, so the result holds only once handling has finished.
            coroutineScope {
                async(Dispatchers.Main) {
                    processor.handleError(e)
                }
            }.await()
        }
    }

    emit(result)
}
