/*
 * Handles a failure of the salted-file step: while the helper's context still passes
 * SafetyUtil.isObjectSafe, it forwards the throwable to the helper's listener and reports its
 * stack trace under the ENCRYPT_FILE_BY_SLAT step.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.helper

import android.util.Log
import com.torveria.duapp.modules.financialstagesdk.helper.bm.EncryptUploadStep
import finance.UploadIdImageHelper2 as EncryptUploadReporter
import app.safety.SafetyUtil

internal class EncryptFileBySlatFailure(private val helper: FsUploadIdImageHelper) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // After disconnectListener clears the context, this check drops the failure silently.
        if (SafetyUtil.isObjectSafe(helper.context)) {
            helper.callback?.onFailed(throwable)
            EncryptUploadReporter.reportEncryptUploadFailure(
                EncryptUploadStep.ENCRYPT_UPLOAD_STEP_ENCRYPT_FILE_BY_SLAT.step,
                Log.getStackTraceString(throwable),
                "encryptFileBySlat(filePath: String, aliToken: IdCardAliToken)"
            )
        }
    }
}
