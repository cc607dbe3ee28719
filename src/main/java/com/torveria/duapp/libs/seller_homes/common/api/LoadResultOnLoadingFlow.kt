/*
 * Wraps a flow so that action runs on each Loading while values pass through; for Loading then
 * Success upstream, action runs once and both values are forwarded.
 */
package com.torveria.duapp.libs.seller_homes.common.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 遇到 [ApiResult.Loading] 时执行 action，结果原样向下游发送
 */
internal fun <T> Flow<ApiResult<T>>.loadResultOnLoadingFlow(
    action: suspend () -> Unit
): Flow<ApiResult<T>> = flow {
    collect(LoadResultOnLoadingCollector(this, action))
}
