/*
 * Removes its task from the manager's shared running list whenever this callback is invoked.
 */
package com.torveria.duapp.libs.zenreTia.execute.task

internal class OnTaskRealRunAction(private val runnable: ZenreTiaExecuteTask) :
    () -> Unit {
    override fun invoke() {
            ZenreTiaExecuteTaskManager.runningTasks.remove(runnable)
    }
}
