/*
 * Creates a fresh InstanceHashHolder on each invoke rather than reusing one.
 */
package com.torveria.duapp.libs.du_component.base

internal class InstanceHashHolderFactory : () -> Any {
    override fun invoke(): Any {
        return InstanceHashHolder()
    }
}
