/*
 * Unwraps a DuResult for an Rx map step: success passes through unchanged, an error rethrows its
 * exception, and any other state throws ResultLoadingStateException.
 */
package com.torveria.duapp.libs.network.request.extension.du

class ApiRxjavaMapFunction : (DuResult<Any, DuApiException>) -> DuResult.SuccessResult<Any> {
    override fun invoke(result: DuResult<Any, DuApiException>): DuResult.SuccessResult<Any> {
        return when (result) {
            is DuResult.SuccessResult -> result
            is DuResult.ErrorResult -> throw result.exception
            else -> throw ResultLoadingStateException()
        }
    }

}
