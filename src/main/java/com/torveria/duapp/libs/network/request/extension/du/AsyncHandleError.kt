/*
 * Hands an exception to the processor's error handler on the main thread and returns the pending
 * result as a deferred child of the receiver scope.
 */
package com.torveria.duapp.libs.network.request.extension.du

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal fun CoroutineScope.asyncHandleError(
    processor: DuApiProcessor<Any>,
    e: Exception
): Deferred<DuResult<Any, DuApiException>> {
    return async(Dispatchers.Main) {
        processor.handleError(e)
    }
}
