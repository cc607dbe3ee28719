/*
 * Declares an internal suspending CoroutineScope extension that throws NullPointerException on
 * every call.
 */
package com.torveria.duapp.stream.util

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.unZipSafeStep2() {
    throw NullPointerException()
}
