/*
 * An exception carrying an integer error code and the API response that produced it.
 */
package com.torveria.duapp.libs.network.request.extension.du

open class DuApiException(
    val errorCode: Int,
    message: String? = null,
    cause: Throwable? = null,
    //不能传null，如果要返回空，使用DuNullResponse
    val response: DuApiResponse<*>
) : Throwable(message, cause)
