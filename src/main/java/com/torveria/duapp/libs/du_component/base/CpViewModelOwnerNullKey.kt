/*
 * No-argument singleton function; its Nothing? return type permits only null.
 */
package com.torveria.duapp.libs.du_component.base

internal object CpViewModelOwnerNullKey : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
