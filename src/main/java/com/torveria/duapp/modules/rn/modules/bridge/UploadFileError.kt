/*
 * Upload failure handler: logs url, file path and throwable, then reports a prefixed error message
 * to the JS callback.
 */
package com.torveria.duapp.modules.rn.modules.bridge

import com.facebook.react.bridge.Callback
import com.torveria.duapp.modules.rn.utils.MiniLog
import com.torveria.duapp.modules.rn.utils.ReactUtils

internal class UploadFileError(
    private val url: String,
    private val filePath: String,
    private val callback: Callback) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        MiniLog.errorWithThrowable("BaseMiniBridge", "uploadFile url=$url, filePath=$filePath", t)
        // Code -2 is sent for every upload failure, unlike the 400 used for plain requests.
        ReactUtils.invokeResult(-2, "uploadFile error, ${t.message}", callback)
    }
}
