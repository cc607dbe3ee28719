/*
 * Error callback for the unzip chain. If the activity is still alive, it reports the stack trace
 * and path, dismisses the load dialog, shows loading and clears sdkInitialized.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import app.safety.SafetyUtil
import android.util.Log
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit

class RouteAuthFaceActivityLoadWbFaceResource13(private val activity: RouteAuthFaceActivity, private val filePath: String) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        if (!SafetyUtil.isActivityAlive(activity)) {
            return
        }
        // The filePath reported here is the zip path handed in by the download callback, not the
        // extraction directory.
        FinancialStageKit.config.soLoadTask?.onSuccess(
            "mall_wb_face_res_loader_exception",
            mapOf("String1" to Log.getStackTraceString(it), "String2" to filePath)
        )
        activity.dismissLoadSoDialog()
        activity.showLoading()
        activity.sdkInitialized = false
    }
}
