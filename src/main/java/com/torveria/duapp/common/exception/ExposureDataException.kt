package com.torveria.duapp.common.exception

/**
 * A failure while exposure statistics are collected for a list.
 */
class ExposureDataException(cause: Throwable) : Exception(cause)
