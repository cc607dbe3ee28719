package app.minirn

/**
 * Hears each failure of the new RN runtime; [threshold] is the failure count at which the runtime
 * degrades to the legacy one (RnDegradeGuard).
 */
interface MiniEventListener {
    fun onEvent(threshold: Int)
}
