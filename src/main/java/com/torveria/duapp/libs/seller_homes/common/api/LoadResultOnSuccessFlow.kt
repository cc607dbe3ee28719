/*
 * Wraps a flow so that action gets each Success value's data while every value still passes
 * through unchanged.
 */
package com.torveria.duapp.libs.seller_homes.common.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 遇到 [ApiResult.Success] 时以其数据执行 action，数据可以为 null
 */
internal fun <T> Flow<ApiResult<T>>.loadResultOnSuccessFlow(
    action: suspend (T) -> Unit
): Flow<ApiResult<T>> = flow {
    collect(LoadResultOnSuccessCollector(this, action))
}
