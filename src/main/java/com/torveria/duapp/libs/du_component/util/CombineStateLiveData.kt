/*
 * Merges two MutableStateLiveData sources through combiner, emitting once both have delivered a
 * value and again on each later change of either.
 */
package com.torveria.duapp.libs.du_component.util

import androidx.lifecycle.MediatorLiveData

internal class CombineStateLiveData<A : Any, B : Any, V : Any>(
    first: MutableStateLiveData<A>,
    second: MutableStateLiveData<B>,
    private val combiner: (A, B) -> V
) : MediatorLiveData<V>() {
    /**
     * noValue marks a source not yet seen, and each cache updates before the check.
     */
    private var firstValue: Any? = noValue
    private var secondValue: Any? = noValue

    init {
        addSource(first) { value ->
            firstValue = value
            if (value != noValue && secondValue != noValue) {
                val v = combiner(value, secondValue as B)
                setValue(v)
            }
        }

        addSource(second) { value ->
            secondValue = value
            if (firstValue != noValue && value != noValue) {
                val v = combiner(firstValue as A, value)
                setValue(v)
            }
        }
    }
}
