/*
 * Main-thread step after unzipping. If the activity is still alive, it joins the extracted folder
 * name to the target directory and hands that path to initFaceSdk.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import app.safety.SafetyUtil
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog
import java.io.File

class RouteAuthFaceActivityLoadWbFaceResource12(private val activity: RouteAuthFaceActivity, private val filePath: String) :
    Function1<String?, Unit> {
    override fun invoke(result: String?) {
        if (SafetyUtil.isActivityAlive(activity)) {
            // A null or empty name throws here, and RxJava's lambda subscriber routes that
            // exception to the chain's error callback.
            if (result.isNullOrEmpty()) {
                throw IllegalArgumentException("topLevelZippedDir null")
            }
            val zipFile = "$filePath${File.separator}$result"
            FsLog.logger.d("ZipFile $zipFile")
            RouteAuthFaceActivity.initFaceSdk(activity, zipFile)
        }
    }
}
