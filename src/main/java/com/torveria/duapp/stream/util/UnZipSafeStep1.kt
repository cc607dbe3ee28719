/*
 * Declares a private suspending CoroutineScope extension whose body always throws
 * NullPointerException.
 */
package com.torveria.duapp.stream.util

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.unZipSafeStep1() {
    throw NullPointerException()
}
