/*
 * Holds the inputs for one trigger request: scene type, activity, parameters, callbacks, a timeout
 * and two behaviour flags. trackModel is always QsnTrackModel.empty. Equality and hashing depend
 * only on sceneType and params, so requests that differ in any other field compare equal.
 */
package app.qsn.track

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.qsn_common.model.QsnTrackModel

class QsnTrackParams @JvmOverloads constructor(
    @JvmField val sceneType: Int,
    val activity: FragmentActivity?,
    @JvmField val params: Map<String, Any> = emptyMap(),
    val callback: app.seller.trigger.TriggerHandlerFactory? = null,
    hook: HookResponseFactory? = null,
    timeoutMillis: Long = 0,
    /** A silent trigger releases an earlier duplicate task instead of being dropped. */
    val silent: Boolean = false,
    /** Forces the trigger config to be fetched again before showing. */
    val inspectNotShowTimes: Boolean = false
) {
    val trackModel: QsnTrackModel
    val hook: HookResponseFactory?
    val resolved = false
    val cancelled = false
    val useCurrent = false
    val timeoutMillis: Long

    init {
        trackModel = QsnTrackModel.empty
        this.hook = hook
        this.timeoutMillis = timeoutMillis
    }

    /**
     * activity, callback, hook, timeout and both flags are ignored here, so such requests count as
     * duplicates.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as QsnTrackParams
        return sceneType == that.sceneType && params == that.params
    }

    override fun hashCode(): Int {
        // Matches equals. Example: sceneType 2 with an empty map gives 31 * 2 + 0 = 62.
        return 31 * sceneType + params.hashCode()
    }
}
