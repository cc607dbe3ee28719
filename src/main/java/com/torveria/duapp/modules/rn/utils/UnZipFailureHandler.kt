/*
 * Handles an extraction failure: logs it, deletes path on the background executor, reports it and
 * notifies failure for the mini. A ValidateException maps to MiniError.ValidateFail and any other
 * throwable to MiniError.UnZipFail. The chosen error's code and desc go into both the report and
 * notifyUpdateFailure.
 */
package com.torveria.duapp.modules.rn.utils

import android.util.Log
import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.tr.ValidateException
import kotlin.Unit

internal class UnZipFailureHandler(
    private val info: MiniBundleInfo, private val forceUnzip: Boolean,
    private val path: String
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        MiniLog.errorWithThrowable("MiniUpdateTask", "doUnZipTask info", error)
        // The deletion runs through MiniThreadUtil and is not awaited before reporting.
        MiniThreadUtil.execute2(DeletePathTask(path))
        val miniError = if (error is ValidateException) {
            MiniError.ValidateFail
        } else {
            MiniError.UnZipFail
        }
        MiniReporter.report(
            "rn_bundle_failure",
            mapOf(
                "rn_miniId" to info.miniId,
                "moduleName" to info.miniId,
                "error" to Log.getStackTraceString(error),
                "error_code" to miniError.code.toString(),
                "error_msg" to miniError.desc
            ),
            2
        )
        MiniUpdateTask.notifyUpdateFailure(MiniInfoModel(info.miniId), miniError, error)
    }
}
