/*
 * Records one tracked event and, at construction, requires an error exactly when the result is
 * FAIL.
 */
package raltavex

import com.torveria.duapp.modules.rn.base.observability.MiniTrackResult

data class RaltaVexEvent(
    @JvmField val eventName: String,
    @JvmField val result: MiniTrackResult? = null,
    @JvmField val durationMs: Long? = null,
    @JvmField val context: MiniRuntimeInfo,
    @JvmField val error: RaltaVexError? = null,
    @JvmField val extras: Map<String, String>,
) {
    /**
     * A null result counts as not failed, so it must carry no error.
     */
    init {
        val isFailed = result == MiniTrackResult.FAIL
        require(isFailed == (error != null)) {
            "Failed event must contain RaltaVexError, and " +
                "successful/start event must not contain it"
        }
    }
}
