/*
 * Combines two LiveData sources through combiner and emits only after both sides have a non-null
 * value; after that, an update on either side recombines with the other side's latest value.
 */
package com.torveria.duapp.modules.web.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CoupleLiveData<T, V, R>(leftSource: LiveData<T>, rightSource: LiveData<V>, val combiner: (T, V) -> R) : MediatorLiveData<R>() {

    private var leftValue: T? = null
    private var rightValue: V? = null

    init {
        addSource(leftSource) { left ->
            leftValue = left
            (rightValue)?.let {
                value = combiner(left, it)
            }
        }
        addSource(rightSource) { right ->
            rightValue = right
            (leftValue)?.let {
                value = combiner(it, right)
            }
        }
    }
}
