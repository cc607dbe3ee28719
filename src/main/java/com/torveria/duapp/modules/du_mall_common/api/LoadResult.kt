/*
 * Connects ApiResult values from LiveData and Flow to loading, success and failure callbacks, and
 * unwraps server responses into data or an exception. The ApiResult LiveData observers pass each
 * value to dispatchResult, which picks one callback per value. The Flow operators either re-emit
 * every result while running a side effect (toasts, progress dialogs, hooks) or keep only Success
 * data. toLoadResultFlow puts Loading first, so a progress dialog opens at the start and is
 * dismissed by the next non-Loading value.
 */
package com.torveria.duapp.modules.du_mall_common.api

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.depositv2.module.apply.fragment.DialogObserver
import app.dialog.DialogHelper
import config.AppConfig2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**
 * Error codes that withErrorMsgToast does not toast by default.
 */
@JvmField
val noToastCodes: List<Int> = listOf(-1024, 401, 403, -100, -500, -550)

@Throws(ServerIllegalStateException::class)
fun <T> BaseResponse<T>.unwrapResponse(): T? {
    // Only status 200 counts as success, and it may still return null data. Any other status
    // throws with that status and the message, a null message becoming an empty string.
    if (status in intArrayOf(200)) {
        return data
    } else {
        throw ServerIllegalStateException(status, msg ?: "")
    }
}

/**
 * Null for a null receiver and for any result that is not an ErrorResult.
 */
val ApiResult<*>?.errorMessage: String?
    get() = (this as? ApiResult.ErrorResult)?.msg

/**
 * A Success whose data is null gives false.
 */
fun <T> ApiResult<T?>?.isSuccessWithData() = this is ApiResult.Success && data != null

fun <T> ApiResult<T?>?.getSuccessData(): T? = (this as? ApiResult.Success)?.data

/**
 * Same check as isSuccessWithData, but it accepts a result of any type argument.
 */
fun ApiResult<*>?.hasSuccessData(): Boolean {
    return this is ApiResult.Success && data != null
}

fun <T : Any?> LiveData<ApiResult<T>>.observeLoadResult(
    owner: LifecycleOwner,
    onLoading: () -> Unit = {},
    onSuccess: (ApiResult.Success<T>) -> Unit,
    onFailure: (ApiResult.ErrorResult) -> Unit = {}
) {
    // The observer follows the owner's lifecycle; each value goes through dispatchResult.
    observe(owner, Observer {
        it.dispatchResult(onLoading, onSuccess, onFailure)
    })
}

/** The same as LiveData.observeLoadResult, with the live data passed first. */
@JvmName("observeLoadResultOf")
fun <T : Any?> observeLoadResult(
    liveData: LiveData<ApiResult<T>>,
    owner: LifecycleOwner,
    onLoading: () -> Unit = {},
    onSuccess: (ApiResult.Success<T>) -> Unit,
    onFailure: (ApiResult.ErrorResult) -> Unit = {}
) = liveData.observeLoadResult(owner, onLoading, onSuccess, onFailure)

/** For observers without a lifecycle owner, such as a ViewModel: observes forever. */
fun <T : Any?> LiveData<ApiResult<T>>.observeLoadResult(
    onSuccess: (ApiResult.Success<T>) -> Unit,
    onFailure: (ApiResult.ErrorResult) -> Unit = {}
) = observeForeverResult({}, onSuccess, onFailure)

/** For view models without a lifecycle owner: observes forever. */
fun <T : Any?> LiveData<ApiResult<T>>.onLoadResult(
    onSuccess: (ApiResult.Success<T>) -> Unit,
    onError: (ApiResult.ErrorResult) -> Unit
) = observeForeverResult({}, onSuccess, onError)

fun LiveData<ResultState>.observeResultState(
    owner: LifecycleOwner,
    onStart: () -> Unit = {},
    onFinished: (ResultState.Finish) -> Unit
) {
    observe(owner, Observer {
        if (it is ResultState.Loading) {
            onStart()
        } else {
            // Every value that is not Loading is cast to Finish, so any other ResultState subtype
            // throws here.
            onFinished(it as ResultState.Finish)
        }
    })
}

fun <T : Any?> LiveData<ApiResult<T>>.observeForeverResult(
    onLoading: () -> Unit = {},
    onSuccess: (ApiResult.Success<T>) -> Unit,
    onFailure: (ApiResult.ErrorResult) -> Unit = {}
) {
    // No reference to this observer is kept, so it cannot be removed through this function.
    observeForever(DialogObserver({ result: ApiResult<T>? ->
        if (result != null) {
            result.dispatchResult(onLoading, onSuccess, onFailure)
        }
    }, 1))
}

fun <T> ApiResult<out T>?.dispatchResult(
    onLoading: () -> Unit,
    onSuccess: (ApiResult.Success<T>) -> Unit,
    onFailure: (ApiResult.ErrorResult) -> Unit,
) {
    // Checks run in this order: null or Loading, then error, then Success with data. Success(null)
    // fails the last check, so it calls no callback at all.
    if (this == ApiResult.Loading || this == null) {
        onLoading()
    } else if (this is ApiResult.ErrorResult) {
        onFailure(this)
    } else if (this.isSuccessWithData()) {
        onSuccess(this as ApiResult.Success<T>)
    }
}

