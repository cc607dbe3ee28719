/*
 * Wraps every input, together with the fromCache value fixed at construction, in a CacheSuccess
 * result for a function-based mapping step.
 */
package com.torveria.duapp.libs.network.request.extension.du

import androidx.arch.core.util.Function

/**
 * 缓存成功映射
 */
internal class CacheSuccessMapper<I, O>(private val fromCache: Any?) :
    Function<I, DuResult<Any, DuApiException>> {

    override fun apply(input: I): DuResult<Any, DuApiException> {
        return DuResult.CacheSuccess(input, fromCache)
    }
}
