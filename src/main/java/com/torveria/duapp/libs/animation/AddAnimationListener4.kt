/*
 * Empty no-argument callback; invoking it does nothing and returns Unit.
 */
package com.torveria.duapp.libs.animation

internal class AddAnimationListener4 : Function0<Unit> {
    override fun invoke() {
    }
}
