/*
 * Stateless no-argument function that returns null on every invocation.
 */
package com.torveria.duapp.libs.du_component.base

internal object CreateViewModelNullKey : () -> Nothing? {
    override fun invoke(): Nothing? = null

}
