/*
 * Logs a failed snapshot save together with the helper's miniId and the throwable; it serves as
 * ThreadTask's error handler.
 */
package com.torveria.duapp.modules.rn.utils

class SnapshotErrorLogger(private val helper: SnapShotHelper) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        MiniLog.errorWithThrowable(
            "SnapShotHelper",
            "onRootViewReady miniId:${helper.miniId}, imagePath:${helper.miniId}", throwable
        )
    }

}
