/*
 * Singleton callback that takes an ApiResult.Error, ignores it and does nothing.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal object LoadResultObserve2 : (ApiResult.Error) -> Unit {
    override fun invoke(error: ApiResult.Error) = Unit
}
