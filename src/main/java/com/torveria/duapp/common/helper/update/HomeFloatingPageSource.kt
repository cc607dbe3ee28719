/*
 * Supplies the fixed page-source value given to floating download callbacks.
 */
package com.torveria.duapp.common.helper.update

internal object HomeFloatingPageSource : () -> Any {
    override fun invoke(): Any = "home_floating"
}
