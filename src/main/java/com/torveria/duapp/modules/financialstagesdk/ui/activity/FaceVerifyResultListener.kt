/*
 * Handles the end of a WB cloud face verification. It logs the result and sends monitoring events
 * through the configured soLoadTask. Then, if the activity passes the safety check, it either
 * stops on code 41000 or hands the result to RouteAuthFaceActivity.handleFaceResult. Failures in
 * the compare server or compare network domains are still handed on. Other failures show the error
 * text as a toast and send an intercept report. startTime is subtracted from
 * SystemClock.elapsedRealtime, so it must come from that same clock.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.SystemClock
import android.text.TextUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceAuthStep
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceChannel
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceStepMonitor
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import app.safety.SafetyUtil

class FaceVerifyResultListener(
    val startTime: Long,
    val activity: RouteAuthFaceActivity,
    val verifyToken: String
): WbCloudFaceVerifyResultListener {

    override fun onFinish(result: WbFaceVerifyResult?) {
        // A null result ends the callback with no log, no event and no activity call.
        if (result == null) {
            return
        }
        FsLog.d(
            "WbCloudFaceVerifySdk_onFinish " +
                    "isSuccess:" + result.isSuccess +
                    "  orderNo:" + result.orderNo +
                    "  liveRate:" + result.liveRate +
                    "  similarity:" + result.similarity +
                    " error:" + result.error
        )

        // Code 41000 is reported as the cancel step, and every other result, success or other
        // error, as the finish step. String3 is the elapsed milliseconds since startTime: a start
        // of 1000 and a current time of 4500 give "3500".
        if (result.error?.code == "41000") {
            FinancialStageKit.config.soLoadTask?.let {
                it.onSuccess(
                    "finance_face_auth_step_monitor",
                    mapOf(
                        "String1" to FaceChannel.CHANNEL_NAME_WB_CLOUD.channelName,
                        "String2" to FaceStepMonitor.STEP_CANCEL_MONITOR.step,
                        "String3" to (SystemClock.elapsedRealtime().minus(startTime)).toString(),
                    )
                )
            }
        } else {
            FinancialStageKit.config.soLoadTask?.let {
                it.onSuccess(
                    "finance_face_auth_step_monitor",
                    mapOf(
                        "String1" to FaceChannel.CHANNEL_NAME_WB_CLOUD.channelName,
                        "String2" to FaceStepMonitor.STEP_FACE_FINISH_MONITOR.step,
                        "String3" to (SystemClock.elapsedRealtime().minus(startTime)).toString(),
                    )
                )
            }
        }

        // Sent for every non-null result, successes included. An absent reason, domain, code or
        // desc becomes an empty string.
        FinancialStageKit.config.soLoadTask?.onSuccess(
            "mall_wb_face_verify_failed",
            mapOf(
                "String1" to (result.error?.reason ?: ""),
                "String2" to result.orderNo,
                "String3" to result.isSuccess.toString(),
                "String4" to (result.error?.domain ?: ""),
                "String5" to (result.error?.code ?: ""),
                "String6" to (result.error?.desc ?: ""),
                "String7" to result.error?.toString(),
                "String8" to result.liveRate,
                "String9" to result.similarity,
            )
        )

        // The events above are sent before this check, so they are recorded even when the activity
        // fails it. After a failure, only the un_safety event is sent and no UI is touched.
        if (!SafetyUtil.isObjectSafe(activity)) {
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "finance_face_auth_un_safety",
                null
            )
            return
        }

        if (TextUtils.equals(result.error?.code, "41000")) {
            // 用户主动退出
            return
        } else {
            val channel = FaceChannel.CHANNEL_NAME_WB_CLOUD
            // Reached for every result except code 41000, so this start-verify step event goes out
            // before the success and failure split. It carries the activity's scene type and
            // entrance.
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "finance_face_auth_success_step",
                mapOf(
                    "String1" to channel.channelName,
                    "String2" to FaceAuthStep.STEP_START_VERIFY_SDK.step,
                    "String3" to activity.sceneType,
                    "String4" to activity.financeEntrance
                )
            )

            if (!result.isSuccess) {
                // Failures in the two compare domains are passed on in the same way as a success,
                // and handleFaceResult works out the outcome. Failures in any other domain end
                // here.
                if (TextUtils.equals(
                        result.error?.domain,
                        "WBFaceErrorDomainCompareServer"
                    ) ||
                    TextUtils.equals(result.error?.domain, "WBFaceErrorDomainCompareNetwork")
                ) {
                    activity.handleFaceResult(
                        verifyToken, channel.channelName, result,
                        startTime
                    )
                } else {
                    // Other failures stay on this screen: the description is shown, or an empty
                    // toast if it is absent, and it is reported with the domain and the order
                    // number.
                    ToastUtils.showToast(result.error?.desc ?: "")
                    val errorDomain = result.error.domain
                    FinancialStageKit.config.soLoadTask?.onSuccess(
                        "finance_wb_cloud_intercept_report",
                        mapOf(
                            "String1" to errorDomain,
                            "String2" to result.error?.toString(),
                            "String3" to "${result.orderNo}"
                        )
                    )
                }
            } else {
                val channel = FaceChannel.CHANNEL_NAME_WB_CLOUD
                // The success path uses the same hand-off as the compare-domain failures, with the
                // same token, channel name and start time.
                activity.handleFaceResult(
                    verifyToken, channel.channelName, result,
                    startTime
                )
            }
        }
    }
}
