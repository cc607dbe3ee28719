package com.torveria.duapp.common.exception

/**
 * A failure while an adapter binds an item: realCause is what was thrown, item the data being bound.
 */
class BaseAdapterDataException(
    @JvmField val realCause: Throwable,
    @JvmField val item: Any?
) : Exception(realCause)
