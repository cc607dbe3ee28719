package app.enhancer

/**
 * The state that ThreadSuspendEnhancer and the stack sampler share: whether the enhancer has run,
 * which threads the hook covers ("all" or "target"), and whether the hook took.
 */
object ThreadSuspendState {
    @JvmField
    val lock = Any()

    @JvmField
    @Volatile
    var hookEnabled: Boolean = false

    @JvmField
    @Volatile
    var hookThreadMode: String = "target"

    @JvmField
    @Volatile
    var suspendHooked: Boolean = false
}
