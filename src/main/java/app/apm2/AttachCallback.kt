package app.apm2

/** A running APM task that a later activity start hands on to (AppStartupTracker triggers it). */
interface AttachCallback {
    fun trigger()
}
