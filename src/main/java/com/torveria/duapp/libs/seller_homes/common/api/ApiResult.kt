/*
 * Wraps a request's outcome as one of three cases: Success with its data and flags, Error with a
 * code and details, or the Loading singleton.
 */
package com.torveria.duapp.libs.seller_homes.common.api

import com.melnetec.seller.common.annotations.IsNotNetModel

/**
 *
 * @Description: 包装请求结果
 */
sealed class ApiResult<out R> {
    @IsNotNetModel
    data class Success<T>(
        val data: T,
        val isCache: Boolean = false,
        val isRefresh: Boolean = false,
        val hasMoreData: Boolean = false,
        val timeSpent: Long = 0,
    ) : ApiResult<T>()

    /**
     * Error and Loading extend ApiResult<Nothing>, and the out variance lets them stand for any
     * ApiResult<T>. Here code defaults to -1 and isRefresh defaults to true, unlike Success.
     */
    @IsNotNetModel
    data class Error(
        val code: Int = -1,
        val msg: String? = null,
        val logMsg: String? = null,
        val exception: Throwable? = null,
        val isEmpty: Boolean = false,
        val isRefresh: Boolean = true,
        val throwableModel: ThrowableModel? = null
    ) : ApiResult<Nothing>()


    /**
     * Nested but not an ApiResult case; it is only carried inside Error.
     */
    @IsNotNetModel
    data class ThrowableModel(
        val throwableCode: String? = null,
        val throwableMsg: String? = null,
        val throwTraceId: String? = null,
    )

    object Loading : ApiResult<Nothing>()
}
