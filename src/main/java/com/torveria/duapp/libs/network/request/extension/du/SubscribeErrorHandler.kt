package com.torveria.duapp.libs.network.request.extension.du

internal class SubscribeErrorHandler : (DuResult.ErrorResult<*, *>, DuApiException) -> Unit {
    val errorCallback: DuResultWrapper<Any, DuApiException>? = null

    override fun invoke(errorResult: DuResult.ErrorResult<*, *>, exception: DuApiException) {
        // The callback is never set, so this always fails
        errorCallback!!
    }
}
