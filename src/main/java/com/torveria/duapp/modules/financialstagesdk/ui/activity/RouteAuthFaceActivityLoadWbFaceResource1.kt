/*
 * Callback for the face resource zip download. On success it reports a timing event, only for a
 * fresh download, and a success step. It then unzips the archive on an io thread and initializes
 * the face SDK on the main thread with the extracted folder, storing the Disposable on the
 * activity. On failure it clears sdkInitialized, reports the failing path and shows loading.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.SystemClock
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceAuthStep
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceChannel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class RouteAuthFaceActivityLoadWbFaceResource1(
    private val activity: RouteAuthFaceActivity,
    private val isCached: Boolean,
    private val startTime: Long,
) : Function2<Boolean, String, Unit> {
    override fun invoke(downloadSucceeded: Boolean, zipPath: String) {
        // The load dialog is dismissed first, in both the success and the failure branch.
        activity.dismissLoadSoDialog()
        if (downloadSucceeded) {
            // A cached zip took no download time, so only a fresh download reports a duration.
            // startTime must come from SystemClock.elapsedRealtime for the difference to mean
            // milliseconds, e.g. a start of 1000 and a now of 3500 reports "2500".
            if (!isCached) {
                FinancialStageKit.config.soLoadTask?.onSuccess(
                    "finance_face_auth_spend_time",
                    mapOf(
                        "String1" to FaceChannel.CHANNEL_NAME_WB_CLOUD.channelName,
                        "String2" to FaceAuthStep.STEP_RES.step,
                        "String3" to (SystemClock.elapsedRealtime() - startTime).toString(),
                        "String4" to activity.sceneType,
                        "String5" to activity.financeEntrance
                    )
                )
            }
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "finance_face_auth_success_step",
                mapOf(
                    "String1" to FaceChannel.CHANNEL_NAME_WB_CLOUD.channelName,
                    "String2" to FaceAuthStep.STEP_RES.step,
                    "String3" to activity.sceneType,
                    "String4" to activity.financeEntrance
                )
            )
            // The extraction target is a fixed folder under the app's private files directory, so
            // every run extracts into the same location.
            val filePath = "${activity.filesDir.absolutePath}${File.separator}wb_cloud_face_model"
            // unzip on the io scheduler, then hand the model directory to the face sdk on the main thread
            activity.disposable = Flowable.just(zipPath)
                .observeOn(Schedulers.io())
                .map(RouteAuthFaceActivityLoadWbFaceResource11(activity, filePath)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    RouteAuthFaceActivityLoadWbFaceResource12(activity, filePath)::invoke,
                    RouteAuthFaceActivityLoadWbFaceResource13(activity, zipPath)::invoke
                )
        } else {
            // Marks the SDK as not ready so the activity does not treat the face SDK as
            // initialized after a failed download.
            activity.sdkInitialized = false
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "mall_wb_face_res_loader_error",
                mapOf("String1" to zipPath)
            )
            activity.showLoading()
        }
    }
}
