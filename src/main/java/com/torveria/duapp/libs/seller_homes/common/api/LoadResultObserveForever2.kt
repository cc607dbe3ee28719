/*
 * Singleton callback that receives an ApiResult.Error and discards it.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal object LoadResultObserveForever2 : (ApiResult.Error) -> Unit {
    override fun invoke(error: ApiResult.Error) = Unit
}
