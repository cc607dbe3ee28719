/*
 * Alpha fade helpers built on ViewPropertyAnimator, each handing AlphaAnimatorListener the view,
 * the target alpha and a completion lambda. fadeIn and fadOut run 300 ms fades that end by setting
 * the visibility. animateAlphaSuspend suspends the caller until a 200 ms fade on a
 * DynamicIslandProgressBar completes.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.view.View
import com.torveria.duapp.modules.du_mall_common.photo.dynamicIsland.view.DynamicIslandProgressBar
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resuming a continuation that has already been resumed throws IllegalStateException, so the
 * isActive check makes a late or repeated completion, or one after cancellation, a no-op.
 */
fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) {
        resumeWith(Result.success(value))
    }
}

fun View.fadeIn() {
    // 显示动画结束后的状态
    val endState = { visibility = View.VISIBLE }
    // The view is made visible at alpha 0 before animating, so it appears from transparent instead
    // of flashing at full opacity first.
    visibility = View.VISIBLE
    alpha = 0f
    val onAnimationEnd = { endState() }
    alpha = 0f
    animate().alpha(1f)
        .setDuration(300)
        .setListener(AlphaAnimatorListener(this, 1f, onAnimationEnd))
        .start()
}

/** The counterpart of fadeIn: fades to transparent over 300 ms, then the view is GONE. */
fun View.fadOut() {
    val onAnimationEnd = { visibility = View.GONE }
    animate().alpha(0f)
        .setDuration(300)
        .setListener(AlphaAnimatorListener(this, 0f, onAnimationEnd))
        .start()
}

suspend fun DynamicIslandProgressBar.animateAlphaSuspend(
    from: Float,
    to: Float
) = suspendCancellableCoroutine<Unit> { continuation ->
    val resumeOnce = ResumeOnceContinuation(continuation)
    // The listener calls this completion lambda at the end of the fade, and it resumes the
    // suspended caller with Unit.
    val endState = { resumeOnce.resumeIfActive(Unit) }
    // The alpha is set to from first, so the fade always starts from the requested value rather
    // than the current one.
    alpha = from
    animate().alpha(to).setDuration(200)
        .setListener(
            AlphaAnimatorListener(
                this,
                to,
                endState
            )
        )
        .start()
    // If the coroutine is cancelled, the running animation is stopped and alpha is forced to 0, so
    // the bar ends transparent whatever to was.
    resumeOnce.invokeOnCancellation { _ ->
        animate().cancel()
        alpha = 0f
    }
}
