/*
 * Maps each incoming value through mapper and pushes the result to owner only on the first call or
 * when it differs, by equals, from the last mapped value.
 */
package com.torveria.duapp.libs.du_component.util

internal class FunctionMappedUpdater(
    private val mapper: (Any?) -> Any?,
    private val owner: FunctionMappedLiveData
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val mappedValue = mapper(value)
        if (owner.mappedValue == noValue || owner.mappedValue != mappedValue) {
            owner.mappedValue = mappedValue
            owner.value = mappedValue
        }
    }
}
