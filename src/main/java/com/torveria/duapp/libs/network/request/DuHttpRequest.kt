/*
 * Runs this object's API calls one at a time and publishes their outcome as ResponseState values
 * through one LiveData. enqueue adds a State to requestQueue, and processQueue takes the next one
 * only while the RequestCallback is not loading: it runs the before-request block, then hands the
 * call to doRequestWithCache, and onCompleted calls processQueue again. An observer registered at
 * construction, ahead of any added through observe, stores the latest Success or Error in
 * currentSuccess, currentError and mutableCurrentData. The observe overloads turn states into
 * callbacks and replay the stored result to an observer that attaches after a Finished state.
 */
package com.torveria.duapp.libs.network.request

import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import api.ApiCall
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.libs.network.request.ResponseState.Error
import com.torveria.duapp.libs.network.request.ResponseState.Finished
import com.torveria.duapp.libs.network.request.ResponseState.Loading
import com.torveria.duapp.libs.network.request.ResponseState.Success
import java.lang.ref.WeakReference
import java.util.LinkedList
import api.model.SimpleErrorMsg
import app.safety.SafetyCheckable

/**
 * safety is not kept for its own sake only: when it is null the RequestCallback falls back to the
 * handler inherited from ApiFacade; cacheStrategy is accepted but never stored.
 */
