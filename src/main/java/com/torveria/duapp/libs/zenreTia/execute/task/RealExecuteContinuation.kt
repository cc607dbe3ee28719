/*
 * Suspends the caller until the inner block and every coroutine it launches finish, so cleanup
 * runs after failures from any of them.
 */
package com.torveria.duapp.libs.zenreTia.execute.task

import com.torveria.duapp.libs.zenreTia.exception.EngineExecuteFailedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Runs the execution block; on failure calls onComplete and rethrows,
// engine failures as "errorCode:message".
internal class RealExecuteContinuation(
    private val onComplete: () -> Unit,
    private val runnable: EngineRealExecuteRunnable
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            coroutineScope(RealExecuteInnerContinuation())
        } catch (throwable: EngineExecuteFailedException) {
            onComplete.invoke()
            // Callers then get a plain Throwable carrying only the code and message text, so they
            // cannot catch the engine exception type or reach its cause.
            throw Throwable("${throwable.errorCode}:${throwable.message}")
        } catch (throwable: Throwable) {
            onComplete.invoke()
            throw throwable
        }
    }
}
