package com.torveria.duapp.hawk.render

/**
 * An exception carrying an error [code] and a [details] object besides its message.
 */
class HawkException(
    val code: String?,
    message: String?, details: Any
) : RuntimeException(message) {
    /**
     * Stored as given; unlike code, details cannot be null.
     */
    val details: Any

    init {
        this.details = details
    }

    companion object
}
