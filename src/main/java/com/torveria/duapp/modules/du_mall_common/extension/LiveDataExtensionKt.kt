@file:JvmName("LiveDataExtensionKt")

package com.torveria.duapp.modules.du_mall_common.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.event2.ScEventListener
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult

inline fun <T> LiveData<T>.observeSafely(
    owner: LifecycleOwner,
    crossinline action: (T) -> Unit
) {
    observe(owner, Observer { action(it) })
}

fun <T> LiveData<ApiResult<T>>.observeViewController(
    owner: LifecycleOwner,
    contrl: ScEventListener,
    onSuccess: ((ApiResult.Success<T>) -> Unit)?
) {
    // When onSuccess is null, a lambda calling contrl.onLoadMore() is passed in its place.
    observeLoadResult(owner, { contrl.onRetry() }, onSuccess ?: { contrl.onLoadMore() }, { contrl.onRefresh2() })
}

/**
 * 不同的值才会通知给观察者
 */
fun <T> MutableLiveData<T>.setValueIfChanged(value: T?) {
    // Uses equals, so an equal value, including null over null, is not set and observers are not
    // notified.
    if (value != this.value) {
        this.value = value
    }
}

/** Observes the values that are not null; a null value is skipped. */
inline fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, crossinline action: (T & Any) -> Unit) {
    observe(owner, Observer { it?.let { value -> action(value) } })
}

/** Sets [value] at once on the main thread, and posts it from any other thread. */
fun <T> MutableLiveData<T>.updateValue(value: T) {
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) this.value = value else postValue(value)
}
