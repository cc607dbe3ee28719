/*
 * Turns Android Animator playback into suspending calls so animations can be chained in order
 * inside a coroutine. animate registers an end listener, starts the animator and suspends until
 * the listener resumes it on end or cancel. Cancelling the coroutine removes the listener and
 * cancels the animator. animateTogether launches one child per animator and waits for all of them.
 */
package com.torveria.duapp.modules.mall_seller.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 动画队列的协程作用域。
 */
class AnimationSequenceScope internal constructor(private val scope: CoroutineScope) {

    /**
     * 播放[animator]并挂起，同 [Animator.animate]。
     */
    @JvmName("animateAnimator")
    suspend fun animate(animator: Animator) = animator.animate()

    /**
     * 播放[Animator]并挂起，直到动画结束或被取消；作用域已失效时直接返回。
     */
    suspend fun Animator.animate() {
        // If the owning scope is already cancelled, nothing is started.
        if (!scope.isActive) {
            return
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            val listener = AnimationEndListener(continuation, this@AnimationSequenceScope)
            addListener(listener)
            // The listener is detached before cancel() so the cancel and end callbacks do not try
            // to resume an already cancelled continuation.
            continuation.invokeOnCancellation {
                removeListener(listener)
                cancel()
            }

            // Started only after the listener and the cancellation handler are registered, so an
            // end callback fired during start() is still seen.
            start()
        }
    }

    /**
     * 同时播放[animators]，挂起直到全部动画结束；作用域已失效时直接返回。
     */
    suspend fun animateTogether(vararg animators: Animator) {
        if (!scope.isActive) {
            return
        }

        // coroutineScope returns only when every child finishes and cancels all children if any
        // fails; with no animators it returns at once.
        coroutineScope {
            animators.map { animator ->
                async {
                    animator.animate()
                }
            }.awaitAll()
        }
    }

    /**
     * Animator.cancel() reports both cancel and end, so each callback removes itself and checks
     * isActive so that only the first one resumes.
     */
    private class AnimationEndListener(
        private val continuation: CancellableContinuation<Unit>,
        private val scope: AnimationSequenceScope
    ) : AnimatorListenerAdapter() {

        override fun onAnimationCancel(animation: Animator) {
            animation.removeListener(this)

            // A second resume throws IllegalStateException, which is swallowed here.
            if (continuation.isActive) {
                try {
                    with(scope) {
                        if (continuation.isActive) {
                            continuation.resume(Unit)
                        }
                    }
                } catch (_: IllegalStateException) {
                    // noop
                }
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            animation.removeListener(this)

            if (continuation.isActive) {
                try {
                    with(scope) {
                        if (continuation.isActive) {
                            continuation.resume(Unit)
                        }
                    }
                } catch (_: IllegalStateException) {
                    // noop
                }
            }
        }
    }
}
