/*
 * Emits cached data as CacheSuccess results first, then runs the network call on the IO dispatcher
 * and turns its response or any exception into one DuResult, which it emits last. On success the
 * cache source is detached before cacheWriter stores the fresh data, so that write is not emitted
 * again as cache.
 */
package com.torveria.duapp.libs.network.request.extension.du

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.map
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

private suspend inline fun <reified T> LiveDataScope<DuResult<T, DuApiException>>.liveDataAppMagicWithCache3(
    cacheSource: LiveData<T>,
    apiTag: Any?,
    isCheckNotNull: Boolean,
    successCode: Int,
    noinline execute: (suspend CoroutineScope.() -> DuApiResponse<T>),
    noinline cacheWriter: (suspend CoroutineScope.(T) -> Unit)
) {
    val source = this@liveDataAppMagicWithCache3.emitSource(
        cacheSource.map<T, DuResult<T, DuApiException>> {
            DuResult.CacheSuccess(it, apiTag)
        }
    )
    // The anonymous TypeToken captures the reified T, so the processor gets the full generic type.
    val processor = DuApiProcessor<T>(
        apiTag, successCode, isCheckNotNull, object : TypeToken<T>() {}.type
    )
    val result = try {
        withContext(Dispatchers.IO) {
            processor.processResponse(execute(this))
        }
    } catch (e: Exception) {
        // Error handling always runs on the main thread, directly or through an awaited
        // Main-dispatcher async.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            processor.handleError(e)
        } else {
            coroutineScope {
                async(Dispatchers.Main) {
                    processor.handleError(e)
                }
            }.await()
        }
    }
    result.doSuspendSuccess { data ->
        source.dispose()
        coroutineScope { cacheWriter(data) }
    }

    this@liveDataAppMagicWithCache3.emit(result)

}
