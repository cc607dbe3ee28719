package raltavex

/**
 * Required exactly when the owning event's result is FAIL, see RaltaVexEvent.
 */
data class RaltaVexError(
    @JvmField val errorStage: String,
    @JvmField val errorCode: String,
    @JvmField val exceptionType: String? = null,
)
