/*
 * Runs the supplied suspend request in the given scope, then converts its DuApiResponse into a
 * DuResult through the processor's processResponse, like AppMagicServiceCall.
 */
package com.torveria.duapp.libs.network.request.extension.du

import kotlinx.coroutines.CoroutineScope

class LiveDataAppMagicServiceCall(
    private val processor: DuApiProcessor<Any>,
    private val execute: suspend CoroutineScope.() -> DuApiResponse<Any>
) {
    suspend operator fun invoke(scope: CoroutineScope): DuResult<Any, DuApiException> {
        val response = execute.invoke(scope)
        return processor.processResponse(response)
    }
}
