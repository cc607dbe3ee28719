/*
 * Either a ReactInstanceManager on success, or an error code with an optional cause.
 */
package app.rn

import com.facebook.react.ReactInstanceManager

sealed interface ReactInstanceResult {
    data class Success(
        val manager: ReactInstanceManager
    ) : ReactInstanceResult

    data class Failure(
        val errorCode: String,
        val cause: Throwable?
    ) : ReactInstanceResult
}
