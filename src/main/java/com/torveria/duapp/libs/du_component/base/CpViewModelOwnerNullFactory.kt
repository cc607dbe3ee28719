/*
 * Stateless singleton function that ignores nothing and yields null each time.
 */
package com.torveria.duapp.libs.du_component.base

internal object CpViewModelOwnerNullFactory : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
