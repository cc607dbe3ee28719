/*
 * Callback that forwards the request lifecycle to the view controller, which is set as holder at
 * construction. onStart calls onRetry only when showLoading is true. Success and cache success
 * call onLoadMore. Both failure kinds run the parent toast handling before onRefresh2. Every
 * controller call is gated on isSafety.
 */
package com.torveria.duapp.common.helper.net.facade

import androidx.annotation.CallSuper
import app.event2.ScEventListener
import api.model.SimpleErrorMsg

open class LoadingRequestCallback<Data>(
    private val viewController: ScEventListener,
    private val showLoading: Boolean = true,
) : ToastErrorCallback<Data>() {
    init {
        setHolder(viewController)
    }

    /**
     * Subclasses that override this must call super, or the controller never hears of success.
     */
    @CallSuper
    override fun onSuccess(data: Data?) {
        if (isSafety) {
            viewController.onLoadMore()
        }
    }

    override fun onStart() {
        if (isSafety && showLoading) {
            viewController.onRetry()
        }
    }


    @CallSuper
    override fun onFailed(errorMsg: SimpleErrorMsg<Any>?) {
        super.onFailed(errorMsg)
        if (isSafety) {
            viewController.onRefresh2()
        }

    }

    /**
     * 业务失败
     *
     * @param errorMsg
     */
    @CallSuper
    override fun onBzError(errorMsg: SimpleErrorMsg<Data>?) {
        super.onBzError(errorMsg)
        if (isSafety) {
            viewController.onRefresh2()
        }
    }

    override fun onLoadCacheSuccess(data: Data) {
        if (isSafety) {
            viewController.onLoadMore()
        }
    }


}
