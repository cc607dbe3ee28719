/*
 * Turns callback-style ApiCall requests into coroutine results: a suspend bridge over Rx
 * schedulers, suspend requests that return an ApiResult, and channel flows that emit loading,
 * cached, success and error results. Each request path hands ApiFacade.doRequest a
 * ToastErrorCallback bound to a CancelState. Cancelling the coroutine or closing the flow sets
 * that state's flag, and the callbacks then drop any result that arrives later. For an
 * HttpException, onThrowable stores the status code, error body and trace header in callback
 * fields, so an onBzError call that follows can put them into its error result.
 */
package com.torveria.duapp.libs.seller_homes.common.api

import api.model.SimpleErrorMsg
import app.safety.SafetyCheckable
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.NetCallback2
import com.torveria.duapp.common.helper.net.facade.ResultMapper
import com.torveria.duapp.common.helper.net.facade.ToastCapable
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import reactive.ApiCall
import reactive.ApiScheduler
import retrofit2.HttpException
import rx.android.scheduler.MainThreadScheduler
import ui.state.Loadable

open class BaseFacadeKt : ApiFacade() {

    /**
     * Subscribes on subscribeScheduler, observes on observeScheduler, and resumes with the emitted
     * response or rethrows the emitted error in the caller.
     */
    suspend fun <T> ApiCall<BaseResponse<T>>.toSuspend(
        subscribeScheduler: ApiScheduler = Schedulers.io(),
        observeScheduler: ApiScheduler = MainThreadScheduler.getMainScheduler()
    ) = suspendCancellableCoroutine<BaseResponse<T>> { cont ->
        val disposable = this
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe({ cont.resume(it) }, { cont.resumeWithException(it) })
        // Disposing the subscription when the waiting coroutine is cancelled stops the Rx chain
        // from running on for nobody.
        cont.invokeOnCancellation { disposable.dispose() }
    }

    /**
     * DefaultMapper is used here, so the result type stays T.
     */
    suspend fun <T> ApiCall<BaseResponse<T>>.getRequest(tracking: Boolean = false): ApiResult<T> =
        getRequest(ApiFacade.DefaultMapper(), tracking)

    /**
     * A null loadable means no cache is attached to this flow.
     */
    fun <T> ApiCall<BaseResponse<T>>.getRequestFlow(): Flow<ApiResult<T>> = getRequestFlow(null)

    /**
     * Non-null mapped data resumes with Success, null data resumes with Error(isEmpty = true), and
     * a business error resumes with an Error that carries the stored HTTP details.
     */
    suspend fun <T, R> ApiCall<BaseResponse<T>>.getRequest(
        mapper: ResultMapper<T, R>,
        tracking: Boolean = false
    ): ApiResult<R> = suspendCancellableCoroutine { cont ->
        val cancelState = if (tracking) TrackingCancelState<T>() else CancelState<T>()
        // The request itself is not stopped. Only the flag is raised, and the checks below use it
        // to skip resuming after cancellation.
        cont.invokeOnCancellation { cancelState.cancelled = true }

        ApiFacade.doRequest(this, object : ToastErrorCallback<R>(cancelState) {
            // These stay empty strings unless onThrowable sees an HttpException.
            var httpCode: String = ""
            var errorBody: String = ""
            var traceId: String = ""

            override fun onSuccess(data: R?) {
                // super runs before the cancellation check, so the base callback's handling
                // happens even for a cancelled request.
                super.onSuccess(data)
                if (cancelState.cancelled) return
                if (data != null) {
                    cont.resume(ApiResult.Success(data))
                } else {
                    cont.resume(ApiResult.Error(isEmpty = true))
                }
            }

            override fun onThrowable(throwable: Throwable?) {
                super.onThrowable(throwable)
                if (cancelState.cancelled) return
                if (throwable is HttpException) {
                    httpCode = throwable.code().toString()
                    // A missing body makes the nullable chain null, and null.toString() produces
                    // the text "null", not an empty string.
                    errorBody = throwable.response()?.errorBody()?.string().toString()
                    // With no response headers this returns early, and traceId stays "".
                    val headers = throwable.response()?.headers() ?: return
                    traceId = headers.get("Shadower-Trace-ID") ?: ""
                }
            }

            override fun onBzError(error: SimpleErrorMsg<R>?) {
                super.onBzError(error)
                if (cancelState.cancelled) return
                cont.resume(
                    ApiResult.Error(
                        code = error?.code ?: -1, msg = error?.message,
                        throwableModel = ApiResult.ThrowableModel(httpCode, errorBody, traceId)
                    )
                )
            }
        }, mapper)
    }

