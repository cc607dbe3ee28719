/*
 * Forwards each value to owner, except that while owner.skipped is true one value is dropped and
 * the flag cleared.
 */
package com.torveria.duapp.libs.du_component.util

internal class SkipInitialValueFunction(
    private val owner: SkipInitialValueLiveData
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (owner.skipped) {
            owner.skipped = false
        } else {
            owner.value = value
        }
    }
}
