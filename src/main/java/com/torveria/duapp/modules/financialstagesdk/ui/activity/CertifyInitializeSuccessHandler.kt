/*
 * Handles a successful face-authentication initialization by recording the certify ID, storing the
 * model on the activity and branching on its faceModel. The SDK branch shows a loading dialog,
 * checks whether five resources are current and passes a LoadWbFaceSoResult to the interceptor's
 * permission check. The H5 branch either preloads the MEG H5 URL or opens it in the browser page.
 * Any other faceModel is reported as an SDK init error. Each branch reports a step through
 * soLoadTask with the channel, step, scene type and finance entrance.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.SystemClock
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.hybrid.HtmlCacheManager
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.duapp.modules.financialstagesdk.CertifyRecordFlowType
import com.torveria.duapp.modules.financialstagesdk.FaceAuthChannel
import com.torveria.duapp.modules.financialstagesdk.FaceAuthType
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceAuthStep
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceChannel
import com.torveria.duapp.modules.financialstagesdk.model.FaceInitV3Model
import com.torveria.duapp.modules.financialstagesdk.utils.LoadingDialogHelper
import app.resource.ResourceStrings
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class CertifyInitializeSuccessHandler(private val activity: RouteAuthFaceActivity) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        (p1 as FaceInitV3Model?).let { it ->
            it ?: return ;
            activity.saveCertifyFlow(
                CertifyRecordFlowType.TYPE_FACE_INIT.type,
                "success", mapOf("certifyId" to it.authenticationLogId)
            )
            // This is stored on the activity before any branch runs, so it is set even for the
            // unknown-type branch.
            activity.faceInitModel = it

            when(it.faceModel) {
                FaceAuthType.FACE_TYPE_SDK.type -> {//人脸通过SDK认证
                    val faceChannel = FaceChannel.CHANNEL_NAME_WB_CLOUD.channelName
                    val faceAuthStep = FaceAuthStep.STEP_INITIALIZE_LIVING.step
                    val sceneType = activity.sceneType
                    val financeEntrance = activity.financeEntrance
                    FinancialStageKit.config.soLoadTask?.onSuccess(
                        "finance_face_auth_success_step",
                        mapOf(
                            "String1" to faceChannel,
                            "String2" to faceAuthStep,
                            "String3" to sceneType,
                            "String4" to financeEntrance
                        )
                    )

                    // Any earlier so-load dialog is dismissed before the loading dialog tagged
                    // wbLoadSo is shown.
                    activity.dismissLoadSoDialog()
                    LoadingDialogHelper.showLoadingDialog(
                        activity,
                        false,
                        ResourceStrings.getString(R.string.du_financial_loading),
                        "wbLoadSo"
                    )
                    // This start time is passed to LoadWbFaceSoResult. elapsedRealtime is
                    // monotonic and keeps counting through deep sleep, so differences taken from
                    // it are unaffected by wall-clock changes.
                    val loadSoStartTime = SystemClock.elapsedRealtime()
                    // This is true only when all five resources report latest. The && chain stops
                    // at the first one that does not, and skips the remaining checks.
                    val hasResAllLatest = Fenriria.hasLatest("4ef8d8f79443f54450cb373c0234bbb1") &&
                            Fenriria.hasLatest("797ea4e1342f6f3ceaae20019e2b0b62") &&
                            Fenriria.hasLatest("51729d0a1ca293b5e62ad6982e8e1856") &&
                            Fenriria.hasLatest("bf44eeba6638a1e695e2208c0b7dc09d") &&
                            Fenriria.hasLatest("846cd0bd220d1846595713281202613f")

                    // The ?. call does nothing when soLoadInterceptor is null. Otherwise the
                    // result object gets the activity, the freshness flag and the start time.
                    FinancialStageKit.config.soLoadInterceptor?.checkPermission(
                        activity,
                        LoadWbFaceSoResult(activity, hasResAllLatest, loadSoStartTime)
                    )

                }
                FaceAuthType.FACE_TYPE_H5.type -> {//人脸通过H5认证
                    //megH5
                    if (it.authenticatorId != null && it.authenticatorId == FaceAuthChannel.CHANNEL_MEG_H5.type) {
                        activity.delayHideAutoJumpPlaceHolder()
                        val faceChannel = FaceChannel.CHANNEL_NAME_MEG_H5.channelName
                        val faceAuthStep = FaceAuthStep.STEP_INITIALIZE_LIVING.step
                        val sceneType = activity.sceneType
                        val financeEntrance = activity.financeEntrance
                        FinancialStageKit.config.soLoadTask?.onSuccess(
                            "finance_face_auth_success_step",
                            mapOf(
                                "String1" to faceChannel,
                                "String2" to faceAuthStep,
                                "String3" to sceneType,
                                "String4" to financeEntrance
                            )
                        )
                        // For MEG H5 the URL is handed to preloadTask with a single space as the
                        // third argument. A null faceH5Url skips this.
                        it.faceH5Url?.let { it1 ->
                            FinancialStageKit.config.preloadTask?.sendEvent(activity, it1, " ")
                        }

                    } else {
                        activity.delayHideAutoJumpPlaceHolder()
                        val faceChannel = FaceChannel.CHANNEL_NAME_H5.channelName
                        val faceAuthStep = FaceAuthStep.STEP_INITIALIZE_LIVING.step
                        val sceneType = activity.sceneType
                        val financeEntrance = activity.financeEntrance
                        FinancialStageKit.config.soLoadTask?.onSuccess(
                            "finance_face_auth_success_step",
                            mapOf(
                                "String1" to faceChannel,
                                "String2" to faceAuthStep,
                                "String3" to sceneType,
                                "String4" to financeEntrance
                            )
                        )

                        // A null faceH5Url skips navigation, but the placeholder hide and the step
                        // report above have already run.
                        it.faceH5Url?.let { it1 ->
                            activity.elapsedStart = SystemClock.elapsedRealtime()
                            // preloadHtmlForBrowserPage is called while the route is built, so
                            // preloading starts before navigation, and its return value becomes
                            // routerPreloadStartTime.
                            ARouter.getInstance().build("/web/BrowserPage")
                                .withString("loadUrl", it1)
                                .withBoolean("alwaysLoadWhenResume", false)
                                .withBoolean("isShowShareBtn", false)
                                .withString("title", "")
                                .withBoolean("forcePortrait", true)
                                .withString("sceneType", activity.sceneType)
                                .withString("financeEntrance", activity.financeEntrance)
                                .withLong("openFsPageTime", activity.elapsedStart)
                                .withLong(
                                    "routerPreloadStartTime",
                                    HtmlCacheManager.getInstance().preloadHtmlForBrowserPage(it1)
                                )
                                .navigation(activity)
                            // 链接无法解析时上报堆栈
                            if (it1.toHttpUrlOrNull() == null) {
                                // The Throwable is created only to capture the current call stack;
                                // it is never thrown.
                                val stackTraceString = Log.getStackTraceString(Throwable()) // 获取堆栈
                                // This report goes out after navigation, so an unparsable URL is
                                // still passed to the browser page; String3 carries the raw URL.
                                FinancialStageKit.config.soLoadTask?.onSuccess(
                                    "finance_url_null",
                                    mapOf(
                                        "String1" to "showWebPage",
                                        "String2" to stackTraceString,
                                        "String3" to it1
                                    )
                                )
                            }
                        }

                    }
                }
                else -> {
                    // For an unknown or null faceModel, the placeholder flag is cleared and
                    // STEP_INIT_SDK_ERROR is reported, with no page or dialog opened.
                    activity.autoJumpPlaceHolder = false
                    // The raw faceModel value is sent as the channel, or an empty string when it
                    // is null.
                    val faceChannel = it.faceModel ?: ""
                    val faceAuthStep = FaceAuthStep.STEP_INIT_SDK_ERROR.step
                    val sceneType = activity.sceneType
                    val financeEntrance = activity.financeEntrance
                    FinancialStageKit.config.soLoadTask?.onSuccess(
                        "finance_face_auth_success_step",
                        mapOf(
                            "String1" to faceChannel,
                            "String2" to faceAuthStep,
                            "String3" to sceneType,
                            "String4" to financeEntrance
                        )
                    )
                }
            }
        }

    }

}
