package app.callback

/** A module view that hears back from its module; the default does nothing. */
interface ModuleViewCallback {
    fun onModuleViewCallback() {}
}
