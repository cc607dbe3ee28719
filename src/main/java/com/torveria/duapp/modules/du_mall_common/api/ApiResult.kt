package com.torveria.duapp.modules.du_mall_common.api

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

/**
 * 网络请求通过统一的ApiResult向外暴露结果，可以通过when处理结果
 */
sealed class ApiResult<out R> {

    /**
     * 请求结果为空
     */
    data class Empty(val isRefresh: Boolean = true) : ApiResult<Nothing>()

    /**
     * 请求前，loading状态
     */
    object Loading : ApiResult<Nothing>() {
        /**
         * An object gets no generated toString, so this one copies the data-class style of its
         * siblings for logs.
         */
        override fun toString(): String = "Loading()"
    }

    /**
     * 页面全盘刷新
     */
    data class PageLoading(val isRefresh: Boolean = true) : ApiResult<Nothing>()

    /**
     * 数据加载成功
     */
    @IsNotNetModel
    data class Success<out T>(
        val data: T? = null, // 允许null
        val isCache: Boolean = false,
        val isRefresh: Boolean = false,
        val hasMoreData: Boolean = false,
        val costTime: Long = 0L,
        val traceId: String? = null,
    ) : ApiResult<T>()

    /**
     * 数据加载错误
     */
    @IsNotNetModel
    data class ErrorResult(
        val code: Int = -1,
        val msg: String? = null,
        val logMsg: String? = null,
        val exception: Throwable? = null,
        val isEmpty: Boolean = false,
        val isRefresh: Boolean = true,//默认刷新
        val errorInfo: ErrorInfo? = null,
    ) : ApiResult<Nothing>() {
        /** An error the server answered with (a business code), as opposed to a failed request (an exception). */
        val isBizError: Boolean
            get() = exception == null
    }

    /**
     * 带是否展示loading的加载状态
     */
    @IsNotNetModel
    data class LoadingWithState(
        val showLoading: Boolean = false,
    ) : ApiResult<Nothing>()

    /**
     * This holds the server's error details for ErrorResult.errorInfo and is not itself an
     * ApiResult.
     */
    @IsNotNetModel
    data class ErrorInfo(
        val status: String? = null,
        val error: String? = null,
        val traceId: String? = null
    )
}
