package com.torveria.duapp.modules.du_mall_common.api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Readers and observers of ApiResult and ResultState that view models and pages call. */

/** True for a Success, with or without data. */
val ApiResult<*>?.succeeded: Boolean
    get() = this is ApiResult.Success

@get:JvmName("isSuccessValue")
val ApiResult<*>?.isSuccess: Boolean
    get() = this is ApiResult.Success

fun ApiResult<*>?.isSuccess(): Boolean = this is ApiResult.Success

/** The data of a Success, else null. */
fun <T> ApiResult<T>?.dataOrNull(): T? = (this as? ApiResult.Success<T>)?.data

val <T> ApiResult<T>?.successData: T?
    get() = dataOrNull()

fun <T> ApiResult<T>?.getData(): T? = dataOrNull()

@JvmName("getDataOf")
fun <T> getData(result: ApiResult<T>?): T? = result.dataOrNull()

fun <T> ApiResult<T>?.loadResultData(): T? = dataOrNull()

@JvmName("loadResultDataOf")
fun <T> loadResultData(result: ApiResult<T>?): T? = result.dataOrNull()

fun <T> ApiResult<T>?.unwrapResult(): T? = dataOrNull()

@JvmName("unwrapResultOf")
fun <T> unwrapResult(result: ApiResult<T>?): T? = result.dataOrNull()

fun <T> resultData(result: ApiResult<T>?): T? = result.dataOrNull()

/** The message of an ErrorResult, else null. */
fun ApiResult<*>?.getErrorMessage(): String? = (this as? ApiResult.ErrorResult)?.msg

fun <T> ApiResult<T>?.getOrNull(): T? = dataOrNull()

fun <T> ApiResult<T>?.unwrapData(): T? = dataOrNull()

fun <T> ApiResult<T>?.data(): T? = dataOrNull()

fun <T> ApiResult<T>?.unwrap(): T? = dataOrNull()

fun ApiResult<*>?.errorMsg(): String? = getErrorMessage()


/** Observes [liveData] for as long as this view model lives. */
fun <T> com.torveria.duapp.modules.du_mall_common.utils.vm.AbsViewModel.listenResponseObserve(
    liveData: LiveData<ApiResult<T>>,
    observer: (ApiResult<T>) -> Unit
) {
    liveData.observe(viewModelLifecycleOwner, Observer { observer(it) })
}

private fun <T> LiveData<T>.observeWith(owner: LifecycleOwner?, observer: Observer<T>) {
    if (owner == null) observeForever(observer) else observe(owner, observer)
}

private fun <T> ApiResult<T>?.dispatchTo(
    onLoading: (() -> Unit)?,
    onSuccess: ((ApiResult.Success<T>) -> Unit)?,
    onError: ((ApiResult.ErrorResult) -> Unit)?
) {
    when (this) {
        is ApiResult.Success -> onSuccess?.invoke(this)
        is ApiResult.ErrorResult -> onError?.invoke(this)
        ApiResult.Loading, is ApiResult.PageLoading, is ApiResult.LoadingWithState -> onLoading?.invoke()
        else -> Unit
    }
}

/** Calls [onSuccess] with each Success; without an owner it observes forever (view models). */
fun <T> LiveData<ApiResult<T>>.observeSuccess(owner: LifecycleOwner? = null, onSuccess: (ApiResult.Success<T>) -> Unit) {
    observeWith(owner, Observer { it.dispatchTo(null, onSuccess, null) })
}

@JvmName("observeSuccessOf")
fun <T> observeSuccess(livedata: LiveData<ApiResult<T>>, owner: LifecycleOwner? = null, onSuccess: (ApiResult.Success<T>) -> Unit) =
    livedata.observeSuccess(owner, onSuccess)

@JvmName("observeSuccessOf")
fun <T> observeSuccess(livedata: LiveData<ApiResult<T>>, onSuccess: (ApiResult.Success<T>) -> Unit) =
    livedata.observeSuccess(null, onSuccess)

/** Calls onStart while loading, onSuccess with each Success and onError with each ErrorResult. */
fun <T> LiveData<ApiResult<T>>.observeResult(
    owner: LifecycleOwner? = null,
    onStart: () -> Unit = {},
    onSuccess: (ApiResult.Success<T>) -> Unit = {},
    onError: (ApiResult.ErrorResult) -> Unit = {}
) {
    observeWith(owner, Observer { it.dispatchTo(onStart, onSuccess, onError) })
}

@JvmName("observeResultOf")
fun <T> observeResult(
    liveData: LiveData<ApiResult<T>>,
    owner: LifecycleOwner? = null,
    onStart: () -> Unit = {},
    onError: (ApiResult.ErrorResult) -> Unit = {},
    onSuccess: (ApiResult.Success<T>) -> Unit = {}
) = liveData.observeResult(owner, onStart, onSuccess, onError)

@JvmName("observeResultOf")
fun <T> observeResult(liveData: LiveData<ApiResult<T>>, onSuccess: (ApiResult.Success<T>) -> Unit) =
    liveData.observeResult(null, onSuccess = onSuccess)

/**
 * Page form of observeResult: onLoading (or onRetry) while loading, success (or onSuccess) with each
 * Success, onError with each ErrorResult.
 */
fun <T> observePageResult(
    liveResult: LiveData<ApiResult<T>>,
    activity: LifecycleOwner?,
    onLoading: () -> Unit = {},
    success: ((ApiResult.Success<T>) -> Unit)? = null,
    onError: (ApiResult.ErrorResult) -> Unit = {},
    onRetry: (() -> Unit)? = null,
    onSuccess: ((ApiResult.Success<T>) -> Unit)? = null
) {
    liveResult.observeWith(activity, Observer {
        it.dispatchTo({ onLoading(); onRetry?.invoke() }, { result -> success?.invoke(result); onSuccess?.invoke(result) }, onError)
    })
}

fun <T> observePageResult(liveResult: LiveData<ApiResult<T>>, onSuccess: (ApiResult.Success<T>) -> Unit) =
    observePageResult(liveResult, null, success = onSuccess)

/** Calls [onFinish] with each ResultState.Finish. */
fun LiveData<ResultState>.observeLoadStatus(activity: LifecycleOwner?, onFinish: (ResultState.Finish) -> Unit) {
    observeWith(activity, Observer { if (it is ResultState.Finish) onFinish(it) })
}

@JvmName("observeLoadStatusOf")
fun observeLoadStatus(liveResult: LiveData<ResultState>, activity: LifecycleOwner?, onFinish: (ResultState.Finish) -> Unit) =
    liveResult.observeLoadStatus(activity, onFinish)

/** A request has come to an end: it succeeded, failed or came back empty (no longer loading). */
fun ApiResult<*>?.isLoadComplete(): Boolean =
    this is ApiResult.Success || this is ApiResult.ErrorResult || this is ApiResult.Empty
