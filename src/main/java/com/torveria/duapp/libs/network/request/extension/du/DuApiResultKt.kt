/*
 * Extensions on DuResult that run a callback only for SuccessResult and return the same result, so
 * calls can chain. The suspend variant routes its callback through duSuspendRecordCatching, which
 * logs any Exception and reports it when the raw response resolves. Exceptions reach the caller
 * from doSuccess, and from the suspend variant only in debug.
 */
package com.torveria.duapp.libs.network.request.extension.du

import config.AppConfig2

internal suspend inline fun <reified T, reified E : DuApiException> DuResult<T, E>.doSuspendSuccess(
    crossinline function: suspend DuResult.SuccessResult<T>.(T) -> Unit
): DuResult<T, E> {
    return apply {
        if (this is DuResult.SuccessResult<T>) {
            duSuspendRecordCatching { function(this, data) }
        }
    }
}

internal suspend fun DuResult.SuccessResult<*>.duSuspendRecordCatching(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        // 成功回调中的异常：记录日志并上报，debug 模式下重新抛出
        AppConfig2.logger.e("onSuccess error", e)
        // Reporting happens only when the raw response exists and its get() returns non-null.
        if (response.__raw_response?.get() != null) {
            AppConfig2.errorReporter.report(e, response)
        }
        if (AppConfig2.debug) {
            // Outside debug the exception is swallowed, so doSuspendSuccess still returns the
            // result.
            throw RuntimeException("Do bz error", e)
        }
    }
}

/**
 * Runs function only for SuccessResult, with the result and its data, then returns the same
 * instance so calls can chain.
 */
internal inline fun <T, E : DuApiException> DuResult<T, E>.doSuccess(
    function: (DuResult.SuccessResult<T>, T) -> Unit
): DuResult<T, E> {
    if (this is DuResult.SuccessResult<T>) {
        function(this, data)
    }
    return this
}
