/*
 * Error callback that ignores the DuAnimationError it receives and does nothing.
 */
package com.torveria.duapp.libs.animation

internal class DuAnimationDownload1 : Function1<DuAnimationError, Unit> {

    override fun invoke(error: DuAnimationError) {}
}