/** The result flow of one load: Loading first, then what the request gives. */
fun <T> Flow<ApiResult<T>>.toLoadResultFlow(): Flow<ApiResult<T>> = onStart { emit(ApiResult.Loading) }

/** Runs [action] with the data of each successful result that carries data. */
fun <T> Flow<ApiResult<T>>.onLoadSuccess(action: suspend (T) -> Unit): Flow<ApiResult<T>> =
    onEach { result ->
        if (result is ApiResult.Success) result.data?.let { action(it) }
    }

/** Runs [action] with the code and message of each error result. */
fun <T> Flow<ApiResult<T>>.onLoadError(action: (code: Int, msg: String?) -> Unit): Flow<ApiResult<T>> =
    onEach { result ->
        if (result is ApiResult.ErrorResult) action(result.code, result.errorMessage)
    }

/**
 * Same effect as onLoadError, but for a flow of results of any type.
 */
fun Flow<ApiResult<*>>.onError(action: (code: Int, errorMsg: String?) -> Unit): Flow<ApiResult<*>> =
    onEach {
        if (it is ApiResult.ErrorResult) {
            action(it.code, it.errorMessage)
        }
    }

/**
 * Every result is re-emitted unchanged. function finishes before downstream sees a Success with
 * non-null data.
 */
inline fun <T : Any> Flow<ApiResult<T>>.onSuccessNotNull(crossinline function: suspend (T) -> Unit): Flow<ApiResult<out T?>> =
    transform {
        if (it is ApiResult.Success && it.data != null) {
            function(it.data)
        }
        emit(it)
    }

// Codes outside ignoreCodes are always toasted; codes inside only when shouldIgnore rejects them and the flag is on.
fun Flow<ApiResult<*>>.withErrorMsgToast(
    ignoreCodes: List<Int> = noToastCodes,
    shouldIgnore: (ApiResult.ErrorResult) -> Boolean = { false }
): Flow<ApiResult<*>> =
    onEach {
        // Values that are not errors pass through with no toast.
        val error = it as? ApiResult.ErrorResult
        if (error != null) {
            // With the default list, code 500 is toasted. Code 401 is toasted only when
            // shouldIgnore returns false and AppConfig2.toastFilteredErrors is on.
            if (error.code !in ignoreCodes) {
                ToastUtils.showToast(error.msg)
            } else if (!shouldIgnore(error) && AppConfig2.toastFilteredErrors) {
                ToastUtils.showToast(error.msg)
            }
        }
    }

fun Flow<ApiResult<*>>.withProgressDialog(context: Context, showDialog: Boolean): Flow<ApiResult<*>> =
    onEach {
        // When showDialog is false, no dialog calls are made.
        if (showDialog) {
            if (it is ApiResult.Loading) {
                DialogHelper.showProgressDialog(context)
            } else {
                DialogHelper.dismissProgressDialog(context)
            }
        }
    }

inline fun Flow<ApiResult<*>>.onLoading(crossinline action: suspend () -> Unit): Flow<ApiResult<*>> =
    transform {
        // action finishes before the Loading value is emitted downstream.
        if (it is ApiResult.Loading) {
            action()
        }
        emit(it)
    }

inline fun <T> Flow<ApiResult<*>>.onSuccess(crossinline action: suspend (data: T?) -> Unit): Flow<ApiResult<*>> =
    transform {
        if (it is ApiResult.Success<*>) {
            // Runs for every Success, including one with null data, which passes null to action.
            action(it.data as? T)
        }
        emit(it)
    }

fun <T> Flow<ApiResult<T>>.successData(): Flow<T?> = transform {
    // Loading and error values are dropped. A Success with null data emits null.
    if (it is ApiResult.Success<T>) emit(it.data)
}

fun <T> Flow<ApiResult<T>>.successDataNotNull(): Flow<T> = transform {
    // A Success with null data is dropped as well, so the flow carries only non-null values.
    if (it is ApiResult.Success<T> && it.data != null) emit(it.data!!)
}

fun <T> Flow<ApiResult<T>>.successDataWithCache(): Flow<Pair<Boolean, T?>> = transform {
    // The pair's first value is the success's isCache flag, its second the data, which may be
    // null.
    if (it is ApiResult.Success<T>) emit(Pair(it.isCache, it.data))
}

/*
 * The data of a Success, else null, under the LoadResultKt names the Java callers use
 * (ApiResultExtensions.kt holds the same for Kotlin).
 */
@JvmName("getOrNull")
fun <T> loadResultOrNull(result: ApiResult<T>?): T? = result.dataOrNull()

/**
 * Gives the same result as getOrNull, under the Java name dataOrNull.
 */
@JvmName("dataOrNull")
fun <T> loadResultDataOrNull(result: ApiResult<T>?): T? = result.dataOrNull()

/**
 * A third Java name, getData, for the same lookup.
 */
@JvmName("getData")
fun <T> loadResultGetData(result: ApiResult<T>?): T? = result.dataOrNull()
