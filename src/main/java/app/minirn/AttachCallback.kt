package app.minirn

import com.torveria.duapp.modules.rn.runtime.NewRuntimeRoutingState
import rn.degrade.RnDegradeGuard
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Decides whether a mini opens on the new runtime (MiniRuntimeEnvironment's router): its switch,
 * the launcher and degrade guard attached at install, and the failures that degrade it to the
 * legacy runtime for this app version.
 */
class AttachCallback {

    /** Set from the remote switch at start; off until then. */
    val newRuntimeEnabled = AtomicBoolean(false)

    @Volatile
    private var launcher: MiniNavigator? = null

    @Volatile
    private var degradeGuard: RnDegradeGuard? = null

    fun attach(launcher: MiniNavigator, degradeGuard: RnDegradeGuard) {
        this.degradeGuard = degradeGuard
        this.launcher = launcher
    }

    fun getRoutingState(): NewRuntimeRoutingState = when {
        !newRuntimeEnabled.get() -> NewRuntimeRoutingState.DISABLED_BY_SWITCH
        launcher == null -> NewRuntimeRoutingState.NOT_INSTALLED
        degradeGuard?.isDegradedSynchronized() == true -> NewRuntimeRoutingState.DEGRADED_TO_LEGACY
        else -> NewRuntimeRoutingState.ROUTABLE
    }

    /** Only a routable runtime hands out its launcher; otherwise callers use the legacy runtime. */
    fun getLauncher(): MiniNavigator? =
        if (getRoutingState() == NewRuntimeRoutingState.ROUTABLE) launcher else null

    /** One more new-runtime failure; at [threshold] failures the guard degrades to legacy. */
    fun recordNewRuntimeFailure(threshold: Int) {
        degradeGuard?.onEvent(threshold)
    }
}
