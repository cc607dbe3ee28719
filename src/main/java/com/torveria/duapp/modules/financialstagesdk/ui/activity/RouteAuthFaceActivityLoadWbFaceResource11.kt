/*
 * Runs on the io scheduler. It opens the downloaded zip, makes sure the target directory exists,
 * extracts into it and returns the top-level folder name, or an empty string when there is none.
 * Afterwards it reports the unzip duration and a success step through both soLoadTask and
 * FaceAuthReporter.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.SystemClock
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceAuthStep
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceChannel
import com.torveria.duapp.modules.financialstagesdk.utils.FileUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.extractZip
import finance.FaceAuthReporter
import java.util.zip.ZipFile

class RouteAuthFaceActivityLoadWbFaceResource11(
    private val activity: RouteAuthFaceActivity,
    private val filePath: String,
) : Function1<String, String> {
    override fun invoke(wbFaceResourcePath: String): String {
        val startTime = SystemClock.elapsedRealtime()
        // use closes the ZipFile even when extraction throws; the exception then skips the reports
        // below and reaches the chain's error callback.
        return ZipFile(wbFaceResourcePath).use {
            FileUtils.ensureDirectory(filePath)
            // An archive without a top-level folder gives "", which the next step rejects.
            it.extractZip(filePath).orEmpty()
        }.also {
            // Runs after the ZipFile is closed, and the measured time covers both directory
            // creation and extraction.
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "finance_face_auth_spend_time",
                mapOf(
                    "String1" to FaceChannel.CHANNEL_NAME_WB_CLOUD.channelName,
                    "String2" to FaceAuthStep.STEP_UN_ZIP.step,
                    "String3" to (SystemClock.elapsedRealtime() - startTime).toString(),
                    "String4" to activity.sceneType,
                    "String5" to activity.financeEntrance
                )
            )
            FaceAuthReporter.reportFaceAuthSuccess(
                FaceChannel.CHANNEL_NAME_WB_CLOUD.channelName,
                FaceAuthStep.STEP_UN_ZIP.step,
                activity.sceneType,
                activity.financeEntrance

            )
        }
    }
}
