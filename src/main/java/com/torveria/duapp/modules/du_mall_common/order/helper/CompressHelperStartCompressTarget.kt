/*
 * Applies the supplied compress function to one path and returns its result unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.order.helper

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.compressTarget(path: String, compress: suspend (String) -> Any?): Any? =
    compress(path)
