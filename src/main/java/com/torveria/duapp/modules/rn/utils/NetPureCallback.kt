/*
 * Adapts a Retrofit Callback to lambdas and posts each outcome through MiniThreadUtil.post rather
 * than running it directly in Retrofit's callback. onSuccess receives every Response Retrofit
 * delivers, including non-2xx ones, and onComplete runs after whichever handler fired.
 */
package com.torveria.duapp.modules.rn.utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetPureCallback<T>(val onSuccess: ((Response<T>) -> Unit), val onError: ((Throwable) -> Unit)?, val onComplete: (() -> Unit)? = null) : Callback<T>{

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        MiniThreadUtil.post {
            onError?.invoke(throwable)
            onComplete?.invoke()
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        MiniThreadUtil.post {
            onSuccess(response)
            onComplete?.invoke()
        }
    }

}
