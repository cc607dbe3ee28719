/*
 * Base for animation engines: it keeps the playback flags, cancels the download for params.url on
 * cancel, on reset or when the bound owner is destroyed, copies a stream into an .mp4 cache file,
 * and reports errors to a DuAnimationView. The two dispatchError overloads differ only in taking a
 * ready error or building one from a message. Both always send onFailed and notifyFrameError. If
 * pendingEnd is set, they also clear it and send the final onError and notifyError, so only the
 * first error after it is set gets these.
 */
package com.torveria.duapp.libs.animation

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.file.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

abstract class BaseAnimationEngine<T> : AnimationController<T> {
    var lifecycleOwner: LifecycleOwner? = null
    @JvmField
    var position: Int = -1
    var cancelled = false
    var ready = false
    @JvmField
    var playing = false
    var ended = false
    @JvmField
    var pendingEnd = false

    open fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        // On destroy the observer cancels first and then drops lifecycleOwner, so the engine no
        // longer holds the owner.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                this@BaseAnimationEngine.cancel()
                this@BaseAnimationEngine.lifecycleOwner = null
            }
        })
    }

    @CallSuper
    override fun cancel() {
        cancelled = true
        DuAnimation.cancel(params.url)
    }

    @CallSuper
    override fun reset() {
        // Puts position back to -1, its starting value; reset leaves cancelled and ready
        // untouched.
        position = -1
        ended = false
        DuAnimation.cancel(params.url)
    }

    override fun onStart() {}

    override fun onStop() {}

    abstract fun load()

    fun saveStream(stream: InputStream, prefix: String): File {
        // E.g. prefix "intro" becomes "intro.mp4" in the external cache dir, while "intro.mp4" is
        // kept as it is.
        val file = File(
                view.context.externalCacheDir,
                if (!prefix.endsWith(".mp4")) prefix + ".mp4" else prefix
        )
        // An old file with the same name is deleted first, so the copy starts from an empty file.
        if (file.exists()) FileUtils.deleteFile(file)
        file.createNewFile()
        val output = FileOutputStream(file)
        try {
            val buffer = ByteArray(1024)
            var len: Int
            // Copies 1024 bytes at a time until read returns -1 at the end of the stream.
            while (stream.read(buffer).also { len = it } != -1) {
                output.write(buffer, 0, len)
            }
        } catch (e: Exception) {
            // A failed copy is reported with code 9005; the file is returned either way, and both
            // streams are closed in finally.
            dispatchError(9005, view, "$e")
        } finally {
            stream.close()
            output.close()
        }
        return file
    }

    fun dispatchError(code: Int, view: DuAnimationView, error: DuAnimationError) {
        var dispatchFinish = false
        if (pendingEnd) {
            pendingEnd = false
            dispatchFinish = true
        }
        view.animationListeners.forEach {
            it.onFailed(error)
            if (dispatchFinish) {
                it.onError(error)
            }
        }
        val wp = view.mWorkProcessCallback
        wp.notifyFrameError(code, error)
        if (dispatchFinish) {
            wp.notifyError(error)
        }
    }

    fun dispatchError(code: Int, view: DuAnimationView, msg: String) {
        var dispatchFinish = false
        if (pendingEnd) {
            pendingEnd = false
            dispatchFinish = true
        }
        val cause = DuAnimationError(msg)
        view.animationListeners.forEach {
            it.onFailed(cause)
            if (dispatchFinish) {
                it.onError(cause)
            }
        }
        val wp = view.mWorkProcessCallback
        wp.notifyFrameError(code, cause)
        if (dispatchFinish) {
            wp.notifyError(cause)
        }
    }
}
