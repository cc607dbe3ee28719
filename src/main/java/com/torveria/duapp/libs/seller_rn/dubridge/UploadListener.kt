package com.torveria.duapp.libs.seller_rn.dubridge

import app.log2.AppLogger
import com.blankj.utilcode.util.GsonUtils
import com.facebook.react.bridge.Callback
import com.torveria.duapp.modules.rn.utils.ReactUtils

class UploadListener constructor(private val callback: Callback) : upload.UploadListener {
    override fun onStart() {
    }

    override fun onProgress(progress: Float) {
    }

    override fun onSuccess(urls: List<String>) {
        // A null from GsonUtils.toJson becomes an empty string, so JS always receives a string on success.
        callback.invoke(null, GsonUtils.toJson(urls) ?: "")
    }

    /**
     * The throwable is only logged. JS receives code -1 and a fixed message.
     */
    override fun onFailed(t: Throwable) {
        AppLogger.w("MiniBBridgeModule", t)
        ReactUtils.invokeResult(-1, "upload fail", callback)
    }
}
