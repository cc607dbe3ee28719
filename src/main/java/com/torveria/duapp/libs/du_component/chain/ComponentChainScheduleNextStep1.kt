/*
 * A callable whose invoke does nothing and always returns null.
 */
package com.torveria.duapp.libs.du_component.chain

internal class ComponentChainScheduleNextStep1 protected constructor() : () -> Any? {
    override fun invoke(): Any? {
        return null
    }

}
