/*
 * Drives an animation view through a video-player delegate. The load* methods record a source and
 * set playing. load() then turns a remote url into a local file, either from the cache or through
 * a download, and configures loop count, scale mode and the VAP decode mode before starting
 * playback. Player callbacks from the delegate are relayed as runnables posted to the main-looper
 * handler. State is shared through the inherited playing, ready, ended and cancelled flags, plus
 * finished, which makes finishPlayback post the end notification once per load. Download listeners
 * write the finished file into params and call load() again, and cancel() detaches the callback,
 * releases the player and drops queued posts.
 */
package animation2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import org.aspectj.lang.JoinPoint
import aop.JoinPointFactory
import com.liulishuo.okdownload.DownloadTask
import app.downloader.DuDownloader
import com.liulishuo.okdownload.core.cause.EndCause
import com.torveria.duapp.libs.animation.AnimationEngineRegistry
import com.torveria.duapp.libs.animation.BaseAnimationEngine
import com.torveria.duapp.libs.animation.DuAnimation
import com.torveria.duapp.libs.animation.DuAnimationError
import com.torveria.duapp.libs.animation.DuAnimationView
import com.torveria.duapp.libs.animation.dupoizonplayer.DuPeldalioPlayerDelegatorView
import com.torveria.duapp.libs.animation.vap.VapDispatchRunnable
import com.torveria.duapp.libs.animation.vap.VapErrorRunnable
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.seller_homes.scan.view.MultiTaskRunnable
import com.torveria.duapp.libs.video.IVideoPlayer
import com.torveria.duapp.libs.video.view.DuVideoView
import com.torveria.duapp.libs.videoplayer.DuVideoPlayer
import player.control.PlayerListener
import scan.DuScanAspect
import com.torveria.duapp.common.utils.AssetOpenClosure
import tcking.peldalio.com.dupoizonplayer.VapConfigMode
import java.util.HashMap

