/*
 * Suspends 200 ms, then marks the handler's long press active and calls onDragStart. If the job is
 * cancelled during the delay, neither step runs.
 */
package com.torveria.duapp.libs.common_search.widget.voice

import kotlinx.coroutines.delay

private suspend fun startLongPressJob(
    handler: LongPressTouchHandler,
) {
    delay(200)
    handler.longPressActive = true
    handler.onDragStart()
}
