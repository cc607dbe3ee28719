/*
 * Runs cursor-paged HTTP calls one at a time and publishes each outcome as a PagedState on one
 * MutableLiveData. enqueue queues a call with a setup block. dispatchNext starts the oldest call
 * only when the loader is not loading, and runs the block first, which sets isRefresh and, on
 * refresh, resets the cursors. The loader shifts latestId into previousId, posts Success and then
 * a completed Loading, and dispatches the next call. A forever observer copies every Success or
 * Error into the current fields, which canLoadMore reads and the observe methods replay to
 * observers that attach late.
 */
package com.torveria.duapp.libs.network.request.paged

import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.safety.SafetyCheckable
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.utils.TextBlankUtils
import com.torveria.duapp.libs.network.request.CompleteWrapper
import com.torveria.duapp.libs.network.request.EmptyCacheRequest
import com.torveria.duapp.libs.network.request.ErrorWrapper
import com.torveria.duapp.libs.network.request.InternalDuHttpRequestApi
import com.torveria.duapp.libs.network.request.PagedSuccessWrapper
import com.torveria.duapp.libs.network.request.State
import com.torveria.duapp.libs.network.request.foreverLifecycleOwner
import com.torveria.duapp.libs.network.request.handler
import com.torveria.duapp.libs.network.request.resolveViewLifecycleOwner
import api.model.SimpleErrorMsg
import api.call.ApiCall
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * 基础分页请求类
 * 分页中可以含有重复元素
 */
