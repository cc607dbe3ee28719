package app.minirn

import com.torveria.duapp.modules.rn.bundle.model.MiniBundleLocalState

/**
 * Hands the new runtime's local bundle state to the old runtime (MiniEnvironment's keys): set when
 * the runtime is installed; it answers null while the new runtime is not routable.
 */
object MiniBundleStateHolder {
    @JvmStatic
    var localStateProvider: ((String) -> MiniBundleLocalState?)? = null
}
