/*
 * Plays video animations through the player view held in delegatorView, behind the shared
 * animation engine interface. Asset and raw-resource sources are first copied to files and a URL
 * source is resolved to a cached or downloaded file, so load() can always start the player from
 * params.filePath. Player callbacks update the ready flag on the calling thread and post runnables
 * to the main thread. Engine state lives in params and the inherited playing, ready, ended and
 * cancelled flags. A load method or setParams must run before load(), and cancel() destroys the
 * player and drops any queued runnables.
 */
package com.torveria.duapp.libs.animation.vap

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.liulishuo.okdownload.core.cause.EndCause
import com.torveria.duapp.libs.animation.BaseAnimationEngine
import com.torveria.duapp.libs.animation.DuAnimation
import com.torveria.duapp.libs.animation.DuAnimationError
import com.torveria.duapp.libs.animation.DuAnimationView
import com.torveria.duapp.libs.animation.AnimationEngineRegistry
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
import com.torveria.duapp.libs.downloader.listener.LifecycleDownloadListener
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.IScaleType
import com.tencent.qgame.animplayer.util.ScaleTypeCenterCrop
import com.tencent.qgame.animplayer.util.ScaleTypeFitXY
import com.liulishuo.okdownload.DownloadTask
import app.downloader.DuDownloader
import java.io.File

/**
 * The engine owns delegatorView: cancel() destroys it, so the player cannot be restarted after a
 * cancel.
 */
