/*
 * Callback with no arguments whose invoke does nothing and returns Unit.
 */
package com.torveria.duapp.libs.animation

internal class DuAnimationDownload2 : Function0<Unit> {

    override fun invoke() {}
}
