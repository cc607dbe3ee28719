package com.torveria.duapp.libs.seller_rn.dubridge

import app.log2.AppLogger
import com.blankj.utilcode.util.GsonUtils
import com.facebook.react.bridge.Callback
import com.torveria.duapp.common.utils.OssUploadUtils
import com.torveria.duapp.modules.rn.utils.ReactUtils

class UploadCallback constructor(private val callback: Callback) : OssUploadUtils.EmptyUploadListener() {

    override fun onFailed(t: Throwable?) {
        // The throwable is only logged. JS receives code -1 and a fixed message.
        AppLogger.w("MiniBBridgeModule", t)
        ReactUtils.invokeResult(-1, "upload fail", callback)
    }

    /**
     * A null from GsonUtils.toJson becomes an empty string, so JS always receives a string on success.
     */
    override fun onSuccess(urls: List<String>?) {
        callback.invoke(null, GsonUtils.toJson(urls) ?: "")
    }
}
