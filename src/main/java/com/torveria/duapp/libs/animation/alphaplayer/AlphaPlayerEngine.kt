/*
 * Plays alpha-channel video in a DuAnimationView through the PlayerController kept on
 * AlphaPlayerDelegatorView. Every source (asset, raw resource or url) ends up as a local file path
 * in params: assets and raw resources are copied to files, and urls are either found in the cache
 * or downloaded by one of two listeners. On completion the listener rewrites params to that file
 * and calls load again. load attaches the controller's view to the container, checks that the file
 * exists and starts it through a reused DataSource. The IPlayerAction callback counts plays in
 * position and either restarts or finishes, while playing, ended, cancelled and pendingEnd gate
 * each step; initPlayer needs a lifecycleOwner before anything can play.
 */
package com.torveria.duapp.libs.animation.alphaplayer

import androidx.lifecycle.LifecycleOwner
import com.liulishuo.okdownload.core.cause.EndCause
import com.torveria.duapp.libs.animation.AnimationEngineRegistry
import com.torveria.duapp.libs.animation.BaseAnimationEngine
import com.torveria.duapp.libs.animation.DuAnimation
import com.torveria.duapp.libs.animation.DuAnimationError
import com.torveria.duapp.libs.animation.DuAnimationView
import com.torveria.duapp.libs.downloader.listener.DownloadListenerBase
import com.torveria.duapp.libs.downloader.listener.LifecycleDownloadListener as LifecycleAwareDownloadListener
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.ss.ugc.android.alpha_player.IMonitor
import com.ss.ugc.android.alpha_player.IPlayerAction
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType
import com.ss.ugc.android.alpha_player.model.Configuration
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.liulishuo.okdownload.DownloadTask
import app.downloader.DuDownloader
import java.io.File
import kotlin.annotation.AnnotationRetention
import app.player.MediaPlayerWrapper

