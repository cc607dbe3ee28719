/*
 * Wraps any throwable as a DuApiException; by default the code is -10, the message embeds the
 * cause's text and the response is an empty DuNullResponse.
 */
package com.torveria.duapp.libs.network.request.extension.du

class DuWrapperException(cause: Throwable,
                         errorCode: Int = -10,
                         message: String? = "异常包装类，具体msg: $cause",
                         response: DuApiResponse<*> = DuNullResponse()) :
    DuApiException(errorCode, message, cause, response)