@OptIn(InternalDuHttpRequestApi::class)
open class DuHttpRequest<T> @JvmOverloads constructor(
    val safety: SafetyCheckable?,
    cacheStrategy: EmptyCacheRequest<T>? = null,
) : ApiFacade() {

    /**
     * Any value set through tag(b) and read back with tag(); null until first set.
     */
    private var tagValue: Any? = null

    /**
     * 请求队列，线性请求，按顺序执行
     */
    private val requestQueue = LinkedList<State<T?>>()

    /**
     * Entries leave this list when their request starts; clearAll empties it, after which blocks
     * of requests still held elsewhere may be collected and then skipped.
     */
    private val pendingBlocks = LinkedList<() -> Unit>()

    @InternalDuHttpRequestApi
    val mutableAllStateLiveData = MutableLiveData<ResponseState<T>>()
        .apply {
            // Only Success and Error change the stored result; Loading, Finished and a null value,
            // as set by clearAll, leave it as it was.
            observeForever {
                if (it is Success) {
                    onPreSuccess(it)
                } else if (it is Error) {
                    onPreError(it)
                }
            }
        }
    /**
     * One callback object serves every call: it receives results, publishes them to the LiveData,
     * and its loading flag is what processQueue checks.
     */
    private val requestState = RequestCallback(
            this,
            mutableAllStateLiveData,
            safety ?: handler
        )
    val isRunning: Boolean
        get() = requestState.loading

    @InternalDuHttpRequestApi
    var mutableCurrentData: T? = null

    /**
     * 最后一次成功返回的数据，可能为空
     */
    val currentData: T?
        get() = if (currentError != null) {
            null
        } else {
            mutableCurrentData
        }

    @InternalDuHttpRequestApi
    var currentError: ErrorWrapper<T>? = null

    @InternalDuHttpRequestApi
    var currentSuccess: SuccessWrapper<T>? = null

    /**
     * 构造参数中的缓存策略不会被保存，这里始终为 null
     */
    val cacheStrategy: EmptyCacheRequest<T>?
        get() = null

    fun tag(b: Any) {
        this.tagValue = b
    }

    /**
     * The cast is unchecked because T is erased, so a tag of another type passes here and fails
     * with ClassCastException where the result is used; only a missing tag throws
     * IllegalAccessException. This T is the method's own, not the class's.
     */
    @Throws(IllegalAccessException::class)
    fun <T> tag(): T {
        val b = this.tagValue as? T
        return b ?: throw IllegalAccessException("访问 tag 之前必须先赋值，请检查请求时是否赋值了")
    }

    @CallSuper
    open fun clearAll() {
        requestQueue.clear()
        pendingBlocks.clear()
        mutableCurrentData = null
        currentError = null
        currentSuccess = null
        requestState.loading = false
        // setValue must run on the main thread; observers then receive null, which matches no
        // branch in observe.
        mutableAllStateLiveData.value = null
    }

    fun clearForeverObservers() {
        // Removes only observers bound to foreverLifecycleOwner, such as those added through
        // observeForever.
        mutableAllStateLiveData.removeObservers(foreverLifecycleOwner)
    }

    /**
     * 普通请求，加入队列后按顺序执行
     */
    @MainThread
    open fun enqueue(
        api: ApiCall<BaseResponse<T?>>,
        beforeRequest: () -> Unit,
    ) {
        // State holds the block weakly; pendingBlocks keeps it alive until the request starts.
        pendingBlocks.add(beforeRequest)
        // The entry keeps its creation time, the call and a weak reference to the block.
        requestQueue.add(
            State(
                createTime = System.currentTimeMillis(),
                api = api,
                blockBeforeRequest = WeakReference(beforeRequest),
            )
        )
        // Starts the call now if nothing is loading; otherwise it waits until onCompleted.
        processQueue()
    }

    /**
     * [enqueue] 代理
     */
    fun enqueue(
        api: ApiCall<BaseResponse<T?>>,
    ) {
        enqueue(api) {}
    }

    /**
     * 从队列中获取请求，开始请求
     */
    fun processQueue() {
        // 正在请求中，不处理
        if (requestState.loading) {
            // At most one call is in flight; the queue is resumed by onCompleted.
            return
        }
        // 取出下一个请求
        val request = requestQueue.poll() ?: return
        // 开始请求
        request.blockBeforeRequest.get()?.also { pendingBlocks.remove(it) }?.invoke()

        // Default RequestOptions are used; requestState receives the outcome and publishes the
        // states.
        doRequestWithCache(
            request.api,
            requestState,
            ApiFacade.RequestOptions(),
            null,
        )
    }

    /**
     * The callbacks are crossinline because they run later, inside the Observer.
     */
    inline fun observe(
        owner: LifecycleOwner,
        crossinline onStart: () -> Unit = {},
        crossinline onSuccess: (data: T?, msg: String, isCache: Boolean) -> Unit = { _, _, _ -> },
        crossinline onNonNullSuccess: (data: T, msg: String, isCache: Boolean) -> Unit = { _, _, _ -> },
        crossinline onError: (errorMsg: SimpleErrorMsg<T>?, isCache: Boolean) -> Unit = { _, _, -> },
        crossinline onLoadingChanged: (isLoading: Boolean) -> Unit = {},
    ) {
        // True when the previous request ended before this observer attached. LiveData delivers
        // the current Finished value to the new observer, so the first one replays onStart and the
        // stored result. Example: a call succeeded, then a screen observes: it gets onStart,
        // onSuccess with the stored data, then onLoadingChanged.
        var doTerminationMark = mutableAllStateLiveData.value is Finished
        mutableAllStateLiveData.observe(
            owner.resolveViewLifecycleOwner(),
            Observer {
                when (it) {
                    is Finished -> {
                        if (doTerminationMark) {
                            doTerminationMark = false
                            onStart()

                            // onPreError and onPreSuccess each clear the other wrapper, so at most
                            // one of these two replays runs.
                            currentError?.let { errorWrapper ->
                                onError(errorWrapper.error, errorWrapper.isCache)
                            }
                            currentSuccess?.let { successWrapper ->
                                val data = successWrapper.data
                                onSuccess(data, successWrapper.msg, successWrapper.isCache)
                                if (data != null) {
                                    onNonNullSuccess(data, successWrapper.msg, successWrapper.isCache)
                                }
                            }
                        }
                        // Every Finished state reports the loading flag, replayed or not.
                        onLoadingChanged(it.requestWrapper.isLoading)
                    }
                    is Error -> {
                        val errorWrapper = it.errorWrapper
                        onError(errorWrapper.error, errorWrapper.isCache)
                    }
                    is Success -> {
                        val successWrapper = it.successWrapper
                        onSuccess(successWrapper.data, successWrapper.msg, successWrapper.isCache)
                        successWrapper.data?.let { data ->
                            onNonNullSuccess(data, successWrapper.msg, successWrapper.isCache)
                        }
                    }
                    is Loading -> {
                        // Loading only signals onStart; the loading flag itself comes with
                        // Finished.
                        onStart()
                    }
                }
            }
        )
    }

    inline fun observeForever(
        crossinline onStart: () -> Unit = {},
        crossinline onSuccess: (data: T?, msg: String, isCache: Boolean) -> Unit = { _, _, _ -> },
        crossinline onNonNullSuccess: (data: T, msg: String, isCache: Boolean) -> Unit = { _, _, _ -> },
        crossinline onError: (errorMsg: SimpleErrorMsg<T>?, isCache: Boolean) -> Unit = { _, _, -> },
        crossinline onLoadingChanged: (isLoading: Boolean) -> Unit = {},
    ) {
        // Bound to foreverLifecycleOwner, these callbacks stay registered until removed, for
        // example through clearForeverObservers.
        return observe(
            foreverLifecycleOwner,
            onStart,
            onSuccess,
            onNonNullSuccess,
            onError,
            onLoadingChanged,
        )
    }

    fun observeForever(
        listener: GenericRequestBase<T>?,
    ) {
        observe(foreverLifecycleOwner, listener)
    }

    fun observe(
        activity: Context,
        listener: GenericRequestBase<T>?,
    ) {
        // A Context that is not a LifecycleOwner gets forever lifetime.
        val lifecycleOwner = if (activity is LifecycleOwner) {
            activity
        } else {
            foreverLifecycleOwner
        }
        observe(lifecycleOwner.resolveViewLifecycleOwner(), listener)
    }

    /**
     * Registers an observer under the owner's resolved view lifecycle, using the same
     * first-Finished check as the inline observe.
     */
    fun observe(
        owner: LifecycleOwner,
        listener: GenericRequestBase<T>?,
    ) {
        var doTerminationMark = mutableAllStateLiveData.value is Finished
        mutableAllStateLiveData.observe(
            owner.resolveViewLifecycleOwner(),
            Observer {
                when (it) {
                    is Finished -> {
                        if (doTerminationMark) {
                            doTerminationMark = false
                            currentError
                            currentSuccess
                        }
                        val isLoading = it.requestWrapper.isLoading
                    }

                    is Error -> {
                        val simpleErrorMsg = it.errorWrapper.error
                    }

                    is Success -> {
                        val data = it.successWrapper.data
                    }

                    else -> {}
                }
            },
        )
    }

    /**
     * The callback of this request's calls: when one ends (DuHttpRequestCallback), it tells the
     * request, which then starts the next queued call.
     */
    class RequestCallback<T>(
        @JvmField val outer: DuHttpRequest<T>,
        liveData: MutableLiveData<ResponseState<T>>,
        safety: SafetyCheckable,
    ) : DuHttpRequestCallback<T>(liveData, safety)

    /**
     * processQueue returns while the callback still reports loading, so this only moves the queue
     * once loading is cleared.
     */
    fun onCompleted() {
        processQueue()
    }

    @InternalDuHttpRequestApi
    fun onPreError(it: Error<T>) {
        currentError = it.errorWrapper
        mutableCurrentData = null
        currentSuccess = null
    }

    @InternalDuHttpRequestApi
    fun onPreSuccess(it: Success<T>) {
        currentError = null
        currentSuccess = it.successWrapper
        mutableCurrentData = it.successWrapper.data
    }
}
