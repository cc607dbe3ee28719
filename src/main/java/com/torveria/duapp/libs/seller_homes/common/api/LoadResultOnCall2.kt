/*
 * Singleton callback that takes an ApiResult.Error and does nothing.
 */
package com.torveria.duapp.libs.seller_homes.common.api

internal object LoadResultOnCall2 : (ApiResult.Error) -> Unit {
    override fun invoke(error: ApiResult.Error) = Unit
}
