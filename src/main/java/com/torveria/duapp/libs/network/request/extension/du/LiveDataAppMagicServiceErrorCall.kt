/*
 * Turns the exception captured at construction into a DuResult through the processor's
 * handleError, just as AppMagicServiceErrorCall does.
 */
package com.torveria.duapp.libs.network.request.extension.du

import kotlinx.coroutines.CoroutineScope

class LiveDataAppMagicServiceErrorCall (
    private val processor: DuApiProcessor<Any>,
    private val e: Exception
) {
    suspend operator fun invoke(scope: CoroutineScope): DuResult<Any, DuApiException>{
        return processor.handleError(e)
    }
}
