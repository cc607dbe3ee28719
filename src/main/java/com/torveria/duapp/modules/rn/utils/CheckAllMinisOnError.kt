/*
 * Logs a checkAllMinis failure and clears MiniUpdateTask's isUpdating flag, as CheckAllMinisTask
 * does when it finishes.
 */
package com.torveria.duapp.modules.rn.utils


internal class CheckAllMinisOnError: Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        MiniLog.errorWithThrowable("MiniUpdateTask", "checkAllMinis", error)
        MiniUpdateTask.apply {
            isUpdating = false
        }
    }
}