class PeldalioPlayerEngine(
    @JvmField val animationView: DuAnimationView,
    peldalioAnimationView: DuPeldalioPlayerDelegatorView,
) : BaseAnimationEngine<DuPeldalioPlayerDelegatorView>() {

    @JvmField
    val peldalioAnimationView: DuPeldalioPlayerDelegatorView = peldalioAnimationView
    /**
     * Every player callback posts its runnable here, so the dispatch code runs on the main looper,
     * and cancel() can clear the whole queue in one call.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * With the default scaleType of 3, load() falls through its when to SCALE_ASPECT_FIT.
     */
    @JvmField
    var params = DuAnimationView.Params(10, scaleType = 3)
    /**
     * Guard for finishPlayback: set when the end notification is posted, and cleared by load()
     * just before a new playback starts.
     */
    @JvmField
    var finished = false

    init {
        // Registering in init makes callbacks live from construction; only cancel() removes this
        // listener.
        this.peldalioAnimationView.setVideoStatusCallback(
            object : PlayerListener {
                override fun onVideoSizeChanged(i: Int, i2: Int) {}

                override fun onStart() {
                    // Once ready is true, the download listeners no longer call load() again.
                    this@PeldalioPlayerEngine.ready = true
                    val debug = DuAnimation.config.debug
                    mainHandler.post(MultiTaskRunnable(this@PeldalioPlayerEngine, 2))
                }

                override fun onBufferingUpdate(state: Int) {
                    // Only buffering state 9 is forwarded; every other state value is ignored.
                    if (state == 9) {
                        mainHandler.post(VapDispatchRunnable(this@PeldalioPlayerEngine, 2))
                    }
                }

                override fun onStop() {}

                override fun onProgress(current: Long, total: Long) {
                    this@PeldalioPlayerEngine.ready = true
                    val debug = DuAnimation.config.debug
                    try {
                        // The task takes total before current. Exceptions from posting are
                        // swallowed so they do not propagate back into the player.
                        mainHandler.post(AnimationProgressTask(total, current, this@PeldalioPlayerEngine))
                    } catch (e: Exception) {
                    }
                }

                override fun onCompletion() {
                    finishPlayback()
                }

                override fun onError(i: Int, str: String?) {
                    val debug = DuAnimation.config.debug
                    this@PeldalioPlayerEngine.ready = false
                    // The error runnable is posted before finishPlayback posts the end runnable,
                    // so the handler's FIFO queue delivers the error first.
                    mainHandler.post(VapErrorRunnable(this@PeldalioPlayerEngine, i, str, 1))
                    finishPlayback()
                }

                override fun onStatusChanged(map: HashMap<*, *>?) {
                    // Any status change is reported through the error task and then ends playback.
                    mainHandler.post(AnimationErrorTask(this@PeldalioPlayerEngine, map))
                    finishPlayback()
                }

                override fun onPrepare() {}
            })
    }

    override fun getView(): DuAnimationView {
        return animationView
    }

    override fun setParams(params: DuAnimationView.Params) {
        this.params = params
    }

    /**
     * The url argument is not stored. load() reads its source from params, which must already hold
     * it through setParams.
     */
    override fun loadUrl(url: String) {
        playing = true
    }

    override fun loadFile(file: String) {
        playing = true
    }

    override fun loadAsset(filename: String) {
        try {
            playing = true
            val assets = animationView.resources.assets
            // The asset stream is opened through the woven aspect advice.
            val joinPoint = JoinPointFactory.makeJoinPoint(methodCallPoint, this, assets, filename)
            val open = DuScanAspect.getInstance().aroundAssetOpen(
                AssetOpenClosure(arrayOf<Any?>(this, assets, filename, joinPoint)).linkClosureAndJoinPoint(4112)
            )
            // Slashes become underscores so a nested asset path maps to one flat file name, e.g.
            // "anim/gift.mp4" becomes "anim_gift.mp4". A null stream makes open!! throw, which is
            // caught below like any other Exception, reporting 10003 and clearing playing.
            val file = saveStream(open!!, filename.replace("/", "_"))
            // The empty cacheParentDir is stored alongside the local filePath; load() only reads
            // cacheParentDir when params.url is non-empty.
            params =
                params.copy(
                    cacheParentDir = "",
                    filePath = file.absolutePath,
                )
        } catch (e: Exception) {
            dispatchError(10003, animationView, e.toString())
            playing = false
        }
    }

    override fun loadRawResource(res: Int) {
        try {
            playing = true
            // The copy is named after the resource entry name. rawRes is then reset to 0 and
            // filePath points at the copy.
            val file = saveStream(animationView.resources.openRawResource(res), animationView.context.resources.getResourceEntryName(res))
            params =
                params.copy(
                    rawRes = 0,
                    filePath = file.absolutePath,
                )
        } catch (e: Exception) {
            dispatchError(10005, animationView, e.toString())
            playing = false
        }
    }

    override fun loadDrawableResource(res: Int) {
        // Drawable resources are refused at once with error 10004, leaving playing false.
        playing = false
        dispatchError(10004, animationView, "unSupport drawableRes!")
    }

    override fun getParams(): DuAnimationView.Params {
        return params
    }

    override fun cancel() {
        // reset() stops playback and posts the end notification before the callback is detached
        // and the player released. Clearing the handler last drops that end runnable, and any
        // other queued runnable, if it has not run yet.
        super.cancel()
        reset()
        val videoView = peldalioAnimationView.videoView
        videoView.setVideoStatusCallback(null)
        videoView.release()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onStop() {
        // Pauses only while the view reports playing; player!! throws if the video view has no
        // player.
        if (animationView.isPlaying) {
            peldalioAnimationView.videoView.player!!.pause()
        }
    }

    /**
     * When params.url is set, this first resolves the url to a local file or starts a download.
     * The playback block below runs only while playing is true and ended is false.
     */
    override fun load() {
        if (params.url.isNotEmpty()) {
            val url = params.url
            val resourcePriority = params.resourcePriority
            val owner = lifecycleOwner
            val cacheParentDir = params.cacheParentDir
            val cacheFileName = params.cacheFileName
            // Checked only on the url path; a local filePath plays without this check.
            if (!DuAnimation.initialized) {
                throw IllegalStateException("You should call DuAnimation.initialize at first!!")
            }
            val startTime = System.currentTimeMillis()
            // A null cacheParentDir selects the default cache directory; an empty string is passed
            // through unchanged.
            val cacheDir = cacheParentDir ?: DuAnimation.defaultCacheDir
            val downloading: Boolean
            // Only urls ending in .webp, .gif or .png skip the cache and download path; any other
            // ending is treated as a player file.
            if (!url.endsWith(".webp") && !url.endsWith(".gif") && !url.endsWith(".png")) {
                val cachedFile = DuAnimation.getCachedFile(url, cacheDir, cacheFileName)
                if (cachedFile == null) {
                    val listener: DownloadListenerBase = if (owner == null) {
                        FileDownloadListener(startTime, resourcePriority, url, this)
                    } else {
                        LifecycleFileDownloadListener(owner, startTime, resourcePriority, url, this)
                    }
                    // A running download for the same url only gets the new listener.
                    if (DuAnimation.isDownloading(url)) {
                        // If no stored task matches the url, the new listener is not attached
                        // anywhere.
                        val task = DuAnimation.tasks.firstOrNull { it.url == url }
                        if (task != null) {
                            task.replaceListener(listener)
                        }
                    } else {
                        val task = DuDownloader.downloadToDir(url, cacheDir, cacheFileName, listener)
                        DuAnimation.tasks.add(task)
                    }
                    downloading = true
                } else {
                    DuAnimation.reportDuration(resourcePriority?.value ?: 0, startTime, true)
                    val debug = DuAnimation.config.debug
                    // A cancelled engine leaves params unchanged and does not play the cached
                    // file. On a cache hit the url is cleared and filePath set, so the nested
                    // load() skips this url block and goes straight to playback; the nested call
                    // is skipped when ready is already true.
                    if (!cancelled) {
                        params =
                            params.copy(
                                url = "",
                                filePath = cachedFile.absolutePath,
                            )
                        cachedFile.absolutePath
                        playing = true
                        if (!ready) {
                            ended = false
                            load()
                        }
                    }
                    downloading = false
                }
            } else {
                // Image formats are handed to the image loader instead of the player.
                DuImage.load(url).preload()
                downloading = false
            }
            // While a download runs, ended is true, so the playback block is skipped until a
            // listener completes and calls load() again.
            ended = downloading
        }
        if (playing && !ended) {
            if (params.repeatCount == 0) {
                peldalioAnimationView.setLoop(0)
            } else {
                peldalioAnimationView.setLoop(params.repeatCount)
            }
            // For example, scaleType 1 fills and 6 aspect-fills, while the default 3 or any other
            // value aspect-fits.
            when (params.scaleType) {
                1 -> {
                    peldalioAnimationView.setScaleType(IVideoPlayer.ScaleMode.SCALE_TO_FILL)
                }

                6 -> {
                    peldalioAnimationView.setScaleType(IVideoPlayer.ScaleMode.SCALE_ASPECT_FILL)
                }

                else -> {
                    peldalioAnimationView.setScaleType(IVideoPlayer.ScaleMode.SCALE_ASPECT_FIT)
                }
            }
            // Re-arms finishPlayback so the end of this playback is dispatched once.
            finished = false
            val pair = params.filePath
            val mode: VapConfigMode.vapDecodeMode = VapConfigMode.vapDecodeMode.ARES_PLAYER_ALPHA_VAP_COMPAT
            val scaleMode: VapConfigMode.vapScaleMode? = peldalioAnimationView.scaleMode
            val player = peldalioAnimationView.videoView
            // The cast requires the video view's player to be a DuVideoPlayer and throws
            // ClassCastException otherwise; a null inner player only skips the VAP config.
            val decoder = (player.player as DuVideoPlayer).player
            if (decoder != null) {
                decoder.setVapConfig(mode, scaleMode)
            }
            // With an active player on the same path, this resumes the existing player instead of
            // reloading the file through playUrl.
            if (player.isPlayerActive && pair == peldalioAnimationView.videoPath) {
                player.addVrView()
                player.player!!.start()
                return
            }
            // Recording the path here lets the next load() with an unchanged filePath take the
            // resume branch above.
            peldalioAnimationView.videoPath = pair
            DuVideoView.playUrl(player, pair)
        }
    }

    override fun reset() {
        super.reset()
        ended = false
        // Stops only when the view reports playing. finishPlayback then posts the end notification
        // unless it was already posted for this load.
        if (animationView.isPlaying) {
            (peldalioAnimationView.videoView.player as DuVideoPlayer).stopPlayback(false)
        }
        finishPlayback()
    }

    /**
     * Repeated completion, error or reset calls post DispatchDuAnimationEnd only once, until
     * load() clears finished.
     */
    fun finishPlayback() {
        if (finished) {
            return
        }
        finished = true
        this.ready = false
        val debug = DuAnimation.config.debug
        mainHandler.post(DispatchDuAnimationEnd(this))
        val debug2 = DuAnimation.config.debug
        this.ready = false
    }

    /**
     * Download listener used when no lifecycle owner is set. On success it feeds the file into the
     * engine and re-enters load(); on failure it reports error 10002.
     */
    class FileDownloadListener(
        val startTime: Long,
        val priority: DuAnimation.ResourcePriority?,
        url: String,
        val animationEngine: PeldalioPlayerEngine,
    ) : DownloadListenerBase() {

        /**
         * High-priority resources are marked resumable; others are not.
         */
        override fun isResumable(): Boolean {
            return AnimationEngineRegistry.isHighPriority(priority)
        }

        /**
         * Both outcomes are handled here. COMPLETED reports the duration, drops the task by url
         * and plays the file; any other cause reports an error unless the engine was cancelled.
         */
        override fun onTaskEndLegacy(task: DownloadTask, cause: EndCause, e: Exception?) {
            if (cause == EndCause.COMPLETED) {
                val debug = DuAnimation.config.debug
                DuAnimation.reportDuration(priority?.value ?: 0, startTime, false)
                DuAnimation.removeTask(task.url)
                val cacheFile = DuDownloader.getFileIfCompleted(task)
                // A null file from getFileIfCompleted ends handling with no error and no playback.
                if (cacheFile != null) {
                    val debug2 = DuAnimation.config.debug
                    if (!animationEngine.cancelled) {
                        animationEngine.params =
                            animationEngine.params.copy(
                                url = "",
                                filePath = cacheFile.absolutePath,
                            )
                        cacheFile.absolutePath
                        animationEngine.playing = true
                        if (!animationEngine.ready) {
                            animationEngine.ended = false
                            animationEngine.load()
                        }
                    }
                }
            } else {
                val debug = DuAnimation.config.debug
                val error = DuAnimationError("download ${task.url} error, cause:$cause", e)
                if (!animationEngine.cancelled) {
                    animationEngine.dispatchError(
                        10002,
                        animationEngine.animationView,
                        error
                    )
                }
                // The failure path removes the task object from the shared list, while the success
                // path removes it by url.
                DuAnimation.tasks.remove(task)
            }
        }

    }

    /**
     * Lifecycle-bound variant, chosen when the engine has a lifecycle owner. It runs the
     * completed-file check on connection and reports errors from onTaskEnd2.
     */
    class LifecycleFileDownloadListener(
        owner: LifecycleOwner,
        val startTime: Long,
        val priority: DuAnimation.ResourcePriority?,
        url: String,
        val animationEngine: PeldalioPlayerEngine,
    ) : com.torveria.duapp.libs.downloader.listener.LifecycleDownloadListener(owner) {

        override fun isResumable(): Boolean {
            return AnimationEngineRegistry.isHighPriority(priority)
        }

        /**
         * If the task's file is already complete at connection time, it is played right away;
         * otherwise nothing is loaded here. The duration is reported either way.
         */
        override fun onTaskConnected(task: DownloadTask) {
            val debug = DuAnimation.config.debug
            DuAnimation.removeTask(task.url)
            val cacheFile = DuDownloader.getFileIfCompleted(task)
            if (cacheFile != null) {
                val debug2 = DuAnimation.config.debug
                if (!animationEngine.cancelled) {
                    animationEngine.params =
                        animationEngine.params.copy(
                            url = "",
                            filePath = cacheFile.absolutePath,
                        )
                    cacheFile.absolutePath
                    animationEngine.playing = true
                    if (!animationEngine.ready) {
                        animationEngine.ended = false
                        animationEngine.load()
                    }
                }
            }
            DuAnimation.reportDuration(priority?.value ?: 0, startTime, false)
        }

        /**
         * Reports error 10002 unless the engine was cancelled, then removes the task from the
         * shared list.
         */
        override fun onTaskEnd2(task: DownloadTask, cause: EndCause, e: Exception?) {
            val debug = DuAnimation.config.debug
            val error = DuAnimationError("download ${task.url} error, cause:$cause", e)
            if (!animationEngine.cancelled) {
                animationEngine.dispatchError(
                    10002,
                    animationEngine.animationView,
                    error
                )
            }
            DuAnimation.tasks.remove(task)
        }
    }

    companion object {
        @JvmField
        val methodCallPoint: JoinPoint.StaticPart = run {
            val aspect = JoinPointFactory(PeldalioPlayerEngine::class.java, "DuPeldalioPlayerEngine.kt")
            aspect.makeJoinPointSignature(
                "method-call",
                aspect.makeMethodSignature("1", "open", "android.content.res.AssetManager", "java.lang.String", "fileName", "java.io.IOException", "java.io.InputStream"))
        }
    }
}
