/*
 * Retrofit Callback that runs its lambdas through MiniThreadUtil.post: a successful response with
 * a body calls onSuccessCallback, and any other outcome calls onErrorCallback; onCompleteCallback
 * runs after either.
 */
package com.torveria.duapp.modules.rn.utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class NetCallback<T : Any> constructor(
    val onCompleteCallback: (() -> Unit)?,
    val onSuccessCallback: (T) -> Unit,
    val onErrorCallback: ((Throwable) -> Unit)?
) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        MiniThreadUtil.post {
            onErrorCallback?.invoke(t)
            onCompleteCallback?.invoke()
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                MiniThreadUtil.post {
                    onSuccessCallback(body)
                    onCompleteCallback?.invoke()
                }
                return
            }
        }
        // A non-success response, or a success with a null body, is wrapped in HttpException and
        // sent through onFailure.
        onFailure(call, HttpException(response))
    }
}