    fun <T> ApiCall<BaseResponse<T>>.getRequestFlow(loadable: Loadable<T>?): Flow<ApiResult<T>> =
        channelFlow<ApiResult<T>> {
            val cancelState = CancelState<T>()
            ApiFacade.doRequest(this@getRequestFlow, object : ToastErrorCallback<T>(cancelState) {
                var httpCode: String = ""
                var errorBody: String = ""
                var traceId: String = ""

                // A cached value is emitted as Success with true as its second argument, which
                // keeps it apart from the fresh result sent later by onSuccess.
                override fun onLoadCacheSuccess(data: T) {
                    launch { send(ApiResult.Success(data, true)) }
                }

                override fun onSuccess(data: T?) {
                    if (data != null) launch { send(ApiResult.Success(data)) }
                    else launch { send(ApiResult.Error(isEmpty = true)) }
                }

                override fun onStart() {
                    // Loading is emitted when the request starts, before any cached or fresh
                    // result.
                    launch { send(ApiResult.Loading) }
                }

                override fun onFailed(error: SimpleErrorMsg<*>?) {

                }

                override fun onThrowable(throwable: Throwable?) {
                    super.onThrowable(throwable)
                    // After the collector has gone, the HTTP details are no longer recorded.
                    if (cancelState.cancelled) return
                    if (throwable is HttpException) {
                        httpCode = throwable.code().toString()
                        errorBody = throwable.response()?.errorBody()?.string().toString()
                        val headers = throwable.response()?.headers() ?: return
                        traceId = headers.get("Shadower-Trace-ID") ?: ""
                    }
                }

                override fun onBzError(error: SimpleErrorMsg<T>?) {
                    launch {
                        send(
                            ApiResult.Error(
                                code = error?.code ?: -1, msg = error?.message,
                                throwableModel = ApiResult.ThrowableModel(
                                    httpCode,
                                    errorBody,
                                    traceId
                                )
                            )
                        )
                    }
                }

                override fun onFinish() {
                    // The child sends are snapshotted before the closer is launched, so the closer
                    // waits only on earlier sends and not on itself. Closing straight away could
                    // drop sends that are still queued.
                    val pending = this@channelFlow.coroutineContext[Job]?.children?.toList().orEmpty()
                    launch { pending.joinAll(); this@channelFlow.close() }
                }
            }.withCache(loadable))
            // Keeps the flow open until onFinish closes it. If the collector cancels first, the
            // flag is raised so the callback's checks stop work for a closed channel.
            awaitClose { cancelState.cancelled = true }
        }

    /**
     * Works the same as the loadable variant above, but also passes clazz to doRequest along with
     * the cached callback.
     */
    fun <T> ApiCall<BaseResponse<T>>.getRequestFlow(loadable: Loadable<T>?, clazz: Class<T>): Flow<ApiResult<T>> =
        channelFlow<ApiResult<T>> {
            val cancelState = CancelState<T>()
            ApiFacade.doRequest(this@getRequestFlow, object : ToastErrorCallback<T>(cancelState) {
                var httpCode: String = ""
                var errorBody: String = ""
                var traceId: String = ""

                override fun onLoadCacheSuccess(data: T) {
                    launch { send(ApiResult.Success(data, true)) }
                }

                override fun onSuccess(data: T?) {
                    if (data != null) launch { send(ApiResult.Success(data)) }
                    else launch { send(ApiResult.Error(isEmpty = true)) }
                }

                override fun onStart() {
                    launch { send(ApiResult.Loading) }
                }

                override fun onFailed(error: SimpleErrorMsg<*>?) {

                }

                override fun onThrowable(throwable: Throwable?) {
                    super.onThrowable(throwable)
                    if (cancelState.cancelled) return
                    if (throwable is HttpException) {
                        httpCode = throwable.code().toString()
                        errorBody = throwable.response()?.errorBody()?.string().toString()
                        val headers = throwable.response()?.headers() ?: return
                        traceId = headers.get("Shadower-Trace-ID") ?: ""
                    }
                }

                override fun onBzError(error: SimpleErrorMsg<T>?) {
                    launch {
                        send(
                            ApiResult.Error(
                                code = error?.code ?: -1, msg = error?.message,
                                throwableModel = ApiResult.ThrowableModel(
                                    httpCode,
                                    errorBody,
                                    traceId
                                )
                            )
                        )
                    }
                }

                override fun onFinish() {
                    // The same snapshot-then-close order as the variant above makes every launched
                    // send finish before the channel closes.
                    val pending = this@channelFlow.coroutineContext[Job]?.children?.toList().orEmpty()
                    launch { pending.joinAll(); this@channelFlow.close() }
                }
            }.withCache(loadable), clazz)
            // Cancelling collection marks the shared state, so the callback can skip its later
            // work.
            awaitClose { cancelState.cancelled = true }
        }

    /**
     * The reified R supplies the Class object that ApiFacade.doRequest needs alongside the mapper.
     */
    inline fun <T, reified R> ApiCall<BaseResponse<T>?>.doRequestKt(callback: NetCallback2<R>, mapper: ResultMapper<T, R>) {
        ApiFacade.doRequest(this, callback, mapper, R::class.java)
    }

    /**
     * The reified T supplies the response class, so callers need not pass T::class.java
     * themselves.
     */
    inline fun <reified T> ApiCall<BaseResponse<T>?>.doRequestKt(callback: NetCallback2<T>) {
        ApiFacade.doRequest(this, callback, T::class.java)
    }

    /** Cancellation flag shared with a request callback; the callback stops delivering once it is set. */
    open class CancelState<T> : SafetyCheckable {
        /**
         * Starts false. Setting it to true makes isSafety report false, and the callback stops
         * delivering.
         */
        var cancelled = false
        override fun isSafety(): Boolean = !cancelled
    }

    /**
     * Adds only the ToastCapable marker to CancelState and is picked when a request is made with
     * tracking.
     */
    class TrackingCancelState<T> : CancelState<T>(), ToastCapable
}

/** The call's result through a plain facade, for callers that are no facade themselves. */
suspend fun <T> getRequest(apiCall: ApiCall<BaseResponse<T>>, tracking: Boolean = false): ApiResult<T> =
    with(BaseFacadeKt()) { apiCall.getRequest(tracking) }
