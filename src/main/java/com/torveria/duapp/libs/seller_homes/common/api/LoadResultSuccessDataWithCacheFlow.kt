package com.torveria.duapp.libs.seller_homes.common.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 携带请求缓存状态与请求结果
 *
 * - 可能会出现数据缺失
 */
internal fun <T> Flow<ApiResult<T>>.loadResultSuccessDataWithCacheFlow(): Flow<Pair<Boolean, T>> =
    flow { collect(LoadResultSuccessDataWithCacheCollector(this)) }
