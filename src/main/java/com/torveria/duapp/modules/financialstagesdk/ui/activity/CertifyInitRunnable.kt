/*
 * Starts face-auth certification for RouteAuthFaceActivity when run. It first reports a
 * permission-step event through the optional soLoadTask, then decides whether the H5 face flow may
 * be enabled on this device. It finally calls certifyInitializeV3 with the activity's identity
 * fields and a LoadingCallback that sends success and failure to handler classes bound to the same
 * activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Build
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.BlackPhoneConfigData
import com.torveria.duapp.modules.financialstagesdk.helper.LoadingCallback
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceAuthStep
import app.applystatus.FinancialStageFacade
import app.resource.ResourceStrings

class CertifyInitRunnable(
    val activity: RouteAuthFaceActivity
) : Runnable {

    override fun run() {
        val stepCode = FaceAuthStep.STEP_PERMISSION.step
        val sceneType = activity.sceneType
        val financeEntrance = activity.financeEntrance
        // When soLoadTask is null the event is skipped. The payload uses positional keys String1
        // to String4, with String1 left empty.
        FinancialStageKit.config.soLoadTask?.onSuccess(
            "finance_face_auth_success_step",
            mapOf(
                "String1" to "",
                "String2" to stepCode,
                "String3" to sceneType,
                "String4" to financeEntrance
            )
        )
        // 特定机型，以及命中配置黑名单（机型/系统版本，空值视为匹配任意）的设备不开启
        val h5FaceEnabled = if (FoldDisplayUtils.isFoldableScreen(activity)) {
            false
        } else {
            // The model is lowercased before any comparison, so only lowercase model names in the
            // config list can match.
            val deviceModel = Build.MODEL.orEmpty().lowercase()
            if (deviceModel == "gm1900" && Build.VERSION.SDK_INT == 30) {
                false
            } else {
                // The list is read from kvStorage under a fixed key. A missing storage, a missing
                // value or an empty list all leave the flow enabled.
                val blackList = (FinancialStageKit.config.kvStorage?.getValue(
                    "586_face_h5_black_list",
                    BlackPhoneConfigData::class.java,
                    null
                ) as BlackPhoneConfigData?)?.blackList
                if (blackList.isNullOrEmpty()) {
                    true
                } else {
                    // The SDK level is compared as text, so an entry's deviceVersion must look
                    // like "30" to match API 30.
                    val sdkVersion = Build.VERSION.SDK_INT.toString()
                    // An entry disables the flow when both of its fields match. For example, a
                    // version of "30" with an empty model matches every API 30 device, and an
                    // entry with both fields empty matches every device.
                    blackList.none {
                        (it.deviceModel.isNullOrEmpty() || it.deviceModel == deviceModel)
                                && (it.deviceVersion.isNullOrEmpty() || it.deviceVersion == sdkVersion)
                    }
                }
            }
        }
        // Null sceneType, ocrId, trueName and accessToken are sent as empty strings, while certNo
        // is passed as it is.
        FinancialStageFacade.certifyInitializeV3(
            sceneType.orEmpty(),
            activity.ocrId.orEmpty(),
            activity.trueName ?: "",
            activity.certNo,
            activity.accessToken.orEmpty(),
            h5FaceEnabled,
            LoadingCallback(
                activity,
                false,
                "certifyInitializeV3",
                CertifyInitializeSuccessHandler(activity),
                CertifyInitializeFailHandler(activity),
                null,
                ResourceStrings.getString(2131755516)
            )
        )
    }
}
