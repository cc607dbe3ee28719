/*
 * Represents a request outcome as loading, empty, an error with code and message, or data flagged
 * as served from cache or fresh.
 */
package com.torveria.duapp.modules.mall_seller.http.flow

sealed class ApiResult<out R> {

    data class Success<T>(
        val data: T,
        val isCache: Boolean
    ) : ApiResult<T>()

    class Error(
        val code: Int = -1,
        val message: String? = null
    ) : ApiResult<Nothing>() {

        /**
         * Two errors are equal when code and message both match; hashCode below uses the same
         * fields, so code 5 with a null message hashes to 31 * 5 + 0 = 155.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            if (code != other.code) return false
            if (message != other.message) return false
            return true
        }

        override fun toString() = "Error(code=$code, msg=$message)"

        override fun hashCode(): Int {
            var result = code
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }
    }

    object Loading : ApiResult<Nothing>()

    object Empty : ApiResult<Nothing>()

}
