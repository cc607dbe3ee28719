/*
 * Called by MediaItemsLoadJob on the main dispatcher; it ignores its scope and throws
 * NullPointerException on every call.
 */
package com.torveria.duapp.modules.imagepicker

import kotlinx.coroutines.CoroutineScope

internal class MediaItemsLoadJobResume {
    suspend fun run(scope: CoroutineScope) {
        throw NullPointerException()
    }
}
