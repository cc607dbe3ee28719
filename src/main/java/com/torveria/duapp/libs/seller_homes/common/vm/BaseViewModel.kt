/*
 * Keeps a page result and a load status as LiveData and lets a network callback drive both through
 * one request. LoadCallback sets Loading on start, and then stores cache data, fresh data, empty
 * results or business errors through setLoadResult. setLoadResult keeps earlier successful data
 * unless the new result also has data or an update is forced. HTTP details recorded by onThrowable
 * appear in the error result only if onBzError runs after it. onFinish then posts a Finish status
 * built from flags gathered during the request.
 */
package com.torveria.duapp.libs.seller_homes.common.vm

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.seller_homes.common.api.ApiResult
import com.torveria.duapp.libs.seller_homes.common.api.RefreshState2
import retrofit2.HttpException

open class BaseViewModel<T>(application: Application) : AbsViewModel(application) {

    private val _pageResult = MutableLiveData<ApiResult<T>>()

    val pageResult: LiveData<ApiResult<T>> = _pageResult

    private val _LoadStatus = MutableLiveData<RefreshState2>()

    val loadStatus: LiveData<RefreshState2> = _LoadStatus

    /**
     * 判断已经请求过数据
     *
     * 特例 当已经获取到了数据 但是请求状态是error或者empty 此时_pageResult.value为Error表示之前请求过数据 只是最新的是empty或者error
     */
    private val succeeded: Boolean
        get() = when (val result = _pageResult.value) {
            is ApiResult.Success -> {
                // A Success holding null data does not count as having data, so later errors or
                // empties can still replace it.
                result.data != null
            }
            else -> {
                false
            }
        }


    fun isLoading(): Boolean {
        // Equality with the single Loading instance is the only state treated as loading.
        return loadStatus.value == RefreshState2.Loading.INSTANCE
    }

    override fun isSafety(): Boolean {
        return !isCleared()
    }

    /**
     *
     * @param result ApiResult<T>
     * @param forceUpdate Boolean 是否强制更新 即使已有成功数据也还是更新
     */
    fun setLoadResult(result: ApiResult<T>, forceUpdate: Boolean = false) {
        // 请求成功的时候 才设置为真正的result
        if ((result is ApiResult.Success && result.data != null) || (!succeeded || forceUpdate)) {
            // LiveData's value setter must be called on the main thread.
            _pageResult.value = result
        }
    }

    fun setLoadStatus(status: RefreshState2) {
        _LoadStatus.value = status
    }

    class LoadCallback<T>(private val viewModel: BaseViewModel<T>) : ToastErrorCallback<T>(viewModel) {

        private var startTime = 0L
        private var hasCache = false

        val keepCache: Boolean = true

        val showErrorOnly: Boolean = false

        val filter: ((T) -> Boolean)? = null

        // 记录异常的httpCode
        private var errorCode = ""

        // 记录异常的响应体
        private var errorBody = ""

        // 记录异常的TraceId
        private var traceId = ""
        private var filterPassed = false
        private var succeeded = false

        override fun onStart() {
            super.onStart()
            // Elapsed time is measured from here; if onStart never ran, timeSpent counts from
            // device boot.
            startTime = SystemClock.elapsedRealtime()
            viewModel._LoadStatus.value = RefreshState2.Loading.INSTANCE
            // Goes through setLoadResult, so an existing successful page keeps showing during a
            // reload.
            viewModel.setLoadResult(ApiResult.Loading)
        }

        override fun onFinish() {
            super.onFinish()
            viewModel._LoadStatus.value = RefreshState2.Finish(succeeded, hasCache, keepCache, filterPassed)
        }

        override fun onLoadCacheSuccess(data: T) {
            super.onLoadCacheSuccess(data)
            val spentTime = SystemClock.elapsedRealtime() - startTime
            // Cache data is marked as cache, so a later network Success with data still replaces
            // it.
            viewModel.setLoadResult(ApiResult.Success(data = data, isCache = true, isRefresh = keepCache, timeSpent = spentTime))
            hasCache = true
        }

        override fun onSuccess(data: T?) {
            super.onSuccess(data)
            if (data == null) {
                // A null body becomes an empty-type Error.
                val empty = ApiResult.Error(isEmpty = true)
                // When both flags hold, the empty result bypasses setLoadResult and replaces even
                // existing successful data.
                if (empty.isRefresh && showErrorOnly) {
                    viewModel._pageResult.value = empty
                } else {
                    viewModel.setLoadResult(empty)
                }
            } else {
                // With no filter the result is false, so hasMoreData and filterPassed stay false.
                val filterSuccess = this.filter?.invoke(data) ?: false
                this.filterPassed = filterSuccess
                val spentTime = SystemClock.elapsedRealtime() - startTime
                viewModel.setLoadResult(ApiResult.Success(data = data, isCache = false, isRefresh = keepCache, hasMoreData = filterSuccess, timeSpent = spentTime))
            }
            // Also set for null data, so Finish reports success for an empty response.
            succeeded = true
        }

        override fun onBzError(error: SimpleErrorMsg<T>?) {
            super.onBzError(error)
            val errorResult = ApiResult.Error(
                    code = error?.code ?: -1, msg = error?.msg,
                    throwableModel = ApiResult.ThrowableModel(errorCode, errorBody, traceId)
            )
            if (errorResult.isRefresh && showErrorOnly) {
                // 只展示刷新的错误
                viewModel._pageResult.value = errorResult
            } else {
                viewModel.setLoadResult(errorResult)
            }
        }

        override fun onThrowable(e: Throwable?) {
            super.onThrowable(e)
            // A null throwable leaves the recorded details unchanged.
            e ?: return
            if (e is HttpException) {
                errorCode = e.code().toString()
                // If there is no response or error body, the nullable chain yields null and
                // toString stores the text "null".
                errorBody = e.response()?.errorBody()?.string().toString()
                // Without headers the method returns early, leaving traceId at its previous value.
                val headers = e.response()?.headers() ?: return
                // A missing trace header is stored as an empty string.
                traceId = headers.get("Shadower-Trace-ID") ?: ""
            }
        }
    }
}
