/*
 * Defers a success callback: on invoke, casts the held result to SuccessResult and passes it with
 * its data to the function, so it must only wrap successful results.
 */
package com.torveria.duapp.libs.network.request.extension.du

private class DoSuccessLambda(
    private val function: (DuResult.SuccessResult<Any>, Any) -> Unit,
    private val result: DuResult<Any, DuApiException>
) : Function0<Unit> {
    override fun invoke() {
        result.apply {
            (this as DuResult.SuccessResult<Any>).let { function(it, it.data) }
        }
    }
}
