/*
 * Implements a Throwable handler whose every invocation throws NullPointerException, ignoring the
 * error passed.
 */
package com.torveria.duapp.libs.seller_homes.common.extension

internal class AwaitOnceErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        throw NullPointerException()
    }
}
