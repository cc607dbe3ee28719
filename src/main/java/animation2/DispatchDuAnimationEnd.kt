package animation2

/**
 * The end of a playback, told as the vap engine tells it on completion: every listener hears
 * onError(null), then the view's error callback gets null.
 */
class DispatchDuAnimationEnd(private val engine: PeldalioPlayerEngine) : Runnable {
    override fun run() {
        val view = engine.animationView
        for (listener in view.animationListeners) {
            listener.onError(null)
        }
        view.mWorkProcessCallback.notifyError(null)
    }
}
