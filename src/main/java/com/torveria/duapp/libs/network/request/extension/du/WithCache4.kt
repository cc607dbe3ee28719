/*
 * Returns the flagged result unchanged and calls the optional onSuccess consumer only for
 * unflagged successes that did not come from cache. Any exception thrown by onSuccess goes to
 * onFailed instead of propagating.
 */
package com.torveria.duapp.libs.network.request.extension.du

import common.function.ThrowingConsumer

/**
 * bz回调处理
 */
private class WithCache4(
    private val onSuccess: ThrowingConsumer<Any>? = null,
    private val onFailed: ThrowingConsumer<Throwable>? = null
) : (Pair<Boolean, DuResult<Any, DuApiException>>) -> DuResult<Any, DuApiException> {
    override fun invoke(cacheResult: Pair<Boolean, DuResult<Any, DuApiException>>): DuResult<Any, DuApiException> {
        if (cacheResult.first) {
            return cacheResult.second
        }
        cacheResult.second.doSuccess { result, bean ->
            try {
                if (!result.isFromCache()) onSuccess?.accept(bean)
            } catch (ex: Exception) {
                onFailed?.accept(ex)
            }
        }
        return cacheResult.second
    }
}
