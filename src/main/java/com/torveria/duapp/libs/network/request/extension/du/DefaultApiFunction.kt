/*
 * Maps a raw DuApiResponse to a DuResult by passing it to the processor's processResponse, as a
 * function object.
 */
package com.torveria.duapp.libs.network.request.extension.du

class DefaultApiFunction(private val processor: DuApiProcessor<Any>) :
    (DuApiResponse<Any>) -> DuResult<Any, DuApiException> {
    override fun invoke(response: DuApiResponse<Any>): DuResult<Any, DuApiException> {
        return processor.processResponse(response)
    }
}
