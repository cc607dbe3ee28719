/*
 * Singleton function object taking no arguments that always returns null.
 */
package com.torveria.duapp.libs.du_component.base

internal object CpViewModelNullFactory : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
