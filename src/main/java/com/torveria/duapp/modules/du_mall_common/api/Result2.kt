/*
 * Holds either a success value or a Failure wrapping an exception in one untyped field.
 */
package com.torveria.duapp.modules.du_mall_common.api

import kotlin.jvm.JvmField

class Result2<out T>(val value: Any?) {

    /**
     * A Failure prints as itself; anything else, null included, prints as Success(value).
     */
    override fun toString(): String = when (value) {
        is Failure -> value.toString()
        else -> "Success($value)"
    }

    class Failure(exception: Exception) {
        @JvmField
        val exception: Throwable = exception

        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
