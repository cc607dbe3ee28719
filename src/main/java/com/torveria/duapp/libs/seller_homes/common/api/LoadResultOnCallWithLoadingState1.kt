/*
 * Singleton error callback; invoking it with any ApiResult.Error does nothing.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal object LoadResultOnCallWithLoadingState1 : (ApiResult.Error) -> Unit {
    override fun invoke(error: ApiResult.Error) = Unit
}