class VapEngine(
    @JvmField val animationView: DuAnimationView, private val delegatorView: VapDelegatorView
) : BaseAnimationEngine<VapDelegatorView>() {
    /**
     * Every player callback except config-ready and destroy reaches the engine through this
     * handler, so dispatch runs on the main looper; cancel() empties its queue so no queued
     * callback is delivered afterwards.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * setParams replaces the whole value; the load paths copy it, clearing the source field and
     * setting filePath.
     */
    private var params = DuAnimationView.Params(type = 5, scaleType = 3)

    init {
        // ready is true while the player is rendering (start and each frame) and false after
        // failure, completion or destroy; load() reads it so it does not start a video that is
        // already playing.
        delegatorView.setAnimListener(object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                ready = false
                mainHandler.post(VapErrorRunnable(this@VapEngine, errorType, errorMsg, 0))
            }

            override fun onVideoComplete() {
                ready = false
                mainHandler.post(VapDispatchRunnable(this@VapEngine, 0))
            }

            override fun onVideoConfigReady(config: AnimConfig): Boolean {
                // Records the frame count, and the result of the default implementation is passed
                // through unchanged.
                totalFrames = config.totalFrames

                return super.onVideoConfigReady(config)
            }

            override fun onVideoDestroy() {
                ready = false
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
                ready = true
                // One runnable is posted per rendered frame, carrying that frame's index and
                // config.
                mainHandler.post(VapFrameRunnable(this@VapEngine, frameIndex, config))
            }

            override fun onVideoStart() {
                ready = true
                mainHandler.post(VapStartRunnable(this@VapEngine))
            }
        })
    }

    override fun getView(): DuAnimationView = animationView

    override fun setParams(params: DuAnimationView.Params) {
        this.params = params
    }

    override fun loadFile(path: String) {
        playing = true
    }

    /**
     * The player takes a File, so the asset is copied out first; slashes are replaced to flatten
     * nested paths, e.g. "anim/gift.mp4" is saved as "anim_gift.mp4".
     */
    override fun loadAsset(assetName: String) {
        try {
            playing = true
            val filePath = saveStream(
                animationView.resources.assets.open(assetName),
                assetName.replace("/", "_")
            ).absolutePath
            // assetPath is cleared so the later load() uses only the copied file.
            params = params.copy(assetPath = "", filePath = filePath)
        } catch (e: Exception) {
            dispatchError(5003, animationView, e.toString())
            // Clearing playing after reporting the error makes load() skip its playback step.
            playing = false
        }

    }

    override fun loadUrl(url: String) {
        playing = true
    }

    /**
     * Same copy-to-file step as loadAsset, using the resource entry name as the file name and
     * clearing rawRes to 0.
     */
    override fun loadRawResource(resId: Int) {
        try {
            playing = true
            val filePath = saveStream(
                animationView.resources.openRawResource(resId),
                animationView.context.resources.getResourceEntryName(resId)
            ).absolutePath
            params = params.copy(rawRes = 0, filePath = filePath)
        } catch (e: Exception) {
            dispatchError(5005, animationView, e.toString())
            playing = false
        }
    }

    /**
     * Drawable resources cannot be played here, so the call only reports an error and leaves
     * playing false.
     */
    override fun loadDrawableResource(resId: Int) {
        playing = false
        dispatchError(
            5004, animationView, "unSupport drawableRes!"
        )
    }

    override fun getParams(): DuAnimationView.Params = params

    /**
     * Playback is stopped and the player destroyed before the handler queue is cleared, so
     * runnables already posted by the player are dropped too.
     */
    override fun cancel() {
        super.cancel()
        reset()
        delegatorView.destroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        delegatorView.isEnableOldVersion(false)
    }

    override fun onStop() {
        reset()
    }

    /**
     * Runs in two phases: when params.url is set it resolves the URL to a file, possibly by
     * starting or joining a download; then, if playing and not ended, it configures and starts the
     * player from params.filePath.
     */
    override fun load() {
        if (params.url.isNotEmpty()) {
            val url = params.url
            val resourcePriority = params.resourcePriority
            val owner = lifecycleOwner
            val cacheParentDir = params.cacheParentDir
            val cacheFileName = params.cacheFileName
            // Throws instead of returning, so a URL load before DuAnimation.initialize fails
            // loudly.
            if (!DuAnimation.initialized) {
                throw IllegalStateException("You should call DuAnimation.initialize at first!!")
            }
            val startTime = System.currentTimeMillis()
            val parentDir = cacheParentDir ?: DuAnimation.animationDir
            var downloading = false
            // URLs ending in .webp, .gif or .png are only preloaded through the image loader; any
            // other URL is treated as a video file to cache.
            if (!url.endsWith(".webp") && !url.endsWith(".gif") && !url.endsWith(".png")) {
                val file = DuAnimation.resolveFile(url, parentDir, cacheFileName)
                // Cache hit: the URL is swapped for the file path and load() recurses, and because
                // url is now empty the recursive call goes straight to playback; the return stops
                // the outer call from starting the player a second time.
                if (file != null) {
                    DuAnimation.reportDuration(resourcePriority?.value ?: 0, startTime, true)
                    if (!cancelled) {
                        params = params.copy(url = "", filePath = file.absolutePath)
                        playing = true
                        if (!ready) {
                            ended = false
                            load()
                        }
                        return
                    }
                } else {
                    // Without a lifecycle owner one onTaskEnd handles every end cause; with an
                    // owner, success and failure arrive through separate callbacks. Both forms
                    // switch params to the downloaded file and recurse into load() when not ready,
                    // or report the failure unless cancelled and drop the task.
                    val listener: DownloadListenerBase = if (owner == null) {
                        object : DownloadListenerBase() {
                            override fun isHighPriority(): Boolean =
                                AnimationEngineRegistry.isHighPriority(resourcePriority)

                            override fun onTaskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                                val engine = this@VapEngine
                                if (cause == EndCause.COMPLETED) {
                                    // The final argument is false after a download and true on the
                                    // cache-hit path above.
                                    DuAnimation.reportDuration(resourcePriority?.value ?: 0, startTime, false)
                                    DuAnimation.removeTask(task.url)
                                    val downloaded = DuDownloader.getFileIfCompleted(task)
                                    if (downloaded != null) {
                                        if (!engine.cancelled) {
                                            engine.params = engine.params.copy(url = "", filePath = downloaded.absolutePath)
                                            engine.playing = true
                                            if (!engine.ready) {
                                                // The outer load() set ended to true while
                                                // downloading; without resetting it the recursive
                                                // load() would skip playback.
                                                engine.ended = false
                                                engine.load()
                                            }
                                        }
                                    }
                                } else {
                                    val error = DuAnimationError("download " + task.url + " error, cause:" + cause, realCause)
                                    if (!engine.cancelled) {
                                        engine.dispatchError(5002, engine.animationView, error)
                                    }
                                    DuAnimation.tasks.remove(task)
                                }
                            }
                        }
                    } else {
                        object : LifecycleDownloadListener(owner) {
                            override fun isHighPriority(): Boolean =
                                AnimationEngineRegistry.isHighPriority(resourcePriority)

                            override fun onTaskCompleted(task: DownloadTask) {
                                DuAnimation.removeTask(task.url)
                                val downloaded = DuDownloader.getFileIfCompleted(task)
                                if (downloaded != null) {
                                    val engine = this@VapEngine
                                    if (!engine.cancelled) {
                                        engine.params = engine.params.copy(url = "", filePath = downloaded.absolutePath)
                                        engine.playing = true
                                        if (!engine.ready) {
                                            engine.ended = false
                                            engine.load()
                                        }
                                    }
                                }
                                DuAnimation.reportDuration(resourcePriority?.value ?: 0, startTime, false)
                            }

                            override fun onTaskError(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                                val error = DuAnimationError("download " + task.url + " error, cause:" + cause, realCause)
                                val engine = this@VapEngine
                                if (!engine.cancelled) {
                                    engine.dispatchError(5002, engine.animationView, error)
                                }
                                DuAnimation.tasks.remove(task)
                            }
                        }
                    }
                    if (DuAnimation.hasTask(url)) {
                        // attach to the running download of the same url
                        DuAnimation.tasks.firstOrNull { it.url == url }?.replaceListener(listener)
                    } else {
                        // The task is stored in the shared DuAnimation.tasks list, so a later load
                        // of the same url finds it through hasTask and attaches instead of
                        // downloading again.
                        DuAnimation.tasks.add(
                            DuDownloader.downloadToDir(url, parentDir, cacheFileName, listener)
                        )
                    }
                    downloading = true
                }
            } else {
                DuImage.load(url).preload()
            }
            // ended is true while a download is pending, which blocks the playback step below
            // until a listener calls load() again.
            ended = downloading
        }

        // Playback needs a load method to have set playing and no download to be pending.
        if (playing && !ended) {
            if (params.repeatCount == 0) {
                // a repeat count of 0 plays 9999 loops
                delegatorView.setLoop(9999)
            } else {
                delegatorView.setLoop(params.repeatCount)
            }
            // Maps ImageView.ScaleType ordinals to player scale types; CENTER, CENTER_INSIDE,
            // MATRIX and unknown values all fall back to fit-center.
            when (params.scaleType) {
                ImageView.ScaleType.FIT_START.ordinal -> delegatorView.setScaleType(
                    scaleTypeFitStart
                )

                ImageView.ScaleType.FIT_END.ordinal -> delegatorView.setScaleType(
                    scaleTypeFitEnd
                )

                ImageView.ScaleType.FIT_XY.ordinal -> delegatorView.setScaleType(
                    scaleTypeFitXY
                )

                ImageView.ScaleType.FIT_CENTER.ordinal -> delegatorView.setScaleType(
                    scaleTypeFitCenter
                )

                ImageView.ScaleType.CENTER_CROP.ordinal -> delegatorView.setScaleType(
                    scaleTypeCenterCrop
                )

                // values 8 and 9 lie beyond ImageView.ScaleType
                9 -> delegatorView.setScaleType(
                    scaleTypeFitTop
                )

                8 -> delegatorView.setScaleType(
                    scaleTypeFitBottom
                )

                ImageView.ScaleType.CENTER.ordinal -> delegatorView.setScaleType(
                    scaleTypeFitCenter
                )

                else -> delegatorView.setScaleType(
                    scaleTypeFitCenter
                )
            }

            // Relayout is requested only when the scale type differs from the one used at the last
            // start; since lastScaleType starts at -1, the first start with a real value always
            // relayouts.
            if (params.scaleType != -1 && params.scaleType != lastScaleType) {
                delegatorView.requestLayout()
            }
            delegatorView.showLastFrameWhenStop(params.showLastFrameWhenStop)
            delegatorView.startPlay(File(params.filePath))
            // Recorded after startPlay so the next load() can compare against it.
            lastScaleType = params.scaleType
        }
    }

    /**
     * Clearing ended lets the next load() reach playback; the player is stopped only if the view
     * reports it is playing.
     */
    override fun reset() {
        super.reset()
        ended = false
        if (animationView.isPlaying) delegatorView.stopPlay()
    }

    private val scaleTypeFitBottom by lazy { GravityScaleType(Gravity.BOTTOM) }
    private val scaleTypeFitTop by lazy { GravityScaleType(Gravity.TOP) }
    private val scaleTypeFitStart by lazy { GravityScaleType(Gravity.START) }
    private val scaleTypeFitEnd by lazy { GravityScaleType(Gravity.END) }
    private val scaleTypeFitCenter by lazy { GravityScaleType(Gravity.CENTER) }
    private val scaleTypeFitXY by lazy { ScaleTypeFitXY() }
    private val scaleTypeCenterCrop by lazy { ScaleTypeCenterCrop() }
    private var totalFrames = 0
    @SuppressLint("WrongConstant")
    private var lastScaleType = -1

    // 按 gravity 对齐的布局参数
    class GravityScaleType(val gravity: Int) : IScaleType {

        var realWidth: Int = 0
        var realHeight: Int = 0

        /**
         * Finds the largest box with the parent's aspect ratio that fits inside the content size,
         * then aligns it by gravity. Example: content 1000x500, parent 300x600 gives ratio 0.5;
         * content ratio 2 > 0.5, so the size is 250x500. Content 400x1000, parent 300x300 gives
         * ratio 1; 0.4 is not above 1, so the size is 400x400.
         */
        override fun getLayoutParam(
            contentWidth: Int, contentHeight: Int, parentWidth: Int, parentHeight: Int,
            layoutParams: FrameLayout.LayoutParams,
        ): FrameLayout.LayoutParams {

            val ratio = parentWidth.toFloat() / parentHeight.toFloat()
            val targetSize = if (contentWidth / contentHeight.toFloat() > ratio) {
                Pair(
                    (contentHeight * ratio).toInt(), contentHeight
                )
            } else {
                Pair(
                    contentWidth, (contentWidth / ratio).toInt()
                )
            }

            val (realWidth, realHeight) = targetSize

            // The layout params come back unchanged only when both sides are non-positive, e.g.
            // for 0x0 content.
            if (realWidth <= 0 && realHeight <= 0) {
                return layoutParams
            }

            // Stored so getRealSize reports the last computed size; both stay 0 until a size is
            // accepted.
            this.realWidth = realWidth
            this.realHeight = realHeight

            layoutParams.width = realWidth
            layoutParams.height = realHeight
            layoutParams.gravity = gravity

            return layoutParams
        }

        override fun getRealSize(): Pair<Int, Int> {
            return Pair(realWidth, realHeight)
        }

    }
}
