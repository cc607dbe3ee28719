package com.torveria.duapp.libs.zenreTia.exception

/** Base of the on-device model engine's errors; [errorType] names the kind in reports. */
open class ZenreTiaException(
    message: String? = null,
    cause: Throwable? = null,
    open val errorType: String? = null
) : Exception(message, cause)
