/*
 * Throws a NullPointerException, catches it, logs its message, then moves to the main dispatcher
 * to run MediaItemsLoadJobResume; the scope parameter is never used.
 */
package com.torveria.duapp.modules.imagepicker

import app.log2.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MediaItemsLoadJob {
    suspend fun run(scope: CoroutineScope) {
        try {
            // A NullPointerException built with no arguments has a null message, so the logged
            // text ends in "null".
            throw  NullPointerException()
        } catch (e: Exception) {
            AppLogger.error("ImageDataSourceV2 provideMediaItems failed: ${e.message}")
            // the failure is handed on to the main thread
            withContext(Dispatchers.Main) {
                // this is the withContext block's scope, not run's parameter; anything thrown here
                // sits outside the try and escapes run.
                MediaItemsLoadJobResume().run(this)
            }
        }
    }
}
