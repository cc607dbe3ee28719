/*
 * Reads property from each incoming value and sets it on owner only on the first call or when it
 * differs, by equals, from the previous read.
 */
package com.torveria.duapp.libs.du_component.util

import kotlin.reflect.KProperty1

internal class PropertyMappedUpdater(
    private val property: KProperty1<Any?, Any?>,
    private val owner: PropertyMappedLiveData
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val mappedValue = property.get(value)
        if (owner.mappedValue == noValue || owner.mappedValue != mappedValue) {
            owner.mappedValue = mappedValue
            owner.value = mappedValue
        }
    }
}
