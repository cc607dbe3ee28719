/*
 * Turns ApiFacade's callback-driven requests into coroutine forms: suspending calls that resume
 * with an ApiResult, and channelFlow streams that emit Loading, cached, success and error results.
 * Each request pairs a ToastErrorCallback with a fresh SafetyFlag. When the coroutine is cancelled
 * or the flow's collector leaves, the flag is marked detached, so isSafety turns false for that
 * callback. On an HttpException, onThrowable saves the HTTP status, error body and trace header in
 * the callback's fields. If onBzError runs afterwards, it copies them into ApiResult.ErrorInfo.
 */
package com.torveria.duapp.modules.du_mall_common.api

import ui.state.Loadable
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.NetCallback2
import com.torveria.duapp.common.helper.net.facade.ResultMapper
import com.torveria.duapp.common.helper.net.facade.ToastCapable
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.utils.TraceIdUtil
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import api.model.SimpleErrorMsg
import reactive.ApiCall
import reactive.ApiScheduler
import retrofit2.HttpException
import app.safety.SafetyCheckable
import rx.android.scheduler.MainThreadScheduler
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

open class BaseFacadeKt : ApiFacade() {

    /**
     * Handed to each ToastErrorCallback as its safety check. isSafety is final, so a subclass
     * cannot change the rule that the flag is safe exactly while detached is false.
     */
    open class SafetyFlag<T> : SafetyCheckable {
        /**
         * 是否脱离界面生命周期
         */
        @JvmField
        var detached: Boolean = false

        /**
         * 此时对象是否安全
         */
        final override fun isSafety(): Boolean {
            return !detached
        }
    }

    /**
     * Chosen by getRequest only when needToast is true; otherwise a plain SafetyFlag is used.
     */
    class ToastSafetyFlag<T> : SafetyFlag<T>(), ToastCapable

    /**
     * The inline modifier lets R be reified, so R::class.java can be passed to doRequest as the
     * runtime target class.
     */
    inline fun <T, reified R> ApiCall<BaseResponse<T>>.doRequestKt(callback: NetCallback2<R>, mapper: ResultMapper<T, R>) {
        ApiFacade.doRequest(this, callback, mapper, R::class.java)
    }

    inline fun <reified T> ApiCall<BaseResponse<T>>.doRequestKt(callback: NetCallback2<T>) {
        ApiFacade.doRequest(this, callback, T::class.java)
    }

    /**
     * Uses ApiFacade.DefaultMapper, so the result keeps the response's own data type T.
     */
    suspend fun <T> getRequest(apiCall: ApiCall<BaseResponse<T>>, needToast: Boolean = false): ApiResult<T> {
        return getRequest(apiCall, ApiFacade.DefaultMapper(), needToast)
    }

    /**
     * The JVM name is needed because this extension and the member above would otherwise compile
     * to the same signature: ApiCall, boolean, Continuation.
     */
    @JvmName("getRequestOf")
    suspend fun <T> ApiCall<BaseResponse<T>>.getRequest(needToast: Boolean = false): ApiResult<T> = getRequest(this, needToast)

    /**
     * Passes a null loadable on to withCache.
     */
    fun <T> ApiCall<BaseResponse<T>>.getRequestFlow(): Flow<ApiResult<T>> {
        return getRequestFlow(null)
    }

    /**
     * Resumes with the raw BaseResponse rather than an ApiResult. Errors from the stream are
     * rethrown into the caller as exceptions. Work is subscribed on schedulerIo and delivered on
     * schedulerMain.
     */
    suspend fun <T> ApiCall<BaseResponse<T>>.toSuspend(schedulerIo: ApiScheduler = Schedulers.io(), schedulerMain : ApiScheduler = MainThreadScheduler.getMainScheduler()): BaseResponse<T> =
        suspendCancellableCoroutine { cont ->
            val d =
                subscribeOn(schedulerIo)
                    .observeOn(schedulerMain)
                    .subscribe({ cont.resume(it) }, { cont.resumeWithException(it) })
            // Cancelling the coroutine disposes the Rx subscription, so the request stops
            // delivering to a dead continuation.
            cont.invokeOnCancellation { d.dispose() }
        }

