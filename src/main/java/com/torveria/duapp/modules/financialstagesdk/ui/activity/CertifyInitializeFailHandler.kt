/*
 * Handles a failed face-authentication initialization. It clears the activity's
 * autoJumpPlaceHolder flag, records a fail entry in the certify flow, then reports the
 * STEP_INIT_NET_ERROR step through soLoadTask with the scene type and finance entrance.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.CertifyRecordFlowType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.helper.bm.FaceAuthStep
import api.model.SimpleErrorMsg

class CertifyInitializeFailHandler(private val activity: RouteAuthFaceActivity) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        (p1 as SimpleErrorMsg<*>?).let { it ->
            activity.autoJumpPlaceHolder = false
            // A null error still records the entry; errorCode then becomes the string "null" and
            // errorMsg is null.
            activity.saveCertifyFlow(
                CertifyRecordFlowType.TYPE_FACE_INIT.type,"fail",
                mapOf("errorCode" to it?.code.toString(), "errorMsg" to it?.msg)
            )
            activity.let { activity ->
                val actionName = FaceAuthStep.STEP_INIT_NET_ERROR.step
                val sceneType = activity.sceneType
                val financeEntrance = activity.financeEntrance

                // String1 is left empty here, while the success handler fills it with a channel
                // name.
                FinancialStageKit.config.soLoadTask?.onSuccess(
                    "finance_face_auth_success_step",
                    mapOf(
                        "String1" to "",
                        "String2" to actionName,
                        "String3" to sceneType,
                        "String4" to financeEntrance
                    )
                )
            }
        }


    }

}
