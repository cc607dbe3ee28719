/*
 * Pairs a result with true, the flag that WithCache3 and WithCache4 treat as the cached path.
 */
package com.torveria.duapp.libs.network.request.extension.du

internal object WithCacheCache2 : (DuResult<Any, DuApiException>) -> Pair<Boolean, DuResult<Any, DuApiException>> {
    override fun invoke(result: DuResult<Any, DuApiException>): Pair<Boolean, DuResult<Any, DuApiException>> {
        return true to result
    }
}