    /**
     * The channelFlow block runs again for each collection, so every collector starts its own
     * request with its own flag and callback.
     */
    fun <T> ApiCall<BaseResponse<T>>.getRequestFlow(loadable: Loadable<T>?): Flow<ApiResult<T>> = channelFlow {
        val safetyFlag = SafetyFlag<T>()
        val errorCallback = object : ToastErrorCallback<T>(safetyFlag) {
            private var errorCode: String = ""
            private var error: String = ""
            private var traceId: String = ""

            override fun onStart() {
                // Callback methods are not suspending, so each send is started in its own
                // coroutine inside the producer scope.
                launch {
                    send(ApiResult.Loading)
                }
            }

            override fun onSuccess(data: T?) {
                // A success with null data is reported as an empty ErrorResult, not as Success.
                if (data == null) {
                    launch {
                        send(ApiResult.ErrorResult(isEmpty = true))
                    }
                } else {
                    launch {
                        send(ApiResult.Success(data))
                    }
                }
            }

            override fun onFailed(errorMsg: SimpleErrorMsg<*>?) {

            }

            override fun onBzError(err: SimpleErrorMsg<T>?) {
                launch {
                    // A null err gives code -1. The trace id recorded by onThrowable wins; if that
                    // is still empty, the id is read from the response headers instead.
                    val code = err?.code ?: -1
                    val msg = err?.msg
                    val currentTraceId = if (traceId.isEmpty()) TraceIdUtil.getTraceId(getResponseHeaders()) else traceId
                    send(
                        ApiResult.ErrorResult(
                            code,
                            msg,
                            errorInfo = ApiResult.ErrorInfo(
                                status = errorCode,
                                error = error,
                                traceId = currentTraceId
                            )
                        )
                    )
                }
            }

            // Cached data is emitted as Success marked with isCache = true.
            override fun onLoadCacheSuccess(data: T) {
                launch {
                    send(ApiResult.Success(data, isCache = true))
                }
            }

            override fun onFinish() {
                // Closing the channel ends the flow and lets awaitClose return.
                close()
            }

            override fun onThrowable(throwable: Throwable?) {
                // The base handling runs first. The fields are only updated while the flag is
                // still safe.
                super.onThrowable(throwable)
                if (safetyFlag.isSafety()) {
                    if (throwable is HttpException) {
                        // For example, a 503 response stores errorCode "503". A null error body
                        // becomes the text "null" through toString.
                        errorCode = throwable.code().toString()
                        error = throwable.response()?.errorBody()?.string().toString()
                        // If the response or its headers are null, the elvis return leaves traceId
                        // unchanged. A missing header gives an empty string instead.
                        traceId =
                            throwable.response()?.headers()?.let { it.get("Shadower-Trace-ID").orEmpty() }
                                ?: return
                    }
                }
            }
        }.withCache(loadable)
        // Starts the request with the callback before suspending in awaitClose.
        ApiFacade.doRequest(this@getRequestFlow, errorCallback)
        awaitClose {
            // Runs when the flow completes or the collector cancels, and marks the callback unsafe
            // from then on.
            safetyFlag.detached = true
        }
    }