@Suppress("UNCHECKED_CAST")
open class DuPagedHttpRequest<T : PagedResponse<ITEM>, ITEM>(
    val safety: SafetyCheckable?,
    cacheStrategy: EmptyCacheRequest<T>? = null
) : ApiFacade() {

    /**
     * 为请求附加的【临时】数据，例如延迟请求时，为了在请求成功后能够继续请求，而在发送请求时对其赋值，注意：使用完毕后最好置空
     */
    private var tagData: Any? = null

    /**
     * The getter returns null on every read.
     */
    val cacheStrategy: EmptyCacheRequest<T>? get() = null

    /**
     * 可能为空，为空代表从头获取
     */
    private var previousId: String? = null

    /**
     * 可能为空，为空代表已经没有更多数据了
     */
    var latestId: String? = null
        private set

    /**
     * 每次状态变化时先同步当前数据、列表和错误
     */
    @InternalDuHttpRequestApi
    val mutableAllStateLiveData = MutableLiveData<PagedState<T, ITEM>>().apply {
        // Registered at construction, before any observer added through the observe methods, so
        // the current fields follow every posted Success or Error, while Loading and Idle leave
        // them unchanged.
        observeForever {
            if (it is PagedState.Success) {
                onPreSuccess(it)
            } else if (it is PagedState.Error) {
                onPreError(it)
            }
        }
    }

    /**
     * FIFO: enqueue adds at the tail and dispatchNext polls the head, so calls start in the order
     * they were queued.
     */
    private val requestQueue = LinkedList<State<T>>()

    /**
     * Each State reaches its setup block only through a WeakReference, so this list holds the
     * strong reference until dispatchNext takes the block out and runs it.
     */
    private val pendingBlocks = LinkedList<() -> Unit>()

    var isRefresh: Boolean = true
        private set

    /**
     * Drops every queued call and resets loader.loading, so the next enqueue starts at once even
     * if a call was still marked running; tagData is kept.
     */
    @CallSuper
    open fun clearAll() {
        previousId = null
        latestId = null
        isRefresh = true
        currentData = null
        currentItems.clear()
        requestQueue.clear()
        pendingBlocks.clear()
        currentError = null
        currentSuccess = null
        loader.loading = false
        // No observer here has a branch for null, so this publishes nothing, and a later observer
        // starts with firstProcess false.
        mutableAllStateLiveData.value = null
    }

    /**
     * 还未请求的代码块
     */
    fun enqueue(refresh: Boolean, api: ApiCall<BaseResponse<T>>) {
        enqueue(refresh, api, {})
    }

    /**
     * 还未请求的代码块
     * 在 [onDispatch] 中将参数补齐
     */
    @MainThread
    open fun enqueue(refresh: Boolean, api: ApiCall<BaseResponse<T>>, onDispatch: () -> Unit) {
        requestQueue.add(
            State(
                System.currentTimeMillis(),
                api, WeakReference((fun() {
                    // Runs at dispatch, not at enqueue, so a refresh queued behind a running call
                    // resets the cursors only when its turn comes.
                    this.isRefresh = refresh
                    if (refresh) {
                        this.latestId = null
                        this.previousId = null
                    }
                    // Called after the reset, so on refresh it already sees latestId as null.
                    onDispatch()
                }).also { pendingBlocks.add(it) })
            )
        )
        // If a call is loading, this entry waits until onSuccess or onCompleted calls
        // dispatchNext.
        dispatchNext()
    }

    /**
     * && binds tighter than ||. After a refresh a non-blank latestId is enough. After a load-more
     * both cursors must be non-blank and differ, and the last page must have items: previousId
     * "20" with latestId "40" allows more, while "40" then "40" stops paging.
     */
    val canLoadMore: Boolean
        get() = isRefresh && !TextBlankUtils.isBlank(latestId) ||
                !isRefresh && !TextBlankUtils.isBlank(previousId) && !TextBlankUtils.isBlank(
            latestId
        ) && previousId != latestId && currentList.isNotEmpty()

    val isRunning: Boolean
        get() = loader.loading

    /**
     * True once a load-more has ended with no further page and an empty last page.
     */
    val isEmptyWhenLoadMore: Boolean
        get() = !isRefresh && !canLoadMore && currentList.isEmpty()

    /**
     * 会根据当前加载进行拦截
     */
    fun dispatchNext() {
        // Keeps at most one call from this queue in flight.
        if (loader.loading) {
            return
        }
        val state = requestQueue.poll() ?: return
        // The block leaves pendingBlocks before it runs; if the WeakReference is already cleared,
        // the setup is skipped but the call still starts.
        state.blockBeforeRequest.get()?.also { pendingBlocks.remove(it) }?.invoke()
        doRequestWithCache(state.api, loader, ApiFacade.CacheCallback(), null)
    }

    /**
     * Uses the request's safety when given, handler otherwise.
     */
    private val loader = object : RequestCallback<T, ITEM>(this, mutableAllStateLiveData, (safety ?: handler)) {
        override fun onLoadCacheSuccess(data: T) {
            // A missing cursor becomes an empty string, so latestId is not null after any
            // response.
            val newLatestId = data.cursor ?: ""

            // With latestId "20" and cursor "40", previousId becomes "20" and latestId "40";
            // canLoadMore compares the two to catch a repeated cursor.
            previousId = latestId
            latestId = newLatestId

            val list = data.items ?: emptyList()
            val success = PagedState.Success(
                successWrapper = PagedSuccessWrapper(
                    list, data, successMsg, true
                )
            )
            // Unlike onSuccess, this neither clears loading nor calls dispatchNext, so the queue
            // stays blocked until onSuccess or onCompleted runs.
            liveData.value = success
        }

        override fun onSuccess(data: T?) {
            // A null body yields an empty list and cursor, and observers get onSuccess but not
            // onSuccessNonNull.
            val newLatestId = data?.cursor ?: ""

            previousId = latestId
            latestId = newLatestId

            val list = data?.items ?: emptyList()
            val success = PagedState.Success(
                successWrapper = PagedSuccessWrapper(
                    list, data, successMsg, false
                )
            )

            // Success goes first so the forever observer stores the page before the completed
            // Loading replaces it as the stored value.
            liveData.value = success
            loading = false
            // A late observer receives this Loading first, which is why the observe methods replay
            // currentSuccess and currentError on their first Loading.
            liveData.value = PagedState.Loading(requestState = CompleteWrapper(true))
            // loading was cleared just above; otherwise dispatchNext would stop at its guard.
            dispatchNext()
        }
    }

    /**
     * The callback of this request's calls: when one ends with an error (DuPagedRequestCallback),
     * it tells the request, which then sends the next queued call.
     */
    abstract class RequestCallback<T : PagedResponse<ITEM>, ITEM>(
        @JvmField val outer: DuPagedHttpRequest<T, ITEM>,
        liveData: MutableLiveData<PagedState<T, ITEM>>,
        safety: SafetyCheckable,
    ) : DuPagedRequestCallback<T, ITEM>(liveData, safety)

    /**
     * Has no effect while loader.loading is still true.
     */
    fun onCompleted() {
        dispatchNext()
    }

    var currentData: T? = null
        private set

    @InternalDuHttpRequestApi
    var currentError: ErrorWrapper<T>? = null

    @InternalDuHttpRequestApi
    var currentSuccess: PagedSuccessWrapper<T, ITEM>? = null

    /**
     * Holds only the latest page: onPreSuccess replaces the contents instead of appending, and
     * onPreError empties it.
     */
    private val currentItems = ArrayList<ITEM>()

    val currentList: List<ITEM>
        get() = currentItems

    /**
     * After an error currentList is empty, so a load-more fails canLoadMore's list check.
     */
    @InternalDuHttpRequestApi
    fun onPreError(error: PagedState.Error<T, ITEM>) {
        currentData = null
        currentItems.clear()

        currentSuccess = null
        currentError = error.errorWrapper
    }

    @InternalDuHttpRequestApi
    fun onPreSuccess(value: PagedState.Success<T, ITEM>) {
        currentData = value.successWrapper.data

        val success = value.successWrapper

        currentItems.clear()
        currentItems.addAll(success.list)

        currentSuccess = success
        // Each pre-hook clears the other field, so at most one of currentSuccess and currentError
        // is non-null.
        currentError = null
    }

    /**
     * 通用的观察，根据自己再封装
     *
     * @param onStart 为什么要有这个？
     * 解决绑定观察者时，无数据显示的问题（数据在旧的观察者，新观察者无法回溯得到）
     */
    fun observe(
        owner: LifecycleOwner,
        onStart: (DuPagedHttpRequest<T, ITEM>) -> Unit = { },
        onSuccess: (List<ITEM>, data: T?, msg: String, isCache: Boolean) -> Unit = { _, _, _, _ -> },
        onSuccessNonNull: (List<ITEM>, data: T, msg: String, isCache: Boolean) -> Unit = { _, _, _, _ -> },
        onError: (errorMsg: SimpleErrorMsg<T>?, isCache: Boolean) -> Unit = { _, _ -> },
        onLoading: (DuPagedHttpRequest<T, ITEM>, isSuccess: Boolean) -> Unit = { _, _ -> },
    ) {
        // LiveData hands a new observer the stored value first; when that is Loading, the Success
        // or Error posted before it cannot be received any more.
        var firstProcess = mutableAllStateLiveData.value is PagedState.Loading
        mutableAllStateLiveData.observe(owner.resolveViewLifecycleOwner(), Observer {
            when (it) {
                is PagedState.Idle -> {
                    onStart.invoke(this)
                }

                is PagedState.Success -> {
                    val success = it.successWrapper
                    onSuccess.invoke(success.list, success.data, success.msg, success.isCache)
                    if (success.data != null) {
                        onSuccessNonNull.invoke(
                            success.list,
                            success.data,
                            success.msg,
                            success.isCache
                        )
                    }
                }

                is PagedState.Error -> {
                    val error = it.errorWrapper
                    onError.invoke(error.error, error.isCache)
                }

                is PagedState.Loading -> {
                    // Runs once per observer: onStart, then the stored result, then onLoading
                    // below.
                    if (firstProcess) {
                        firstProcess = false

                        onStart.invoke(this)
                        currentError?.also { errorWrapper ->
                            onError.invoke(errorWrapper.error, errorWrapper.isCache)
                        }
                        currentSuccess?.also { successWrapper ->
                            onSuccess.invoke(
                                successWrapper.list,
                                successWrapper.data,
                                successWrapper.msg,
                                successWrapper.isCache
                            )
                            if (successWrapper.data != null) {
                                onSuccessNonNull.invoke(
                                    successWrapper.list,
                                    successWrapper.data,
                                    successWrapper.msg,
                                    successWrapper.isCache
                                )
                            }
                        }
                    }

                    // isSuccess comes from the CompleteWrapper that onSuccess posts with true.
                    onLoading.invoke(this, it.requestState.isSuccess)
                }
            }
        })
    }

    // region 拓展出来的方法

    /**
     * 刷新时返回 null，否则返回最新 Id
     *
     * @param refresh 是否刷新
     */
    fun getLatestId(refresh: Boolean): String? = if (refresh) null else latestId

    /**
     * Same dispatch as observe, but registered against foreverLifecycleOwner.
     */
    fun observeForever(
        onStart: (DuPagedHttpRequest<T, ITEM>) -> Unit = { },
        onSuccess: (List<ITEM>, T?, String, isCache: Boolean) -> Unit = { _, _, _, _ -> },
        onSuccessNonNull: (List<ITEM>, T, String, isCache: Boolean) -> Unit = { _, _, _, _ -> },
        onError: (SimpleErrorMsg<T>?, isCache: Boolean) -> Unit = { _, _ -> },
        onLoading: (DuPagedHttpRequest<T, ITEM>, isSuccess: Boolean) -> Unit = { _, _ -> },
    ) {
        var firstProcess = mutableAllStateLiveData.value is PagedState.Loading
        mutableAllStateLiveData.observe(foreverLifecycleOwner.resolveViewLifecycleOwner(), Observer {
            when (it) {
                is PagedState.Idle -> {
                    onStart.invoke(this)
                }

                is PagedState.Success -> {
                    val success = it.successWrapper
                    onSuccess.invoke(success.list, success.data, success.msg, success.isCache)
                    if (success.data != null) {
                        onSuccessNonNull.invoke(
                            success.list,
                            success.data,
                            success.msg,
                            success.isCache
                        )
                    }
                }

                is PagedState.Error -> {
                    val error = it.errorWrapper
                    onError.invoke(error.error, error.isCache)
                }

                is PagedState.Loading -> {
                    if (firstProcess) {
                        firstProcess = false

                        onStart.invoke(this)
                        currentError?.also { errorWrapper ->
                            onError.invoke(errorWrapper.error, errorWrapper.isCache)
                        }
                        currentSuccess?.also { successWrapper ->
                            val list = successWrapper.list
                            val data = successWrapper.data
                            val msg = successWrapper.msg
                            val isCache = successWrapper.isCache

                            onSuccess.invoke(list, data, msg, isCache)
                            if (data != null) {
                                onSuccessNonNull.invoke(list, data, msg, isCache)
                            }
                        }
                    }

                    onLoading.invoke(this, it.requestState.isSuccess)
                }
            }
        })
    }

    fun observeForever(block: PagedRequestBase<T, ITEM>?) {
        return observe(foreverLifecycleOwner, block)
    }

    /**
     * 仅注册观察者并读取当前状态，状态不会分发给 [block]
     */
    fun observe(
        owner: LifecycleOwner,
        block: PagedRequestBase<T, ITEM>?,
    ) {
        // Same first-Loading rule as the callback-based observe.
        var firstProcess = mutableAllStateLiveData.value is PagedState.Loading
        mutableAllStateLiveData.observe(owner.resolveViewLifecycleOwner(), Observer {
            when (it) {
                is PagedState.Idle -> {
                }

                is PagedState.Success -> {
                    val successWrapper = it.successWrapper
                    val list = successWrapper.list
                    val data = successWrapper.data
                }

                is PagedState.Error -> {
                    val errorWrapper = it.errorWrapper
                    val error = errorWrapper.error
                    val cache = errorWrapper.isCache
                }

                is PagedState.Loading -> {
                    if (firstProcess) {
                        firstProcess = false
                        val error = currentError
                        val success = currentSuccess
                        if (success != null) {
                            val data = success.data
                        }
                    }
                    val isSuccess = it.requestState.isSuccess
                }
            }
        })
    }

    /**
     * 读取附加的【临时】数据，未赋值时抛出异常
     */
    @Throws(IllegalAccessException::class)
    fun <T> tag(): T {
        // T is not reified, so this cast is unchecked and returns any non-null tagData; a wrong
        // type shows up as ClassCastException at the caller, and only a null tag reaches the
        // throw.
        return tagData?.let {
            val a: T? = it as? T
            a
        } ?: throw IllegalAccessException("访问 tag 之前必须先赋值，请检查请求时是否赋值了")
    }

    /**
     * Takes a non-null value, so the tag can be replaced but never cleared here.
     */
    fun tag(data: Any) {
        this.tagData = data
    }
    // endregion

}
