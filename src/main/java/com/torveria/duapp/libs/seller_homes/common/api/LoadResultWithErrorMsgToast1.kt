/*
 * Singleton error handler that returns false for every ApiResult.Error it receives.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal object LoadResultWithErrorMsgToast1 : (ApiResult.Error) -> Boolean {
    override fun invoke(error: ApiResult.Error) = false
}
