/*
 * A view-model base holding one page result and one load status as LiveData, with a nested
 * callback that turns a request's start, cache hit, success, business error, throwable and finish
 * into those two values. Results pass through setLoadResult, which keeps a successful result from
 * being replaced by a non-successful one unless forced. The callback tracks per-request flags
 * (cached, succeeded, has more) and the start time, and publishes them as ResultState.Finish when
 * the request ends.
 */
package com.torveria.duapp.modules.du_mall_common.utils.vm

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ToastViewModelCallback
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.ResultState
import com.torveria.duapp.modules.du_mall_common.api.succeeded
import com.torveria.duapp.modules.du_mall_common.utils.TraceIdUtil
import okhttp3.Headers
import retrofit2.HttpException

open class BaseViewModel<T>(application: Application) : AbsViewModel(application) {


    private val _pageResult: MutableLiveData<ApiResult<T>> = MutableLiveData()
    private val _LoadStatus: MutableLiveData<ResultState> = MutableLiveData()

    /**
     * 结果
     */
    val pageResult: LiveData<ApiResult<T>> get() = _pageResult
    val loadStatus: LiveData<ResultState> get() = _LoadStatus


    /**
     * Compares with the Loading singleton, so it is true from onStart until onFinish writes a
     * Finish status.
     */
    val isLoading: Boolean get() = _LoadStatus.value == ResultState.Loading.INSTANCE

    private val succeeded: Boolean get() = _pageResult.value.succeeded

    override fun isSafety(): Boolean {
        return !isCleared
    }

    /**
     * @see PageLoadCallback
     */
    fun setLoadResult(result: ApiResult<T>, forceUpdate: Boolean = false) {
        //仅在新结果成功、当前结果非成功或强制更新时才覆盖
        if (result.succeeded || !succeeded || forceUpdate) {
            // Example: if the shown value is a Success and a new ErrorResult arrives without
            // force, the Success is kept; a new Success or forceUpdate = true replaces it.
            _pageResult.value = result
        }

    }


    fun setLoadStatus(status: ResultState) {
        _LoadStatus.value = status
    }


    /**
     * 分页请求结果回调
     */
    open class PageLoadCallback<T>(
        private val viewModel: BaseViewModel<T>,
        private val isRefresh: Boolean,
        private val alwaysSyncErr2VMIfRefresh: Boolean = false,
        private val hasMoreContract: ((T) -> Boolean)? = null
    ) : ToastViewModelCallback<T>(viewModel) {

        private var hasCache = false
        private var isSuccess = false
        /**
         * Set in onStart; the success and cache results report elapsed milliseconds measured from
         * it.
         */
        private var requestTimeStart: Long = 0L//计时开始
        private var hasMoreData: Boolean = false


        private fun syncErr2VM(be: ApiResult.ErrorResult) {
            // With the flag set on a refresh, an empty error skips setLoadResult and replaces even
            // a successful or cached result.
            if (be.isEmpty && alwaysSyncErr2VMIfRefresh && isRefresh) {
                viewModel._pageResult.value = be
                return
            }
            viewModel.setLoadResult(be)
        }

        override fun onStart() {
            super.onStart()
            requestTimeStart = SystemClock.elapsedRealtime()
            viewModel._LoadStatus.value = ResultState.Loading.INSTANCE
            // Loading goes through setLoadResult, so whether it replaces an already shown result
            // follows the same rule as any other result.
            viewModel.setLoadResult(ApiResult.Loading)
        }


        override fun onSuccess(t: T?) {
            super.onSuccess(t)

            if (t == null) {
                // A null body is published as an empty error, yet isSuccess is still set below, so
                // the Finish status reports success.
                syncErr2VM(ApiResult.ErrorResult(isEmpty = true))
            } else {
                // Without hasMoreContract, the page is treated as having no more data.
                hasMoreData = hasMoreContract?.invoke(t) ?: false
                viewModel.setLoadResult(
                    ApiResult.Success(
                        data = t,
                        isCache = false,
                        isRefresh = isRefresh,
                        hasMoreData = hasMoreData,
                        costTime = SystemClock.elapsedRealtime() - requestTimeStart
                    )
                )
            }
            isSuccess = true
        }


        override fun onBzError(e: SimpleErrorMsg<T>?) {
            super.onBzError(e)
            // A missing error object gives code -1 and a null message.
            val code = e?.code ?: -1
            val msg = e?.msg
            // Prefers the trace ID captured from the HTTP headers in onThrowable, and falls back
            // to TraceIdUtil on responseHeaders.
            val traceId = if (throwTraceId.isEmpty()) TraceIdUtil.getTraceId(responseHeaders) else throwTraceId
            // The HTTP code and body reach this ErrorInfo only if onThrowable ran earlier on this
            // callback; otherwise they are empty strings.
            val eInfo = ApiResult.ErrorInfo(throwableCode, throwableMsg, traceId)
            val result = ApiResult.ErrorResult(code, msg, errorInfo = eInfo)
            syncErr2VM(result)
        }


        override fun onFinish() {
            super.onFinish()
            // Reports the flags gathered during the request; hasMoreData stays false unless a
            // non-null success set it.
            viewModel._LoadStatus.value =
                ResultState.Finish(isSuccess, hasCache, isRefresh, hasMoreData)
        }

        override fun onLoadCacheSuccess(t: T) {
            super.onLoadCacheSuccess(t)
            viewModel.setLoadResult(
                ApiResult.Success(
                    t,
                    isCache = true,
                    isRefresh = isRefresh,
                    costTime = SystemClock.elapsedRealtime() - requestTimeStart
                )
            )
            // Marks that cached data was shown; the flag is carried into the Finish status.
            hasCache = true
        }

        /**
         * 记录HTTP异常的状态码、错误内容与TraceId
         */
        override fun onThrowable(t: Throwable?) {
            super.onThrowable(t)
            if (t is HttpException) {
                throwableCode = t.code().toString()
                throwableMsg = t.response()?.errorBody()?.string().toString()
                // With no response, the code and message are still recorded but the trace ID keeps
                // its previous value; a missing header gives an empty string.
                val headers: Headers = t.response()?.headers() ?: return
                throwTraceId = headers.get("Shadower-Trace-ID") ?: ""
            }
        }


        private var throwableCode: String = ""

        private var throwableMsg: String = ""

        private var throwTraceId: String = ""

    }


}
