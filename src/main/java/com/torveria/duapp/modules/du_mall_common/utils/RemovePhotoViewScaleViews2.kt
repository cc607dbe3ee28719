/*
 * Suspending coroutine extension that waits two frames and then throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

internal suspend fun CoroutineScope.removePhotoViewScaleViews2() {
    // Wait for two frames before continuing
    for (i in 0 until 2) {
        // awaitFrame resumes on the next Choreographer frame, so two passes span two frames.
        awaitFrame()
    }
    throw NullPointerException()
}
