package com.torveria.duapp.common.evnelor

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend extension, so it can only be called from a coroutine or suspend function.
 */
internal suspend fun CoroutineScope.initEvneLorTask() {
}