    /**
     * Same event mapping as the overload above, except that cls is passed to doRequest as the
     * explicit result class.
     */
    fun <T> ApiCall<BaseResponse<T>>.getRequestFlow(loadable: Loadable<T>?, cls: Class<T>): Flow<ApiResult<T>> = channelFlow {
        val safetyFlag = SafetyFlag<T>()
        val errorCallback = object : ToastErrorCallback<T>(safetyFlag) {
            private var errorCode: String = ""
            private var error: String = ""
            private var traceId: String = ""

            override fun onStart() {
                launch {
                    send(ApiResult.Loading)
                }
            }

            override fun onSuccess(data: T?) {
                if (data == null) {
                    launch {
                        send(ApiResult.ErrorResult(isEmpty = true))
                    }
                } else {
                    launch {
                        send(ApiResult.Success(data))
                    }
                }
            }

            override fun onFailed(errorMsg: SimpleErrorMsg<*>?) {

            }

            override fun onBzError(err: SimpleErrorMsg<T>?) {
                launch {
                    val code = err?.code ?: -1
                    val msg = err?.msg
                    val currentTraceId = if (traceId.isEmpty()) TraceIdUtil.getTraceId(getResponseHeaders()) else traceId
                    send(
                        ApiResult.ErrorResult(
                            code,
                            msg,
                            errorInfo = ApiResult.ErrorInfo(
                                status = errorCode,
                                error = error,
                                traceId = currentTraceId
                            )
                        )
                    )
                }
            }

            override fun onLoadCacheSuccess(data: T) {
                launch {
                    send(ApiResult.Success(data, isCache = true))
                }
            }

            override fun onFinish() {
                close()
            }

            override fun onThrowable(throwable: Throwable?) {
                super.onThrowable(throwable)
                if (safetyFlag.isSafety()) {
                    if (throwable is HttpException) {
                        errorCode = throwable.code().toString()
                        error = throwable.response()?.errorBody()?.string().toString()
                        traceId =
                            throwable.response()?.headers()?.let { it.get("Shadower-Trace-ID").orEmpty() }
                                ?: return
                    }
                }
            }
        }.withCache(loadable)
        // Here the explicit class is handed to doRequest.
        ApiFacade.doRequest(this@getRequestFlow, errorCallback, cls)
        awaitClose {
            // Runs on completion or cancellation, like the other overload.
            safetyFlag.detached = true
        }
    }

    suspend fun <T, V> getRequest(
        apiCall: ApiCall<BaseResponse<T>>,
        mapper: ResultMapper<T, V>,
        needToast: Boolean = false
    ): ApiResult<V> {
        // The coroutine resumes exactly once, from onSuccess or onBzError, and only while the flag
        // is still safe.
        return suspendCancellableCoroutine { cont ->
            val safetyFlag =
                if (needToast) ToastSafetyFlag<T>() else SafetyFlag<T>()
            // If the coroutine is cancelled, the flag turns unsafe, so the callbacks below skip
            // resume.
            cont.invokeOnCancellation {
                safetyFlag.detached = true
            }
            ApiFacade.doRequest(apiCall, object : ToastErrorCallback<V>(safetyFlag) {
                private var errorCode: String = ""
                private var error: String = ""
                private var traceId: String = ""

                // Here data is already mapped to V by mapper.
                override fun onSuccess(data: V?) {
                    // The base handling runs before the result is delivered.
                    super.onSuccess(data)
                    if (safetyFlag.isSafety()) {
                        if (data == null) {
                            // A null mapped value resumes with an empty ErrorResult.
                            cont.resume(ApiResult.ErrorResult(isEmpty = true))
                        } else {
                            // A successful result carries the trace id from the response headers,
                            // or null when there are none.
                            val traceId = getResponseHeaders()?.let { TraceIdUtil.getTraceId(it) }
                            cont.resume(ApiResult.Success(data, traceId = traceId))
                        }
                    }
                }

                override fun onBzError(err: SimpleErrorMsg<V>?) {
                    super.onBzError(err)
                    if (safetyFlag.isSafety()) {
                        // A null err gives code -1. status, error and traceId stay empty strings
                        // unless onThrowable filled them.
                        val code = err?.code ?: -1
                        val msg = err?.msg
                        val currentTraceId = if (traceId.isEmpty()) TraceIdUtil.getTraceId(getResponseHeaders()) else traceId
                        cont.resume(
                            ApiResult.ErrorResult(
                                code,
                                msg,
                                errorInfo = ApiResult.ErrorInfo(
                                    status = errorCode,
                                    error = error,
                                    traceId = currentTraceId
                                )
                            )
                        )
                    }
                }

                override fun onThrowable(throwable: Throwable?) {
                    // Stores HTTP details only while the flag is safe, for use by a later
                    // onBzError.
                    super.onThrowable(throwable)
                    if (safetyFlag.isSafety()) {
                        if (throwable is HttpException) {
                            errorCode = throwable.code().toString()
                            error = throwable.response()?.errorBody()?.string().toString()
                            traceId =
                                throwable.response()?.headers()?.let { it.get("Shadower-Trace-ID").orEmpty() } ?: return
                        }
                    }
                }
            }, mapper)
        }
    }
}
