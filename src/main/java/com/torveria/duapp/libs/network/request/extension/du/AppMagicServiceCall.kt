/*
 * Runs the supplied suspend request in the caller's scope and passes its DuApiResponse to the
 * processor, whose processResponse produces the returned DuResult.
 */
package com.torveria.duapp.libs.network.request.extension.du

import kotlinx.coroutines.CoroutineScope

class AppMagicServiceCall (
    private val processor: DuApiProcessor<Any>,
    private val execute: suspend CoroutineScope.() -> DuApiResponse<Any>
) {
    suspend operator fun invoke(scope: CoroutineScope): DuResult<Any, DuApiException> {
        val response = execute.invoke(scope)
        return processor.processResponse(response)
    }
}
