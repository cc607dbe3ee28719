package com.torveria.duapp.modules.du_seller_bid.http

import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback

/**
 * Hands a request's outcome to a (success, data) lambda: (true, data) when it succeeds, (false,
 * null) on a business error or a failure, after the usual error toast.
 */
class ResultCallback<T>(private val block: (Boolean, T?) -> Unit) : ToastErrorCallback<T>() {
    override fun onSuccess(data: T?) {
        super.onSuccess(data)
        block(true, data)
    }

    override fun onBzError(errorMsg: SimpleErrorMsg<T>?) {
        super.onBzError(errorMsg)
        block(false, null)
    }

    @Deprecated("failures are reported through the lambda")
    override fun onFailed(errorMsg: SimpleErrorMsg<*>?) {
        super.onFailed(errorMsg)
        block(false, null)
    }
}
