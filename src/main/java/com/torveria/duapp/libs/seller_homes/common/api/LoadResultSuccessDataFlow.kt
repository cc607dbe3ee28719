package com.torveria.duapp.libs.seller_homes.common.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取请求结果的 [ApiResult.Success.data]
 *
 * - 可能会出现数据缺失
 */
internal fun <T> Flow<ApiResult<T>>.loadResultSuccessDataFlow(): Flow<T> =
    flow { collect(LoadResultSuccessDataCollector(this)) }
