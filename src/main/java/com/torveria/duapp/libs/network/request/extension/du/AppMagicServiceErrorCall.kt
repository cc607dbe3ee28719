/*
 * Turns the exception given at construction into a DuResult through the processor's handleError,
 * as a suspend call.
 */
package com.torveria.duapp.libs.network.request.extension.du

import kotlinx.coroutines.CoroutineScope

class AppMagicServiceErrorCall (
    private val processor: DuApiProcessor<Any>,
    private val e: Exception
) {
    suspend operator fun invoke(scope: CoroutineScope): DuResult<Any, DuApiException> {
        return processor.handleError(e)
    }
}
