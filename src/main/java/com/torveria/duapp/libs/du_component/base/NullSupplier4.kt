/*
 * A function object that takes no input and always returns null.
 */
package com.torveria.duapp.libs.du_component.base

object NullSupplier4 : () -> Void? {
    override fun invoke(): Void? {
        return null
    }
}
