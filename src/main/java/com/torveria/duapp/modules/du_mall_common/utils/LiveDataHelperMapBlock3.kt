/*
 * On each call, reads the current, possibly null, values of all four sources, combines them, and
 * stores the result in target only when it differs by equals from target's value; for example, a
 * combiner result equal to the stored value causes no write.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import androidx.lifecycle.LiveData

internal class LiveDataHelperMapBlock3<T_1, T_2, T_3, T_4, T_NEW>(
    private val combiner: (T_1?, T_2?, T_3?, T_4?) -> T_NEW,
    private val source1: LiveData<T_1>,
    private val source2: LiveData<T_2>,
    private val source3: LiveData<T_3>,
    private val source4: LiveData<T_4>,
    private val target: FixMediatorLiveData<T_NEW>
) : () -> Unit {
    override fun invoke() {
        val next = combiner(source1.value, source2.value, source3.value, source4.value)
        if (next != target.value) {
            target.value = next
        }
    }
}
