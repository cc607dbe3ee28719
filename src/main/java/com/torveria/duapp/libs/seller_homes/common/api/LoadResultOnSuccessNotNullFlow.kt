/*
 * Wraps a flow so that action receives only non-null Success data; for example, Success(null)
 * passes through without calling action.
 */
package com.torveria.duapp.libs.seller_homes.common.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 遇到 [ApiResult.Success] 且数据不为 null 时执行 action
 */
internal fun <T> Flow<ApiResult<T>>.loadResultOnSuccessNotNullFlow(
    action: suspend (T) -> Unit
): Flow<ApiResult<T>> = flow {
    collect(LoadResultOnSuccessNotNullCollector(this, action))
}
