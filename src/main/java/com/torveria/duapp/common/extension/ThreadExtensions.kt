package com.torveria.duapp.common.extension

import android.os.Handler
import android.os.Looper

/**
 * Thread hops: postToMainThread runs the task on the main thread's next loop, whatever thread
 * calls it.
 */
object ThreadExtensions {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun postToMainThread(task: Runnable) {
        mainHandler.post(task)
    }
}
