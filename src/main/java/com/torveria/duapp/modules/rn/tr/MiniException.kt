package com.torveria.duapp.modules.rn.tr

/** A failure to load a mini's bundle, with the error that caused it (reported as the page exception). */
class MiniException(message: String, cause: Throwable?) : Exception(message, cause)

/** A bundle file whose digest does not match its secret (MiniError.ValidateFail). */
class ValidateException(message: String) : Exception(message)
