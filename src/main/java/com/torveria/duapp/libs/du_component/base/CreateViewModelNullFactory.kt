/*
 * Singleton function object whose invoke always returns null, nothing else.
 */
package com.torveria.duapp.libs.du_component.base

internal object CreateViewModelNullFactory : () -> Nothing? {
    override fun invoke(): Nothing? = null

}
