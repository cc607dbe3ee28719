/*
 * Stops the TimeRecorder timer for MiniUpdateTask's getMiniVersionInfo step.
 */
package com.torveria.duapp.modules.rn.utils


internal object AddCheckUpdateTaskTimerStop : Function0<Unit> {

    override fun invoke() {
        TimeRecorder.stop("MiniUpdateTask#getMiniVersionInfo")
    }
}
