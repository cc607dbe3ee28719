/*
 * Supplier that returns null whenever it is invoked.
 */
package com.torveria.duapp.libs.du_component.base

object TargetViewModel1 : (() -> Nothing?) {

    override fun invoke(): Nothing? = null
}