class AlphaPlayerEngine(
        private val animationView: DuAnimationView,
        private val delegatorView: AlphaPlayerDelegatorView
) : BaseAnimationEngine<AlphaPlayerDelegatorView>() {

    /**
     * -1 while running, 1 once onStop has paused; startAction and endAction set it back to -1.
     */
    private var playState: Int = -1
    /**
     * Reused for every play; load overwrites its base dir and both paths before each start.
     */
    private val dataSource: DataSource = DataSource()
    private var params: DuAnimationView.Params = DuAnimationView.Params(3, 1)
    /**
     * The url last applied, so setParams can cancel the download of a url that has been replaced.
     */
    private var url = params.url

    /**
     * Copies the asset to a file whose name has "/" replaced by "_" (e.g. "anim/a.mp4" becomes
     * "anim_a.mp4") and points params at it. On any failure it dispatches 3002 and clears playing.
     */
    override fun loadAsset(assetName: String) {
        try {
            playing = true
            val file =
                saveStream(animationView.resources.assets.open(assetName), assetName.replace("/", "_"))
            setParams(
                params.copy(
                    assetPath = "",
                    filePath = file.absolutePath
                )
            )
        } catch (e: Exception) {
            dispatchError(3002, animationView, e.toString())
            playing = false
        }
    }

    override fun getView() = animationView

    /**
     * initPlayer returns at once after the first successful init, so repeated calls only swap
     * params.
     */
    override fun setParams(params: DuAnimationView.Params) {
        this@AlphaPlayerEngine.params = params
        // E.g. when a download listener swaps url "A" for "", A is cancelled in DuAnimation and
        // url becomes "".
        if (url != params.url) {
            DuAnimation.cancel(url)
            url = params.url
        }
        initPlayer()
    }

    /**
     * The argument is ignored; playback later uses params.filePath, and reset stops whatever the
     * controller was playing.
     */
    override fun loadUrl(url: String) {
        playing = true
        reset()
    }

    override fun loadFile(filePath: String) {
        playing = true
        reset()
    }

    /**
     * Same flow as loadAsset, with the resource entry name as the file name and rawRes cleared;
     * failures dispatch 3005.
     */
    @Deprecated("only support load file")
    override fun loadRawResource(rawId: Int) {
        try {
            playing = true
            val file =
                saveStream(animationView.resources.openRawResource(rawId), animationView.context.resources.getResourceEntryName(rawId))
            setParams(
                params.copy(
                    rawRes = 0,
                    filePath = file.absolutePath
                )
            )
        } catch (e: Exception) {
            dispatchError(3005, animationView, e.toString())
            playing = false
        }
    }

    override fun loadDrawableResource(drawableId: Int) {
        playing = false
        dispatchError(3004, animationView, "unSupport drawableRes!")
    }

    override fun getParams(): DuAnimationView.Params = params

    /**
     * initPlayer only builds a controller when lifecycleOwner is non-null, so it is retried once
     * the base class has the owner.
     */
    override fun bindLifecycle(owner: LifecycleOwner) {
        super.bindLifecycle(owner)
        initPlayer()
    }

    /**
     * Releases the controller after detaching its view; attached is cleared so that a later load
     * attaches again.
     */
    override fun cancel() {
        super.cancel()
        reset()
        delegatorView.mPlayerController?.let {
            it.detachAlphaView(delegatorView.mVideoContainer)
            delegatorView.attached = false
            it.release()
        }
        DuAnimation.cancel(params.url)
    }

    /**
     * Pauses only while a play is pending and not already paused, so onPause and pauseCallback
     * fire once per pause.
     */
    override fun onStop() {
        if (!cancelled && pendingEnd && playState != 1) {
            delegatorView.mPlayerController?.pause()
            playState = 1
            animationView.animationListeners.forEach { it.onPause() }
            animationView.mWorkProcessCallback.pauseCallback?.invoke()
        }
    }

    /**
     * First resolves params.url to a local file or starts a download, then plays params.filePath
     * if nothing blocks it.
     */
    override fun load() {
        if (params.url.length > 0) {
            // 下载
            val sourceUrl = params.url
            val resourcePriority = params.resourcePriority
            val owner = lifecycleOwner
            val cacheParentDir = params.cacheParentDir
            val cacheFileName = params.cacheFileName
            if (!DuAnimation.initialized) {
                throw IllegalStateException("You should call DuAnimation.initialize at first!!")
            }
            val start = System.currentTimeMillis()
            val parentDir = cacheParentDir ?: DuAnimation.animationDir
            var downloading = false
            // .webp, .gif and .png urls are only preloaded into the image cache; downloading stays
            // false, so playback continues with the current filePath.
            if (!sourceUrl.endsWith(".webp") && !sourceUrl.endsWith(".gif") && !sourceUrl.endsWith(".png")) {
                val cachedFile = DuAnimation.resolveFile(sourceUrl, parentDir, cacheFileName)
                // Cache hit: duration is reported with true, params switch to the cached file with
                // url "", and load recurses; with the url now empty, the inner call skips straight
                // to playback.
                if (cachedFile != null) {
                    DuAnimation.reportDuration(resourcePriority?.value ?: 0, start, true)
                    if (!cancelled) {
                        setParams(params.copy(url = "", filePath = cachedFile.absolutePath))
                        loadUrl(cachedFile.absolutePath)
                        if (delegatorView.mPlayerController?.isPlaying != true) {
                            load()
                        }
                        return
                    }
                } else {
                    // The lifecycle-aware listener is used whenever an owner is bound.
                    val listener: DownloadListenerBase = if (owner == null) {
                        PlainDownloadListener(start, resourcePriority, sourceUrl, this)
                    } else {
                        LifecycleDownloadListener(owner, start, resourcePriority, sourceUrl, this)
                    }
                    // Only one download runs per url; a second load just redirects the running
                    // task's callbacks to this engine.
                    if (DuAnimation.hasTask(sourceUrl)) {
                        // the task is already running, only its listener is replaced
                        DuAnimation.tasks.firstOrNull { it.url == sourceUrl }?.replaceListener(listener)
                    } else {
                        val task = DuDownloader.downloadToDir(sourceUrl, parentDir, cacheFileName, listener)
                        DuAnimation.tasks.add(task)
                    }
                    downloading = true
                }
            } else {
                // image resources are only prefetched
                DuImage.load(sourceUrl).preload()
            }
            // While a download runs, ended stays true and load stops at the ended check, so
            // playback waits for the listener's own call to load.
            ended = downloading
        }
        // playing is set by one of the load* methods; without it only the download phase runs.
        if (!playing) return
        // initialized is false when no lifecycleOwner was present for initPlayer.
        if (!delegatorView.initialized) {
            dispatchError(
                3007,
                animationView,
                "mp4 delegateView hasn't initialized, check lifecycleOwner, init lifecycleOwner when onCreate!"
            )
            return
        }
        if (ended) return
        if (!delegatorView.attached) {
            delegatorView.mPlayerController?.let {
                it.attachAlphaView(delegatorView.mVideoContainer)
            }
            delegatorView.attached = true
        }
        // An empty filePath also lands here.
        if (!File(params.filePath).exists()) {
            dispatchError(
                3008,
                animationView,
                "file: ${params.filePath} is not exist!"
            )
            return
        }
        // Splits at the last '/': "/data/anim/x.mp4" gives base dir "/data/anim" and name "x.mp4".
        // The same file serves both orientations, each with its own scale type.
        dataSource.setLandscapePath(params.filePath.substringAfterLast('/'), params.landscapeScaleType)
            .setBaseDir(params.filePath.substringBeforeLast('/'))
            .setPortraitPath(params.filePath.substringAfterLast('/'), params.portraitScaleType)
        delegatorView.mPlayerController?.start(dataSource)
    }

    /**
     * If a play had started but not ended, listeners get onError(null) here. Clearing pendingEnd
     * keeps endAction from reporting the same play again.
     */
    override fun reset() {
        super.reset()
        delegatorView.mPlayerController?.setPlaying(false)
        delegatorView.mPlayerController?.stop()
        if (!cancelled && pendingEnd) {
            pendingEnd = false
            animationView.animationListeners.forEach { it.onError(null) }
            animationView.mWorkProcessCallback.notifyError(null)
        }
    }

    /**
     * Runs once, guarded by initialized. Without a lifecycleOwner no controller is built and the
     * attach below is a no-op call on null.
     */
    fun initPlayer() {
        if (delegatorView.initialized) return
        val context = delegatorView.context
        val callback = object : IPlayerAction {
            override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
            }

            // position goes from -1 to 0 on the first play, firing start callbacks; each later
            // play increments it and fires repeat callbacks instead.
            override fun startAction() {
                playState = -1
                pendingEnd = true
                if (position == -1) {
                    position = 0
                } else {
                    position++
                }
                if (position == 0) {
                    animationView.animationListeners.forEach { it.onAnimationStart() }
                    animationView.mWorkProcessCallback.startCallback?.invoke()
                } else {
                    animationView.animationListeners.forEach { it.onRepeat() }
                    animationView.mWorkProcessCallback.repeatCallback?.invoke()
                }
            }

            // repeatCount 0 loops forever. With repeatCount 3, plays at position 0 and 1 reload,
            // and the play at position 2 ends with onError(null). If pendingEnd is already false,
            // nothing is reported.
            override fun endAction() {
                playState = -1
                when {
                    pendingEnd && params.repeatCount.let { it == 0 || position < it - 1 } -> {
                        load()
                    }
                    pendingEnd -> {
                        pendingEnd = false
                        animationView.animationListeners.forEach { it.onError(null) }
                        animationView.mWorkProcessCallback.notifyError(null)
                    }
                }
            }
        }

        // Only msg is used: any non-empty message becomes a DuAnimationError, posted to the view's
        // thread. level, type, code and scene are ignored.
        val monitor = object : IMonitor {
            override fun monitor(level: Boolean, type: String, code: Int, scene: Int, msg: String) {
                if (msg.isNotEmpty()) {
                    animationView.post {
                        animationView.animationListeners.forEach { it.onError(DuAnimationError(msg)) }
                        animationView.mWorkProcessCallback.notifyError(DuAnimationError(msg))
                    }
                }

            }
        }

        lifecycleOwner?.let {
            // A GL texture view backed by MediaPlayerWrapper.
            delegatorView.mPlayerController = PlayerController.get(
                    Configuration(context, it).apply { alphaVideoViewType = AlphaVideoViewType.GL_TEXTURE_VIEW },
                    MediaPlayerWrapper(context)
            )
            delegatorView.mPlayerController?.setPlayerAction(callback)
            delegatorView.mPlayerController?.setMonitor(monitor)
            delegatorView.initialized = true
        }
        delegatorView.mPlayerController?.attachAlphaView(delegatorView.mVideoContainer)
        delegatorView.attached = true
    }

    /**
     * Used when no lifecycle owner is bound; the whole outcome arrives in onTaskEndLegacy.
     */
    class PlainDownloadListener(
            private val start: Long,
            private val priority: DuAnimation.ResourcePriority?,
            url: String,
            private val engine: AlphaPlayerEngine
    ) : DownloadListenerBase() {

        override fun isHighPriority() = AnimationEngineRegistry.isHighPriority(priority)

        override fun onTaskEndLegacy(
                task: DownloadTask,
                cause: EndCause,
                exception: java.lang.Exception?
        ) {
            // On success: report a non-cached duration, drop the task, then follow the same
            // file-switch-and-load path as a cache hit. If getFileIfCompleted gives null, nothing
            // plays.
            if (cause == EndCause.COMPLETED) {
                DuAnimation.reportDuration(priority?.value ?: 0, start, false)
                DuAnimation.removeTask(task.url)
                DuDownloader.getFileIfCompleted(task)?.run {
                    if (!engine.cancelled) {
                        engine.setParams(engine.params.copy(url = "", filePath = absolutePath))
                        engine.loadUrl(absolutePath)
                        if (engine.delegatorView.mPlayerController?.isPlaying != true) {
                            // 下载完成，开始播放
                            engine.load()
                        }
                    }
                }
            } else {
                // Any other cause is reported as 3006 unless the engine was cancelled, and the
                // task object is removed from DuAnimation.tasks.
                val msg = "download ${task.url} error, cause:$cause"
                val error = DuAnimationError(msg, exception)
                if (!engine.cancelled) {
                    engine.dispatchError(3006, engine.animationView, error)
                }
                DuAnimation.tasks.remove(task)
            }
        }

    }

    /**
     * Tied to the owner given in the constructor; success and failure come in as separate
     * callbacks.
     */
    class LifecycleDownloadListener(
            owner: LifecycleOwner,
            private val start: Long,
            private val priority: DuAnimation.ResourcePriority?,
            url: String,
            private val engine: AlphaPlayerEngine
    ) : LifecycleAwareDownloadListener(owner) {

        override fun isHighPriority() = AnimationEngineRegistry.isHighPriority(priority)

        override fun onTaskCompleted(task: DownloadTask) {
            DuAnimation.removeTask(task.url)
            DuDownloader.getFileIfCompleted(task)?.run {
                if (!engine.cancelled) {
                    engine.setParams(engine.params.copy(url = "", filePath = absolutePath))
                    engine.loadUrl(absolutePath)
                    if (engine.delegatorView.mPlayerController?.isPlaying != true) {
                        // 下载完成，开始播放
                        engine.load()
                    }
                }
            }
            // Here the duration is reported after playback is started, unlike the plain listener,
            // which reports first.
            DuAnimation.reportDuration(priority?.value ?: 0, start, false)
        }

        override fun onTaskError(
                task: DownloadTask,
                cause: EndCause,
                exception: java.lang.Exception?
        ) {
            // Every cause that reaches onTaskError is reported as download error 3006, unless the
            // engine was cancelled.
            val msg = "download ${task.url} error, cause:$cause"
            val error = DuAnimationError(msg, exception)
            if (!engine.cancelled) {
                engine.dispatchError(3006, engine.animationView, error)
            }
            DuAnimation.tasks.remove(task)
        }

    }

    /**
     * SOURCE retention means the annotation is dropped at compile time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AlphaPlayerScaleType

}
