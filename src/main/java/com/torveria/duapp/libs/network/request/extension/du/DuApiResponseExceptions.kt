package com.torveria.duapp.libs.network.request.extension.du

/** The server answered with a status other than the request's success code. */
class DuApiResponseException(code: Int, message: String?, response: DuApiResponse<*>) :
    DuApiException(code, message, null, response)

/** The server answered with the success code but no data, and the request requires data. */
class VerifyDataApiException(response: DuApiResponse<*>) :
    DuApiException(response.code, "data is null", null, response)

/** A result that is still loading was asked for its value. */
class ResultLoadingStateException : IllegalStateException("result is still loading")
