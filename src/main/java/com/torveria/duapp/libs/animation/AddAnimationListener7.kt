/*
 * Callback taking a DuAnimationError; invoking it ignores the error and returns.
 */
package com.torveria.duapp.libs.animation

internal class AddAnimationListener7 : Function1<DuAnimationError, Unit> {
    override fun invoke(p1: DuAnimationError) {
    }
}
