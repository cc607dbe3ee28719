/*
 * Launches a child coroutine and returns at once; the coroutine throws NullPointerException, which
 * reaches the scope's job rather than the caller.
 */
package com.torveria.duapp.modules.qsn_common.mixed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 请求nps数据
 */
private suspend fun CoroutineScope.tryRequestNpsData() {
    launch {
        throw NullPointerException()
    }
}
