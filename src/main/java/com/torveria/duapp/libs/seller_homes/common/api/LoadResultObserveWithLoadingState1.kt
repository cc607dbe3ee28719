/*
 * Singleton error callback that ignores the given ApiResult.Error entirely.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal object LoadResultObserveWithLoadingState1 : (ApiResult.Error) -> Unit {
    override fun invoke(error: ApiResult.Error) = Unit
}
