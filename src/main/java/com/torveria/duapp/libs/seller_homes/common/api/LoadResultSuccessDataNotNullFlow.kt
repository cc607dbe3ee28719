package com.torveria.duapp.libs.seller_homes.common.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取请求结果的 [ApiResult.Success.data]
 *
 * - 忽略为 null 的 [ApiResult.Success.data]
 */
internal fun <T> Flow<ApiResult<T>>.loadResultSuccessDataNotNullFlow(): Flow<T> =
    flow { collect(LoadResultSuccessDataNotNullCollector(this)) }
