/*
 * Singleton no-argument function whose only possible result is null.
 */
package com.torveria.duapp.libs.du_component.base

internal object CpViewModelNullKey : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
