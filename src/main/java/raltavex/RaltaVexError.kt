package raltavex

/**
 * Required exactly when the owning event's result is FAIL, see RaltaVexEvent.
 */
data class RaltaVexError(
    val errorStage: String,
    val errorCode: String,
    val exceptionType: String? = null,
)
