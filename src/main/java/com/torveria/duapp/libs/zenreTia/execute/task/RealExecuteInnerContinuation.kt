/*
 * Suspend callback over a coroutine scope; invoking it returns at once.
 */
package com.torveria.duapp.libs.zenreTia.execute.task

import kotlinx.coroutines.CoroutineScope

internal class RealExecuteInnerContinuation : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
