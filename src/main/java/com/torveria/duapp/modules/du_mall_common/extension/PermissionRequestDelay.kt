package com.torveria.duapp.modules.du_mall_common.extension

import kotlinx.coroutines.delay

/**
 * Waits briefly before the permission request is launched.
 */
internal suspend fun waitBeforeRequest() {
    // Suspends 200 ms and is cancellable, so cancelling the caller skips the request.
    delay(200)
}
