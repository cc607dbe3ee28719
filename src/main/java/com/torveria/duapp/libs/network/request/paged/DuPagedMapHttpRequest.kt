/*
 * Adds a mapping layer to the paged request: each page's item list is passed through `transformer`
 * to produce a list of a second item type. An observer registered at construction keeps `mapList`
 * equal to the latest successful page's mapped items and empties it on error. `observeMap`
 * attaches a lifecycle-bound observer that maps again for each state and dispatches to caller
 * callbacks. If the request is already `Loading` when `observeMap` is called, the stored error and
 * success are replayed once, before `onLoading`.
 */
package com.torveria.duapp.libs.network.request.paged

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import api.model.SimpleErrorMsg
import app.safety.SafetyCheckable
import com.torveria.duapp.libs.network.request.EmptyCacheRequest
import com.torveria.duapp.libs.network.request.InternalDuHttpRequestApi
import com.torveria.duapp.libs.network.request.resolveViewLifecycleOwner

/**
 * `transformer` receives the whole page list at once, so it may filter, merge or reorder items,
 * and the mapped list need not match the source length.
 */
class DuPagedMapHttpRequest<T : PagedResponse<ITEM>, ITEM, ITEM2> @JvmOverloads constructor(
    safety: SafetyCheckable?,
    cacheRequest: EmptyCacheRequest<T>? = null,
    val transformer: (List<ITEM>) -> List<ITEM2>
) : DuPagedHttpRequest<T, ITEM>(safety, cacheRequest) {

    /**
     * Replaced wholesale on each `Success` rather than appended to, so it holds only the mapped
     * output of the most recent page list.
     */
    private val mapList = ArrayList<ITEM2>()

    /**
     * Returns the same `ArrayList` instance as a read-only view, so a caller holding it sees later
     * clears and refills.
     */
    val curMapList: List<ITEM2>
        get() = mapList

    init {
        // `observeForever` runs without any lifecycle, so `mapList` updates even when no
        // `observeMap` observer is active. `Idle` and `Loading` leave it unchanged.
        mutableAllStateLiveData.observeForever { pageState ->
            if (pageState is PagedState.Success) {
                onPreTransformSuccess(pageState)
            } else if (pageState is PagedState.Error) {
                onPreTransformError(pageState)
            }
        }
    }

    override fun clearAll() {
        super.clearAll()
        // Runs after `super.clearAll()`, so the mapped list is emptied along with the base
        // request's state.
        mapList.clear()
    }

    @InternalDuHttpRequestApi
    fun onPreTransformError(error: PagedState.Error<T, ITEM>) {
        // Empties the mapped items on error, so `curMapList` does not keep showing the previous
        // page once a request fails.
        mapList.clear()
    }

    @InternalDuHttpRequestApi
    fun onPreTransformSuccess(success: PagedState.Success<T, ITEM>) {
        val items = success.successWrapper.list
        val list: List<ITEM2> = transformer(items)
        // The list is cleared only after `transformer` has returned, so an exception thrown inside
        // `transformer` leaves the previous mapped items in place.
        mapList.clear()
        mapList.addAll(list)
    }

    fun observeMap(
        owner: LifecycleOwner,
        onIdle: (DuPagedHttpRequest<T, ITEM>) -> Unit = {},
        onSuccess: (list: List<ITEM2>, data: T?, msg: String, isFromCache: Boolean) -> Unit = { _, _, _, _ -> },
        onSuccessWithData: (list: List<ITEM2>, data: T, msg: String, isFromCache: Boolean) -> Unit = { _, _, _, _ -> },
        onError: (errorMsg: SimpleErrorMsg<T>?, isFromCache: Boolean) -> Unit = { _, _ -> },
        onLoading: (DuPagedHttpRequest<T, ITEM>, success: Boolean) -> Unit = { _, _ -> },
    ) {
        // Captured per call. It is true only when the current value is already `Loading`, which
        // this observer then receives on start and uses to trigger the one-time replay below.
        var isNotifyCachedIfNeed = mutableAllStateLiveData.value is PagedState.Loading
        mutableAllStateLiveData.observe(owner.resolveViewLifecycleOwner(),
            Observer { pageState ->
                when (pageState) {
                    is PagedState.Success -> {
                        val successWrapper = pageState.successWrapper
                        // Mapped separately from `mapList`, so `transformer` runs once more for
                        // every attached observer on each `Success`.
                        val list: List<ITEM2> = transformer(successWrapper.list)
                        onSuccess(
                            list,
                            successWrapper.data,
                            successWrapper.msg,
                            successWrapper.isCache
                        )
                        // `onSuccess` always fires with nullable data. `onSuccessWithData` fires
                        // only when data is non-null: a page with data `null` reaches only
                        // `onSuccess`.
                        successWrapper.data?.let { data ->
                            onSuccessWithData(
                                list,
                                data,
                                successWrapper.msg,
                                successWrapper.isCache
                            )
                        }

                    }
                    is PagedState.Error -> {
                        onError(pageState.errorWrapper.error, pageState.errorWrapper.isCache)
                    }
                    is PagedState.Idle -> {
                        // `this` here is the enclosing request, not the `Observer`, because the
                        // lambda has no receiver of its own.
                        onIdle(this)
                    }
                    is PagedState.Loading -> {
                        // Clearing the flag limits the replay to the first `Loading` delivery per
                        // `observeMap` call. The order is `onIdle`, then the stored error if any,
                        // then the stored success if any, then `onLoading`.
                        if (isNotifyCachedIfNeed) {
                            isNotifyCachedIfNeed = false
                            onIdle(this)
                            val cacheError = currentError
                            if (cacheError != null) {
                                onError(cacheError.error, cacheError.isCache)
                            }
                            val successWrapper = currentSuccess
                            if (successWrapper != null) {
                                val list: List<ITEM2> = transformer(successWrapper.list)
                                val isCache = successWrapper.isCache
                                val msg = successWrapper.msg
                                val data = successWrapper.data
                                onSuccess(list, data, msg, isCache)
                                data?.let {
                                    val list: List<ITEM2> = transformer(successWrapper.list)
                                    onSuccessWithData(list, it, msg, isCache)
                                }
                            }
                        }
                        // Fires on every `Loading` delivery, after any replay, with whether the
                        // completed request state reported success.
                        onLoading(this, pageState.requestState.isSuccess)
                    }
                }
            }
        )
    }

    /**
     * Follows the same state branches and the same one-time `Loading` check as the callback
     * overload, binding to the resolved view lifecycle owner.
     */
    fun observeMap(
        owner: LifecycleOwner,
        dualItemRequest: DualItemPagedRequestBase<T, ITEM, ITEM2>?
    ) {
        var isNotifyCachedIfNeed = mutableAllStateLiveData.value is PagedState.Loading
        // Only the transformer runs here; dualItemRequest is not notified.
        mutableAllStateLiveData.observe(owner.resolveViewLifecycleOwner(),
            Observer { pageState ->
                when (pageState) {
                    is PagedState.Success -> {
                        val successWrapper = pageState.successWrapper
                        val list: List<ITEM2> = transformer(successWrapper.list)
                        val data = successWrapper.data
                    }
                    is PagedState.Error -> {
                        val errorWrapper = pageState.errorWrapper
                    }
                    is PagedState.Idle -> {
                    }
                    is PagedState.Loading -> {
                        if (isNotifyCachedIfNeed) {
                            isNotifyCachedIfNeed = false
                            val cacheError = currentError
                            val successWrapper = currentSuccess
                            if (successWrapper != null) {
                                val list: List<ITEM2> = transformer(successWrapper.list)
                                val data = successWrapper.data
                                if (data != null) {
                                    val list: List<ITEM2> = transformer(successWrapper.list)
                                }
                            }
                        }
                        val isSuccess = pageState.requestState.isSuccess
                    }
                }
            }
        )
    }

}
