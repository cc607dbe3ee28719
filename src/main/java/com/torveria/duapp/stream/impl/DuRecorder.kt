/*
 * Holds the camera recording state shared by the page, RecorderLayoutListener and
 * RecorderRenderListener. startPreview asks MediaSdkManager to load the CV libraries, and that
 * callback sets previewStarted; it then attaches a RecorderRenderListener to videoRecord. On the
 * render thread, that listener builds the effect SDK and reads the sticker and filter paths, the
 * pending tasks and the size flag kept here. RecorderLayoutListener writes the rotation and view
 * size back and raises sizeChanged, so the next frame rebuilds the effect SDK. StreamModel and
 * FramebufferPool are created lazily on first access.
 */
package com.torveria.duapp.stream.impl

import android.content.Context
import android.os.Build
import android.view.SurfaceView
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.utils.LargeScreenUtil
import com.torveria.duapp.stream.MediaSdkManager
import com.torveria.duapp.stream.model.StreamModel
import com.torveria.media.camera.CameraInfo
import com.torveria.media.camera.CameraStateCallback
import com.torveria.media.record.RecordListenerAdapter
import com.torveria.media.record.VideoRecord
import com.torveria.duapp.stream.util.OesTextureFilter
import effect.EffectSdkWrapper
import framebuffer.FramebufferPool
import java.lang.ref.WeakReference
import java.util.LinkedList

class DuRecorder {

    var videoRecord: VideoRecord? = null

    var context: Context? = null

    var surfaceView: SurfaceView? = null

    /**
     * Written by the render listener's foot-detection step; for state 0 the timestamp limits
     * updates to one every 3000 ms.
     */
    var lastFootDetectTimeMillis: Long = 0
    var lastFootDetectState: Int? = null

    /**
     * Set from the initCvSo callback and read on the render thread; volatile makes that write
     * visible there.
     */
    @Volatile
    var previewStarted: Boolean = false
    var keepRotation = false
    var lastIsLandscape: Boolean? = null
    var lastRotation = 0

    /**
     * Raised by the layout listener and cleared by the render thread just before it rebuilds the
     * effect SDK.
     */
    @Volatile
    var sizeChanged = false

    var effectSdk: EffectSdkWrapper? = null
    var oesFilter: OesTextureFilter? = null
    /**
     * -1 means no background effect is registered yet; onEGLWindowCreate adds one only while the
     * value is -1.
     */
    var backgroundEffectId = -1

    private val streamLazy = lazy { StreamModel() }


    /**
     * Work run on the render thread while holding taskLock; the whole queue is drained on each
     * frame once effectSdk exists.
     */
    val pendingTasks = LinkedList<Runnable>()
    val taskLock = Any()

    val rendererLazy = lazy { FramebufferPool() }

    private val composerSetLazy = lazy { LinkedHashSet<Any>() }

    var previewEnabled = true
    /**
     * -1 means not yet measured, so the first layout pass always counts as a size change; rotation
     * -1 turns off the layout listener's rotation handling.
     */
    var viewWidth = -1
    var viewHeight = -1
    var rotation = -1

    /** Added to the preview's view tree by the page when shouldAdjustLayout() holds. */
    val layoutListener = RecorderLayoutListener(this)
    /**
     * context is read on first access, not at construction. The page enables it where the
     * activity may rotate.
     */
    val orientationListener = lazy { OrientationListener(this, context) }

    /**
     * An empty path means nothing is applied; every frame the render listener compares these
     * against the stream's paths to detect changes.
     */
    val filterPath: String = ""
    val stickerPath: String = ""
    val mirror = true

    init {
        val cameraStateCallback = object : CameraStateCallback() {
            override fun onCameraClose() {
            }

            override fun onCameraError(error: String?) {
            }

            override fun onCameraFps(fps: Float) {
            }

            override fun onCameraOpen(info: CameraInfo?) {
                super.onCameraOpen(info)
            }
        }
    }
    
    /**
     * 小米拉小窗兼容处理
     */
    /** Whether the page should watch the preview's layout: only where the rotation fix applies. */
    fun shouldAdjustLayout(): Boolean = needsRotationFix()

    /**
     * All three conditions must hold: the A/B value is 1, the brand matches "xiaomi" or "Redmi"
     * ignoring case (so "REDMI" passes), and the device is a large screen.
     */
    fun needsRotationFix(): Boolean = AbTestManager.getIntValue(1, "v5.86_small_rotation") == 1
            && (Build.BRAND.equals("xiaomi", true) || Build.BRAND.equals("Redmi", true))
            && LargeScreenUtil.isLargeScreenDevice(context)

    fun getStream(): StreamModel {
        return streamLazy.value
    }

    /**
     * The library load is requested only when no effect SDK exists and preview is enabled; that
     * request happens even if videoRecord is null.
     */
    fun startPreview() {
        if (effectSdk == null && previewEnabled) {
            MediaSdkManager.initCvSo(context) {
                previewStarted = true
            }
        }
        // Without a videoRecord no render listener is attached, so frames never reach the effect
        // pipeline.
        val record = videoRecord ?: return
        // 渲染管线回调
        record.setVideoRenderListener(RecorderRenderListener(this))
    }

    class RecordListener(recorder: DuRecorder) : RecordListenerAdapter() {

        /**
         * Held weakly so this listener does not keep the recorder alive after the page drops it.
         */
        val recorderRef = WeakReference(recorder)

        override fun onError(what: Int, extra: Int, msg: String?) {
        }

        override fun onRecordProgress(ms: Int) {
            val recorder = recorderRef.get()
        }

        override fun onComplete() {
            val recorder = recorderRef.get()
        }
    }

}
