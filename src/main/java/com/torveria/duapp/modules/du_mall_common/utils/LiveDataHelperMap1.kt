/*
 * Applies transform to each value it receives and stores the result in target only when it
 * differs, by equals, from target's current value.
 */
package com.torveria.duapp.modules.du_mall_common.utils

internal class LiveDataHelperMap1<T, T_NEW>(
    private val transform: (T) -> T_NEW,
    private val target: FixMediatorLiveData<T_NEW>
) : (T) -> Unit {
    override fun invoke(value: T) {
        val transformed = transform(value)
        if (transformed != target.value) {
            target.value = transformed
        }
    }
}
