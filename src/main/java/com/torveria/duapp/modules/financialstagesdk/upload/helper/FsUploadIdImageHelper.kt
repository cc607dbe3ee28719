/*
 * Starts the ID-image upload and ties it to a lifecycle. uploadIdImage checks the path and hands
 * one item to XmpWriteHelper for export, with an IdImageCompressCallback on this helper.
 * Registering as an observer in init makes disconnectListener run on ON_DESTROY. It disposes any
 * subscription and clears context and callback, which the step handlers check before acting.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.helper

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.internal.subscribers.LambdaSubscriber
import logging.Logger2
import upload.UploadItem
import upload.UploadListener
import app.xmp.XmpWriteHelper

/**
 * 上传身份证文件 辅助类，监听生命周期
 */
class FsUploadIdImageHelper(
    var context: Context?,
    lifecycleOwner: LifecycleOwner,
    @JvmField var callback: UploadListener?
) : LifecycleObserver {

    var disposable: LambdaSubscriber<String?>? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun uploadIdImage(filePath: String) {
        // An empty path is reported as a failure through the listener instead of being thrown.
        if (filePath.isEmpty()) {
            callback?.onFailed(IllegalArgumentException("uploadIDImages filePath null"))
            return
        }

        val items: List<UploadItem> = listOf(
            UploadItem(filePath, true)
        )

        val writeHelper = XmpWriteHelper.create(context)
        writeHelper.items = items
        writeHelper.exportImages(IdImageCompressCallback(this))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disconnectListener() {
        Logger2.tag("UploadIdImageHelper").info("ON_DESTROY")
        disposable?.dispose()
        context = null
        callback = null
    }

}
