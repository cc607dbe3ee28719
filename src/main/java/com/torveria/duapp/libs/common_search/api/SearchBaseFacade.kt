/*
 * Turns callback-based ApiFacade requests into Kotlin calls. The reified wrappers supply the class
 * token, getRequest suspends until one result arrives, and getRequestFlow streams loading, cache,
 * success and error results. Both coroutine paths pass a CancelState to the callback as its
 * SafetyCheckable and set it to cancelled when the coroutine is cancelled or the collector leaves.
 * A business error with no error object becomes Result2.Error with code -1, and null data becomes
 * Result2.Error(isEmpty = true).
 */
package com.torveria.duapp.libs.common_search.api

import ui.state.Loadable
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.NetCallback2
import com.torveria.duapp.common.helper.net.facade.ResultMapper
import com.torveria.duapp.common.helper.net.facade.ToastCapable
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import api.model.SimpleErrorMsg
import reactive.ApiCall
import app.safety.SafetyCheckable

open class SearchBaseFacade : ApiFacade() {
    /**
     * R is reified, so R::class.java is resolved at each call site and callers need not pass a
     * Class.
     */
    inline fun <T, reified R> doRequestKt(
        apiCall: ApiCall<BaseResponse<T>>?,
        callback: NetCallback2<R>?,
        mapper: ResultMapper<T, R>?
    ) {
        doRequest(apiCall, callback, mapper, R::class.java)
    }

    inline fun <reified T> doRequestKt(apiCall: ApiCall<BaseResponse<T>>?, callback: NetCallback2<T>?) {
        doRequest(apiCall, callback, T::class.java)
    }

    /**
     * DefaultResultMapper maps T to itself, so this overload returns Result2<T>.
     */
    suspend fun <T> getRequest(apiCall: ApiCall<BaseResponse<T>>, enableCache: Boolean = false, loadable: Loadable<T>? = null): Result2<T> {
        return getRequest(apiCall, ApiFacade.DefaultResultMapper<T>(), enableCache, loadable)
    }

    fun <T> getRequestFlow(apiCall: ApiCall<BaseResponse<T>>): Flow<Result2<T>> {
        return getRequestFlow(apiCall, null)
    }

    fun <T> getRequestFlow(apiCall: ApiCall<BaseResponse<T>>, loadable: Loadable<T>?): Flow<Result2<T>> {
        // channelFlow is used because the callbacks cannot suspend, so each send runs in its own
        // child coroutine of the producer scope.
        return channelFlow {
            val cancelState = CancelState<T>()
            val callback = object : ToastErrorCallback<T>(cancelState) {
                override fun onBzError(error: SimpleErrorMsg<T>?) {
                    launch {
                        send(Result2.Error(error?.code ?: -1, error?.msg))
                    }
                }

                // A failure sends no item, so the flow ends only when onFinish closes it.
                override fun onFailed(error: SimpleErrorMsg<*>?) {}

                override fun onFinish() {
                    // The children are captured before the closer is launched, so close waits for
                    // every send already queued (for example Loading then Success) and never waits
                    // on itself.
                    val pending = coroutineContext[Job]?.children?.toList().orEmpty()
                    launch {
                        pending.joinAll()
                        close()
                    }
                }

                override fun onLoadCacheSuccess(data: T) {
                    launch {
                        send(Result2.Success(data, true))
                    }
                }

                override fun onStart() {
                    launch {
                        send(Result2.Loading)
                    }
                }

                override fun onSuccess(data: T?) {
                    if (data != null) {
                        launch {
                            send(Result2.Success(data))
                        }
                    } else {
                        launch {
                            send(Result2.Error(isEmpty = true))
                        }
                    }
                }
            }.withCache(loadable)
            doRequest(apiCall, callback)
            // Mark the request as cancelled once the collector goes away
            awaitClose {
                cancelState.cancelled = true
            }
        }
    }

    suspend fun <T, R> getRequest(
        apiCall: ApiCall<BaseResponse<T>>,
        mapper: ResultMapper<T, R>,
        enableCache: Boolean = false,
        loadable: Loadable<R>? = null
    ) : Result2<R>{
        return suspendCancellableCoroutine { continuation ->
            val cancelState = if (enableCache) {
                CacheAwareCancelState<R>()
            } else {
                CancelState<R>()
            }
            // After cancellation the flag stops RequestCallback from resuming a continuation that
            // is already cancelled.
            continuation.invokeOnCancellation {
                cancelState.cancelled = true
            }
            doRequest(
                apiCall,
                RequestCallback(cancelState, continuation).withoutToast().withCache(loadable),
                mapper
            )
        }
    }

    // Callbacks are only safe to run while the request has not been cancelled
    open class CancelState<T> : SafetyCheckable {
        @JvmField
        var cancelled = false

        /**
         * The method is final, so subclasses such as CacheAwareCancelState keep the same check.
         */
        final override fun isSafety(): Boolean {
            return !cancelled
        }
    }

    class CacheAwareCancelState<T> : CancelState<T>(), ToastCapable


    class RequestCallback<T>(
        private val cancelState: CancelState<*>,
        private val continuation: CancellableContinuation<Result2<T>>
    ) : ToastErrorCallback<T>(cancelState) {

        override fun onBzError(error: SimpleErrorMsg<T>?) {
            // The base handling runs first, then the continuation is resumed only if the request
            // is still active.
            super.onBzError(error)
            if (!cancelState.cancelled) {
                continuation.resume(Result2.Error(error?.code ?: -1, error?.msg))
            }
        }

        override fun onSuccess(data: T?) {
            super.onSuccess(data)
            if (!cancelState.cancelled) {
                // When data is null the result is an empty error rather than a Success, so callers
                // never receive a null payload.
                if (data != null) {
                    continuation.resume(Result2.Success(data))
                } else {
                    continuation.resume(Result2.Error(isEmpty = true))
                }
            }
        }
    }
}
