/*
 * Suspend entry point that ignores its scope and throws NullPointerException on every call.
 */
package com.torveria.duapp.modules.imagepicker

import kotlinx.coroutines.CoroutineScope

internal class MediaItemsLoadJobBody {
    suspend fun run(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
