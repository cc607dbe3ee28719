/*
 * On each call, passes the current, possibly null, values of source1 and source2 to combiner and
 * stores the result in target only when it differs by equals from target's value.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import androidx.lifecycle.LiveData

internal class LiveDataHelperMapBlock1<T_1, T_2, T_NEW>(
    private val combiner: (T_1?, T_2?) -> T_NEW,
    private val source1: LiveData<T_1>,
    private val source2: LiveData<T_2>,
    private val target: FixMediatorLiveData<T_NEW>
) : () -> Unit {
    override fun invoke() {
        val next = combiner(source1.value, source2.value)
        if (next != target.value) {
            target.value = next
        }
    }
}
