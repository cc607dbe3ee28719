/*
 * Launches submitQuestion in a child coroutine of the receiving scope and returns without waiting
 * for it.
 */
package com.torveria.duapp.modules.qsn_common.mixed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 提交数据
 */
private suspend fun CoroutineScope.submit() {
    launch {
        submitQuestion()
    }
}
