/*
 * Callback that receives the outcome of loading the WB cloud face native library, together with
 * the library path. When the load was not served from cache, it first reports how long the load
 * took. On success, the DE_WU identity reports a success step, checks for a resource update and
 * hands control to permissionTask with a follow-up callback. Every other identity starts the face
 * SDK directly. On failure it resets the activity's init flag, closes the load dialog and reports
 * the failing path. Every branch reads or changes fields on the activity, so this runs only while
 * that activity passes SafetyUtil.isObjectSafe.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.SystemClock
import app.safety.SafetyUtil
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceAuthStep
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceChannel

internal class LoadWbFaceSoResult(
    private val activity: RouteAuthFaceActivity,
    private val isCached: Boolean,
    private val startTime: Long
) : (Boolean, String) -> Unit {

    override fun invoke(success: Boolean, soPath: String) {
        // When SafetyUtil.isObjectSafe rejects the activity, nothing is reported and no activity
        // method is called.
        if (!SafetyUtil.isObjectSafe(activity)) return

        // The timing event is sent only for a fresh load. The value is elapsedRealtime minus
        // startTime as a string; for example, a start of 10000 and a current time of 10850 give
        // "850".
        if (!isCached) {
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "finance_face_auth_spend_time",
                mapOf(
                    "String1" to FaceChannel.CHANNEL_NAME_WB_CLOUD.channelName,
                    "String2" to FaceAuthStep.STEP_SO.step,
                    "String3" to (SystemClock.elapsedRealtime() - startTime).toString(),
                    "String4" to activity.sceneType,
                    "String5" to activity.financeEntrance
                )
            )
        }

        if (success) {
            // Only DE_WU goes through the resource-update check and the permission step. Any other
            // identity calls initFaceSdk with an empty string at once.
            if (FinancialStageKit.config.bizIdentity == BizIdentity.DE_WU) {
                FinancialStageKit.config.soLoadTask?.onSuccess(
                    "finance_face_auth_success_step",
                    mapOf(
                        "String1" to FaceChannel.CHANNEL_NAME_WB_CLOUD.channelName,
                        "String2" to FaceAuthStep.STEP_SO.step,
                        "String3" to activity.sceneType,
                        "String4" to activity.financeEntrance
                    )
                )

                // 判断资源是否有更新
                val hasResourceUpdate = Fenriria.hasLatest("430240fc469a37acdd42ad8e6b836905")

                // 加载资源前,记录开始时间
                val startTimeDataResource = SystemClock.elapsedRealtime()

                // The follow-up callback gets the update flag and the timestamp taken just before
                // this call, so its later work can be measured from this point.
                FinancialStageKit.config.permissionTask?.handleResult(
                    activity,
                    RouteAuthFaceActivityLoadWbFaceResource1(activity, hasResourceUpdate, startTimeDataResource)
                )
            } else {
                activity.initFaceSdk("")
            }
        } else {
            // 初始化so失败，重置初始化状态
            activity.sdkInitialized = false
            // 初始化so失败
            activity.dismissLoadSoDialog()
            // The path is reported even though the load failed, so the event shows which library
            // location was tried.
            FinancialStageKit.config.soLoadTask?.onSuccess(
                "mall_wb_face_so_loader_error", mapOf("String1" to soPath)
            )
            activity.showLoading()
        }
    }
}
