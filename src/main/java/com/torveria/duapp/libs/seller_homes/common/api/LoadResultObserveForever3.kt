/*
 * Callback over a nullable ApiResult: a null result returns at once, while Loading, Error, or a
 * Success holding non-null data each throw NullPointerException, and any other result returns
 * normally.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal class LoadResultObserveForever3 protected constructor() : (ApiResult<*>?) -> Unit {
    override fun invoke(result: ApiResult<*>?) {
        result ?: return
        val codes: List<Int> = ApiUtilsKt.noRetryErrorCodes
        when {
            result == ApiResult.Loading -> throw NullPointerException()
            result is ApiResult.Error -> throw NullPointerException()
            result is ApiResult.Success && result.data != null -> throw NullPointerException()
        }
    }
}
