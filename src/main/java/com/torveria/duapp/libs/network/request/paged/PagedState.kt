/*
 * Defines the four states a paged request passes through: `Idle`; `Loading`, which carries a
 * `CompleteWrapper`; `Success`, which carries the page wrapper with its items; and `Error`, which
 * carries an error wrapper.
 */
package com.torveria.duapp.libs.network.request.paged

import com.torveria.duapp.libs.network.request.CompleteWrapper
import com.torveria.duapp.libs.network.request.ErrorWrapper
import com.torveria.duapp.libs.network.request.InternalDuHttpRequestApi
import com.torveria.duapp.libs.network.request.PagedSuccessWrapper

@InternalDuHttpRequestApi
sealed class PagedState<T, ITEM> {
    class Idle<T, ITEM> : PagedState<T, ITEM>()
    class Loading<T, ITEM>(val requestState: CompleteWrapper) : PagedState<T, ITEM>()
    data class Success<T, ITEM>(
        val successWrapper: PagedSuccessWrapper<T, ITEM>
    ) : PagedState<T, ITEM>()

    data class Error<T, ITEM>(
        val errorWrapper: ErrorWrapper<T>
    ) : PagedState<T, ITEM>()
}
