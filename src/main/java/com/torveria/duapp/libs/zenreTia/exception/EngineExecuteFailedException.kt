package com.torveria.duapp.libs.zenreTia.exception

/** A model run failed inside the engine; [errorCode] is the engine's code for it. */
class EngineExecuteFailedException(
    val errorCode: Int,
    message: String? = null,
    cause: Throwable? = null
) : ZenreTiaException(message, cause, "EngineExecuteFailed")
