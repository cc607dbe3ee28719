package com.torveria.dudatastatistics.exception

/**
 * An event that the Sensors tracker could not send; the message names the event.
 */
class SensorDataException(message: String, cause: Throwable?) : Exception(message, cause)
