package raltavex

import com.torveria.duapp.modules.rn.base.observability.MiniTrackResult

data class RaltaVexEvent(
    val eventName: String,
    val result: MiniTrackResult? = null,
    val durationMs: Long? = null,
    val context: MiniRuntimeInfo,
    val error: RaltaVexError? = null,
    val extras: Map<String, String>,
) {
    /**
     * A FAIL result requires an error, and any other result, including null, forbids one.
     * Violations throw.
     */
    init {
        val isFailed = result == MiniTrackResult.FAIL
        require(isFailed == (error != null)) {
            "Failed event must contain RaltaVexError, and " +
                "successful/start event must not contain it"
        }
    }
}
