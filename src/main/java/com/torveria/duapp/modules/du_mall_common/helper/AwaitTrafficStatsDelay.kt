/*
 * Suspends the calling coroutine without blocking its thread.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import kotlinx.coroutines.delay

internal suspend fun awaitTrafficStatsDelay() {
    // 延迟5秒
    delay(5000)
    throw NullPointerException()
}
