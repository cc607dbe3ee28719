/*
 * Error handler for a failed unzip: it logs the Throwable, hands a DeletePathTask for miniId to
 * MiniThreadUtil.execute2, classifies the error, reports an rn_bundle_failure event and then
 * passes the same error to notifyUpdateFailure.
 */
package com.torveria.duapp.modules.rn.utils

import android.util.Log
import com.torveria.duapp.modules.rn.models.MiniBundleInfo
import com.torveria.duapp.modules.rn.models.MiniInfoModel
import com.torveria.duapp.modules.rn.tr.ValidateException

/**
 * 解压缩Task失败：上报错误并通知更新失败
 */
internal class MiniUpdateTaskAirforceDoUnZipTask3 constructor(
    private val bundleInfo: MiniBundleInfo?,
    forceUpdate: Boolean,
    private val miniId: String,
) : (@ParameterName("it") Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        MiniLog.errorWithThrowable("MiniUpdateTaskAirforce", "doUnZipTask info", it)
        // The third argument is the archive path, as in UnZipFailureHandler.
        MiniThreadUtil.execute2(DeletePathTask(miniId))
        // A ValidateException, like the one the hash check throws on an md5 mismatch, becomes
        // ValidateFail; every other Throwable becomes UnZipFail.
        val miniErr =
            if (it is ValidateException) MiniError.ValidateFail else MiniError.UnZipFail
        // bundleInfo must be non-null, since the !! throws otherwise.
        MiniReporter.report(
            "rn_bundle_failure",
            mapOf(
                "rn_miniId" to bundleInfo!!.miniId,
                "moduleName" to bundleInfo.miniId,
                "error" to Log.getStackTraceString(it),
                "error_code" to miniErr.code.toString(),
                "error_msg" to miniErr.desc
            ),
            2
        )
        MiniUpdateTaskAirforce.notifyUpdateFailure(MiniInfoModel(bundleInfo!!.miniId), miniErr, it)
    }
}
