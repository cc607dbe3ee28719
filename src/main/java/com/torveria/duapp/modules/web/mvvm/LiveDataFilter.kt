/*
 * Forwards a value into the target MediatorLiveData only when predicate accepts it; rejected
 * values are dropped.
 */
package com.torveria.duapp.modules.web.mvvm

import androidx.lifecycle.MediatorLiveData

internal class LiveDataFilter(private val predicate: (Any?) -> Boolean, private val target: MediatorLiveData<Any?>)
    : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        if (predicate(item)) {
            target.value = item
        }
    }
}
