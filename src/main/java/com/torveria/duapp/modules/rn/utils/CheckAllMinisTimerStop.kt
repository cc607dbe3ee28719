/*
 * Stops the TimeRecorder timer for MiniUpdateTask's checkAllMinis step.
 */
package com.torveria.duapp.modules.rn.utils


internal object CheckAllMinisTimerStop : Function0<Unit> {

    override fun invoke() {
        TimeRecorder.stop("MiniUpdateTask#checkAllMinis")
    }
}
