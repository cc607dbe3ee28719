@file:JvmName("StateLiveDataExt")

package com.torveria.duapp.libs.du_component.util

import androidx.lifecycle.LiveData
import kotlin.reflect.KProperty1

// The Kotlin forms of StateLiveDataKt's helpers (its Java body names classes that were split out
// as PropertyMapped*, FunctionMapped* and SkipInitialValue*).

/** Follows one property of each value; emits only when that property changes. */
@Suppress("UNCHECKED_CAST")
fun <T, R> LiveData<T>.mapProperty(property: KProperty1<T, R>): LiveData<R> {
    val result = PropertyMappedLiveData()
    val updater = PropertyMappedUpdater(property as KProperty1<Any?, Any?>, result)
    result.addSource(this) { updater(it) }
    return result as LiveData<R>
}

/** Follows mapper's result for each value of source; emits only when the result changes. */
@Suppress("UNCHECKED_CAST")
fun <T, R> mapProperty(source: LiveData<T>, mapper: (T) -> R): LiveData<R> {
    val result = FunctionMappedLiveData()
    val updater = FunctionMappedUpdater(mapper as (Any?) -> Any?, result)
    result.addSource(source) { updater(it) }
    return result as LiveData<R>
}

/** The same values, less the one a new observer gets first (the current state). */
@Suppress("UNCHECKED_CAST")
fun <T : Any> StateLiveData<T>.skipInitialValue(): LiveData<T> {
    val result = SkipInitialValueLiveData()
    result.skipped = true
    val skipper = SkipInitialValueFunction(result)
    result.addSource(this) { skipper(it) }
    return result as LiveData<T>
}

/** mapProperty(this, mapper), as an extension. */
fun <T, R> LiveData<T>.mapFunction(mapper: (T) -> R): LiveData<R> = mapProperty(this, mapper)

/** combiner(a, b) of both states, once each has a value, then on every change of either. */
fun <A : Any, B : Any, V : Any> MutableStateLiveData<A>.combine(
    other: MutableStateLiveData<B>,
    combiner: (A, B) -> V
): LiveData<V> = CombineStateLiveData(this, other, combiner)
