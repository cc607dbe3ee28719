/*
 * Pairs an optional error message with whether it came from cache.
 */
package com.torveria.duapp.libs.network.request

import api.model.SimpleErrorMsg

@InternalDuHttpRequestApi
data class ErrorWrapper<T>(
    val error: SimpleErrorMsg<T>?,
    val isCache: Boolean
)
