/*
 * Models a request's outcome as one of three states: success with data and cache, refresh,
 * more-data and timing flags; an error with code, messages and exception; or Loading.
 */
package com.torveria.duapp.libs.common_search.api

sealed class Result2<out R> {
    data class Success<out T> @JvmOverloads constructor(
        val data: T,
        val isCache: Boolean = false,
        val isRefresh: Boolean = false,
        val hasMoreData: Boolean = false,
        val timeSpent : Long = 0
    ) : Result2<T>()

    /**
     * code falls back to -1 when none is given.
     */
    data class Error(
        val code: Int = -1,
        val msg: String? = null,
        val logMsg: String? = null,
        val exception: Exception? = null,
        val isEmpty: Boolean = false
    ) : Result2<Nothing>()

    object Loading : Result2<Nothing>()

}
