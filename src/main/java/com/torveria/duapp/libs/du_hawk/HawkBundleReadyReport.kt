/*
 * Suspends the calling coroutine for three seconds, then reports an empty event, but only if a
 * tracker is set.
 */
package com.torveria.duapp.libs.du_hawk

import action.EventTrackerHolder
import kotlinx.coroutines.delay

internal suspend fun reportBundleReadyAfterDelay() {
    delay(3000)
    EventTrackerHolder.tracker?.reportEvent(
        "hawk_bundle_ready_3s",
        mutableMapOf()
    )
}
