package animation2

/**
 * Reports the player's progress (current and total, as the player gives them) to the view's
 * listeners, then to its optional progress callback, on the main looper.
 */
class AnimationProgressTask(
    private val total: Long,
    private val current: Long,
    private val engine: PeldalioPlayerEngine,
) : Runnable {
    override fun run() {
        val view = engine.animationView
        for (listener in view.animationListeners) {
            listener.onProgress(current.toInt(), total.toInt())
        }
        view.mWorkProcessCallback.progressCallback?.invoke(current.toInt(), total.toInt())
    }
}
