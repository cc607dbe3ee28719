package animation2

import com.torveria.duapp.libs.animation.DuAnimationError

/**
 * A player status change, reported like a player error: every listener hears onFailed, then the
 * view's error callback gets the same error. The status map is the message.
 */
class AnimationErrorTask(
    private val engine: PeldalioPlayerEngine,
    private val status: Map<*, *>?,
) : Runnable {
    override fun run() {
        val view = engine.animationView
        val error = DuAnimationError("DuPeldalioPlayer：status $status")
        for (listener in view.animationListeners) {
            listener.onFailed(error)
        }
        view.mWorkProcessCallback.notifyError(error)
    }
}
