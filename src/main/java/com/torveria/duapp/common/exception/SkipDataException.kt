package com.torveria.duapp.common.exception

/**
 * A failure while the skip (splash advert) data is handled; the message holds the data as JSON.
 */
class SkipDataException(message: String?, cause: Throwable) : Exception(message, cause)
