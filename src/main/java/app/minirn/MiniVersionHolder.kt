package app.minirn

/**
 * Names the next mini session for MiniEnvironment.nextSessionId: set when the new runtime is
 * installed; a null answer leaves the id to MiniEnvironment's own counter.
 */
object MiniVersionHolder {
    @JvmStatic
    var nameProvider: (() -> String?)? = null
}
