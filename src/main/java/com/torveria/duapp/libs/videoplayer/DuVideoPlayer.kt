/*
 * Wraps a VodPlayerController so a video view can play, prepare, pause and release URL lists while
 * a PlayerPool is kept in step and analytics events are logged through BM.community(). Controller
 * callbacks arrive in InternalListener, which either updates buffering and render timing fields
 * directly or runs a task on the main thread through DuThreadPool. Timing fields (playStartTime,
 * bufferStartTime, firstFrameCost) and one-shot report flags are shared between the playback calls
 * and the report methods. resetTrackState clears those flags and draws a new playId before each
 * new URL list. After releasePlayer the controller and listener are null, so most later calls
 * return early or yield zero.
 */
package com.torveria.duapp.libs.videoplayer

import android.content.Context
import android.media.AudioManager
import android.media.MediaCodecList
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.Trace
import android.text.TextUtils
import android.view.Surface
import com.danikula.videocache.UrlResourceManager
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.AppVersionInfo
import com.torveria.duapp.common.utils.CpuInfoUtils
import com.torveria.duapp.common.utils.DispatchRunnable
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.video.IVideoPlayer
import com.torveria.duapp.libs.videoplayer.config.VideoPlayerABConfig
import com.torveria.duapp.libs.videoplayer.config.VideoPlayerConfigCenterHelper
import com.torveria.duapp.libs.videoplayer.config.VideoPlayerSwitchConfig
import com.torveria.duapp.libs.videoplayer.helper.DebugLogger
import com.torveria.duapp.libs.videoplayer.helper.VideoUrlAuthHelper
import com.torveria.duapp.libs.videoplayer.playerPool.PlayerPool
import com.torveria.duapp.libs.videoplayer.playerPool.SinglePlayerPool
import com.torveria.duapp.libs.videoplayer.track.PlayerTrackRecorder
import com.torveria.duapp.libs.videoplayer.utils.ServerConfigUtils
import com.torveria.duapp.modules.du_mall_common.player.view.VideoControlView
import com.torveria.media.player.VideoInfo
import app.codec.CodecRank
import app.debug.EnvFlags
import app.log2.AppLogger
import app.netcontrol.NetManager
import app.player2.PlayerListener
import player.control.PlayerListener as StateListener
import app.player2.VodPlayerController
import com.torveria.media.util.MediaCodecUtils
import player.control.PlayerControl
import player.stats.SeekInfo2
import tcking.peldalio.com.dupoizonplayer.SurfaceRenderView
import java.lang.ref.WeakReference
import java.util.UUID
import org.json.JSONObject

/**
 * Implements IVideoPlayer on top of one controller created in init. usePlayerPool can be switched
 * on later by setRenderMode and is sent with load events as "1" or "0".
 */
class DuVideoPlayer(context: Context, var usePlayerPool: Boolean) :
    AudioManager.OnAudioFocusChangeListener,
    IVideoPlayer {

    /**
     * Wall-clock milliseconds when play tracking began; 0 means not started. reportPlayDuration
     * logs against it and then zeroes it, and reportLoad does nothing while it is 0.
     */
    @JvmField var playStartTime = 0L
    /**
     * Start of the open buffering interval, set by onBufferingEnd. reportBufferDelay measures from
     * it and zeroes it, so 0 means no interval is open.
     */
    var bufferStartTime = 0L
    /**
     * Set by playVideoUrls and prepare and cleared by resetTrackState. reportCacheUsage uses it to
     * log a late play start when none was logged yet.
     */
    var playRequested = false
    /**
     * Cleared by resetTrackState. While it is false, reportPlayDuration also emits a load event
     * with finished set.
     */
    @JvmField var renderStarted = false
    /**
     * Milliseconds from playStartTime to onLoadingChanged, or 0 when no start time was set. It is
     * sent as actualDuration by reportLoad.
     */
    var firstFrameCost = 0L
    @JvmField var textureView: DuVideoTextureView? = null
    @JvmField var renderView: SurfaceRenderView? = null
    @JvmField var videoWidth = 0
    @JvmField var videoHeight = 0
    @JvmField var videoSarNum = 0
    @JvmField var videoSarDen = 0
    @JvmField var pauseStartTime = -1L
    @JvmField var pausedDuration = 0L
    var bufferType = 0
    var cachedDuration = 0
    var hasRender = 0
    var errorCount = 0
    /**
     * When true, audio focus is neither requested nor abandoned in playVideoUrls, start, pause or
     * setMuted.
     */
    @JvmField var asyncConfigured = false
    @JvmField var muted = false
    var playbackStarted = false
    /**
     * First entry of the last URL list, or "" when that entry was null. reportPlayStart does
     * nothing while it is empty.
     */
    var currentUrl = ""
    var videoUrls: List<String> = emptyList()
    var coreParams: Map<String, String>? = null
    var lastSourceType = -1
    /** 1 when the video plays from the local cache (DuVideoView.setSourceType); PlayerPool pools those together. */
    var playFromCache = 0
    /**
     * Merged last into every map built by buildTrackParams, so a header key such as "url"
     * overwrites the tracked value of the same name.
     */
    @JvmField var headers: Map<String, String>? = HashMap()
    var prepareStartTime = -1L
    val emptyParams: Map<String, String> = emptyMap()

    val appContext: Context = context.applicationContext
    @JvmField val logger = DebugLogger("DuVideoPlayer")
    /**
     * Built once in init against the controller's inner player. Being a val, it outlives
     * releasePlayer.
     */
    @JvmField val trackRecorder: PlayerTrackRecorder?

    var listener: InternalListener? = InternalListener(this)
    @JvmField var videoStateListener: StateListener? = null
    @JvmField var textureListener: PlayerControl? = null
    /**
     * Written as 2 when playback or prepare is requested, 9 on pause, 12 on stopPlayback and 13 on
     * release. The play and prepare paths push it to videoStateListener as a buffering update.
     */
    @JvmField var playerState = 1
    /**
     * Becomes null in releasePlayer, so every method that guards on it turns into a no-op
     * afterwards.
     */
    @JvmField var player: VodPlayerController? = null
    @JvmField var playerInvalid = false
    @JvmField var progressHandler: ProgressHandler? = null
    /**
     * This group is a snapshot taken by onBufferingEnd when a buffering interval opens;
     * reportBufferDelay later sends these values with the delay event.
     */
    var bufferStartPosition = 0L
    var bufferType2 = -1
    var bufferStartTimeMs = -1L
    @JvmField var buffering = false
    @JvmField var currentPosition = 0L
    var playableDuration = 0L
    var renderStartedFlag = false
    var cacheTag = ""
    var cacheEnabled = false
    /**
     * One-shot flags for the prepare, first-play and load events. resetTrackState clears them so
     * each new URL list can report again.
     */
    var prepareReported = false
    var firstPlayReported = false
    var loadReported = false
    /**
     * A new random id is drawn for each URL list and sent in every tracking map, which lets events
     * from one playback be grouped.
     */
    var playId = UUID.randomUUID().toString()
    /**
     * resetTrackState does not clear this, so the cache usage event is logged at most once per
     * instance.
     */
    var cacheUsageReported = false
    var sourcePage = 0
    var sceneType = 0
    var entry = ""
    var contentId = ""
    /**
     * Last cache value picked by reportLoad. onBufferingEnd copies it into cacheTag.
     */
    var cacheState = ""

    /**
     * Server config is initialised before the controller is built. The listener and the optional
     * debug log are attached before the track recorder captures the controller's inner player, and
     * only then is the controller published in player.
     */
    init {
        ServerConfigUtils.initConfig()
        val controller = VodPlayerController(appContext)
        controller.setLoop(true)
        controller.setListener(listener)
        if (EnvFlags.enabled) {
            controller.setNetworkDebugLog(VideoPlayerHandle(this))
        }
        trackRecorder = PlayerTrackRecorder(this, controller.player, logger)
        player = controller
    }

    /**
     * Builds a fresh map on every call, so callers may add keys freely. Fixed keys come first and
     * headers last, so header entries win on a clash.
     */
    fun buildTrackParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["url"] = currentUrl
        // These three keys are present, always as "0", only when the inner player has an option
        // model; otherwise they are absent.
        if (player?.player?.optionModel != null) {
            params["opensl"] = "0"
            params["bluetoothMode"] = "0"
            params["trafficControlType"] = "0"
        }
        params["cdnType"] = UrlResourceManager.CURRENT_URL_SOURCE.toString()
        params["sourcePage"] = sourcePage.toString()
        params["entry"] = entry
        params["contentId"] = contentId
        params["playId"] = playId
        params["deviceLevel"] = CpuInfoUtils.getDeviceLevel(appContext).toString()
        headers?.let { params.putAll(it) }
        val mediaInfo = JSONObject()
        // Each experiment value is stringified and stored in one JSON object, which ends up as a
        // single string under mediaInfo.
        mapOf(
            "v534VideoCache" to VideoPlayerSwitchConfig.v543CacheFrame,
            "pcdnPrueP" to VideoPlayerABConfig.pcdnPureP,
            "pcdnCfgGroupId" to VideoPlayerABConfig.pureP2PGroupId,
            "playerAsyncLog" to VideoPlayerABConfig.enableAsyncLog,
            "enableHttpDns" to VideoPlayerABConfig.enableHttpDns,
            "v563weakNetOpt" to VideoPlayerABConfig.enableWeakNetOpt,
            "v563RevertCheckBuffering" to VideoPlayerABConfig.revertCheckBuffering,
            "v564WeakNetOpt" to VideoPlayerABConfig.weakNetOpt,
            "v564GoodNetOpt" to VideoPlayerABConfig.goodNetOpt,
            "v565IdleStrategy" to VideoPlayerABConfig.enableIdleStrategy,
            "v566EnableGoodNetworkPcSwitch" to VideoPlayerABConfig.enableGoodNetworkPcSwitch,
            "v570HttpCheckFileType" to VideoPlayerABConfig.httpCheckFileType,
            "v569ForceCdnType" to AbTestManager.getIntValue(0, "v569_force_cdn_type").toString(),
            "v568EnableWeakNetFallback" to VideoPlayerABConfig.enableWeakNetFallback,
            "v569EnableSeekNetOpt" to VideoPlayerABConfig.enableSeekNetOpt.toString(),
            "v569EnableFixVideoSize" to VideoPlayerABConfig.enableFixVideoSize,
            "v569CacheSliceSize" to VideoPlayerABConfig.enableCacheSliceSize,
            "v569PreloadSizeAdjust" to VideoPlayerABConfig.hdPreloadSize,
            "v572PlayerMonitorUtilsAnrSwitch" to VideoPlayerABConfig.playerMonitorUtilsAnrSwitch,
            "v573EnableHDOptimize" to VideoPlayerABConfig.enableHDOptimize,
            "v575MallPlayerPool" to VideoPlayerABConfig.mallPlayerPool,
            "v579OtherPlayerPool" to VideoPlayerABConfig.otherPlayerPool,
            "v580IsImmediatelyCancelTask" to VideoPlayerABConfig.isImmediatelyCancelTask,
            "v582HdDisableP2p" to VideoPlayerABConfig.hdDisableP2p,
            "v582HonorPlayerSize" to VideoPlayerABConfig.honorPlayerSize,
            "v583FixSwitchCdn2" to VideoPlayerABConfig.fixSwitchCdn2,
            "v583DnsUseMode" to VideoPlayerABConfig.dnsUseMode,
            "v584PreConnectNum" to VideoPlayerABConfig.preConnectNum,
            "v584enableLowLatencyMod" to VideoPlayerABConfig.enableLowLatencyMod,
            "v587PreconnectIdleOnEmpty" to VideoPlayerABConfig.preconnectIdleOnEmpty.toString(),
            "v588PreconnectPreferDifferentIp" to VideoPlayerABConfig.preconnectPreferDifferentIp,
            "v587ChangeDomainPlay512kRange" to VideoPlayerABConfig.changeDomainPlay512kRange,
            "v587EnableSocketGetPeerIp" to VideoPlayerABConfig.enableSocketGetPeerIp,
            "v588ConnectIpv6First" to VideoPlayerABConfig.connectIpv6First,
            "v588FixDispatchCallbackUaf" to VideoPlayerABConfig.fixDispatchCallbackUaf,
            "v590EnableIpChoose" to VideoPlayerABConfig.enableIpChoose,
            "v589BandwidthScheduling" to VideoPlayerABConfig.bandwidthScheduling,
            "v591FixFirstFrameStretch" to VideoPlayerABConfig.fixFirstFrameStretch,
            "v591EnPreconnectCDNTrade" to VideoPlayerABConfig.enablePreCDNTrade.toString(),
            "v591EnPreconnectCDNCommunity" to VideoPlayerABConfig.enablePreCDNCommunity,
            "v591FixPrepFirst" to VideoPlayerABConfig.fixPrepFirst,
            "v592EnableNetworkChangeNotify" to VideoPlayerABConfig.enableNetworkChangeNotify
        ).forEach { (k, v) -> mediaInfo.put(k, v.toString()) }
        val coreInfo = player?.player?.stats?.avInfo
        // If Gson fails on the core info, the coreInfo key is left out and the error is logged;
        // the rest of the map is still returned.
        try {
            params["coreInfo"] = GsonHelper.toJson(coreInfo)
        } catch (e: Throwable) {
            e.printStackTrace()
            logger.logInfo("videoplayer_exception ${e.message}")
        }
        params["mediaInfo"] = mediaInfo.toString()
        return params
    }

    /**
     * Logs a normal play start (startType "1"), opens a buffering interval only if buffering is
     * flagged and none is open, and sets playStartTime only when it is 0. A resume after pause
     * therefore starts a new duration only because pause has already zeroed the start time.
     */
    fun startPlayTracking() {
        reportPlayStart(false)
        if (buffering && bufferStartTime == 0L) {
            bufferStartTime = System.currentTimeMillis()
        }
        if (playStartTime == 0L) {
            playStartTime = System.currentTimeMillis()
        }
    }

    /**
     * Does not touch playStartTime, bufferStartTime or cacheUsageReported, so open intervals and
     * the once-per-instance cache event survive a new URL list.
     */
    fun resetTrackState() {
        logger.logInfo("updateTrackState")
        prepareReported = false
        firstPlayReported = false
        loadReported = false
        playRequested = false
        renderStarted = false
        playId = UUID.randomUUID().toString()
    }

    companion object {
        @JvmStatic
        fun reportVideoError(player: DuVideoPlayer, params: HashMap<String, String>?) {
            val map = player.buildTrackParams()
            params?.let { map.putAll(it) }
            val errorSection = BM.community()
            errorSection.sectionType.set("indicator")
            errorSection.logMap("community_video_detail_video_error", map)
            val fullSection = BM.community()
            fullSection.sectionType.set("indicator")
            fullSection.logMap("community_video_detail_video_error_full", map)
        }
    }

    /**
     * Closes any open buffering interval with fromPause "1", emits a finished load event if no
     * render started, then logs elapsed time. For example, playStartTime 10000 and now 25500 gives
     * duration "15500". playStartTime is always zeroed, so a second call logs no duration.
     */
    fun reportPlayDuration() {
        if (buffering) {
            reportBufferDelay(bufferType2, true)
        }
        if (!renderStarted) {
            reportLoad(false, true)
        }
        if (playStartTime != 0L) {
            val duration = System.currentTimeMillis() - playStartTime
            val map = buildTrackParams()
            map["duration"] = duration.toString()
            val section = BM.community()
            section.sectionType.set("indicator")
            section.logMap("community_video_detail_video_play_duration", map)
        }
        playStartTime = 0L
    }

    override fun setPlayerListener(listener: VideoControlView?) {
        textureListener = listener
    }

    /**
     * A null or empty list returns before any state changes. The controller is stopped before
     * tracking is reset and the new list is handed over with the preload size. For listOf(null,
     * "b"), currentUrl becomes "" and videoUrls ["b"], while the controller still receives both
     * entries.
     */
    fun playVideoUrls(preloadSize: Int, videoUrls: List<String?>?) {
        logger.logInfo("play() videoUrls:$videoUrls preloadSize:$preloadSize")
        if (videoUrls.isNullOrEmpty()) {
            return
        }
        val controller = player ?: return
        playerState = 2
        textureListener?.onBufferingUpdate(2)
        videoStateListener?.onBufferingUpdate(playerState)
        controller.stop()
        if (progressHandler == null) {
            progressHandler = ProgressHandler(this)
        }
        resetTrackState()
        playRequested = true
        currentUrl = videoUrls.firstOrNull().orEmpty()
        this.videoUrls = videoUrls.filterNotNull()
        // The pool is told about creation and then start before the playlist is set.
        PlayerPool.onPlayerCreate(this)
        PlayerPool.onPlayerStart(this)
        controller.setPlaylistAtIndex(preloadSize, ArrayList(videoUrls))
        playbackStarted = true
        // Audio focus is requested only when focus handling is not async-configured and the player
        // is not muted.
        if (!asyncConfigured && !muted) {
            controller.requestAudioFocus()
        }
        startPlayTracking()
    }

    /**
     * Loads a playlist without starting it. Only onPlayerCreate is sent to the pool, and
     * playerState is left unchanged.
     */
    fun setVideoUrls2(videoUrls: List<String?>?) {
        logger.logInfo("setVideoUrls() videoUrls:$videoUrls preloadSize:0")
        if (videoUrls.isNullOrEmpty()) {
            return
        }
        val controller = player ?: return
        resetTrackState()
        currentUrl = videoUrls.firstOrNull().orEmpty()
        this.videoUrls = videoUrls.filterNotNull()
        controller.setPlaylist(ArrayList(videoUrls))
        PlayerPool.onPlayerCreate(this)
    }

    /**
     * Pushes state 2 to both listeners and starts async preparation. The prepare event is logged
     * only when cacheEnabled is set, and only once per URL list.
     */
    override fun prepare() {
        playRequested = true
        playerState = 2
        textureListener?.onBufferingUpdate(2)
        videoStateListener?.onBufferingUpdate(playerState)
        player?.prepareAsync()
        if (cacheEnabled && !prepareReported) {
            prepareReported = true
            val map = buildTrackParams()
            val section = BM.community()
            section.sectionType.set("indicator")
            section.logMap("community_video_detail_video_prepare", map)
        }
        // The recorder's trace id is the current URL, read back through buildTrackParams, so a
        // "url" header would replace it.
        trackRecorder?.let { recorder ->
            val url = recorder.player.buildTrackParams()["url"]
            recorder.bufferTracker.traceId = url ?: ""
            val currentTimeMillis = System.currentTimeMillis()
            recorder.prepareTs.update(currentTimeMillis)
        }
    }

    /**
     * Returns without effect once the controller is gone. The pool hears about the start before
     * the controller starts, and a progress handler is created if none exists.
     */
    override fun start() {
        val controller = player ?: return
        if (trackRecorder != null) {
            System.currentTimeMillis()
        }
        if (progressHandler == null) {
            progressHandler = ProgressHandler(this)
        }
        PlayerPool.onPlayerStart(this)
        controller.start()
        playbackStarted = true
        if (!asyncConfigured && !muted) {
            player?.requestAudioFocus()
        }
        startPlayTracking()
    }

    /**
     * Focus is abandoned whenever handling is not async-configured, even if already muted.
     */
    override fun pause() {
        playerState = 9
        if (!asyncConfigured) {
            player?.abandonAudioFocus2()
        }
        // When pooling is enabled for this player, it moves from the pool's playing set to its
        // active set. The log line is written only if addPlayer accepted it.
        PlayerPool.selectPool(this)?.let { pool ->
            if (PlayerPool.isPlayerPoolEnabled(this)) {
                pool.playingPool.remove(this)
                if (SinglePlayerPool.addPlayer(pool.activePool, this, false)) {
                    AppLogger.tag(pool.tag).info("onPause $lastSourceType ${pool.describe()}")
                }
            }
        }
        // The controller is released before reportPlayDuration, so the duration event still reads
        // the stored playStartTime.
        player?.release()
        playbackStarted = false
        reportPlayDuration()
    }

    /**
     * release leads to a controller reset, while reset leads to a controller restart; both then
     * tear the wrapper down.
     */
    override fun release() {
        releasePlayer(false)
    }

    fun reset() {
        releasePlayer(true)
    }

    /**
     * Order matters here. The pool is unregistered and reports are flushed first, because
     * reportCacheUsage reads position through the still-set controller. Only after that are the
     * progress loop stopped, the views dropped and all listeners detached.
     */
    fun releasePlayer(resetPlayer: Boolean) {
        PlayerPool.onPlayerRelease(this)
        reportCacheUsage()
        playerState = 13
        // Removing pending messages and nulling the field together stop the ProgressHandler loop,
        // which re-posts through progressHandler.
        progressHandler?.removeMessages(0)
        progressHandler = null
        textureView = null
        renderView = null
        if (resetPlayer) {
            player?.restart()
        } else {
            player?.reset()
        }
        player?.setNetworkDebugLog(null)
        player?.setListener(null)
        player = null
        listener = null
        textureListener = null
        videoStateListener = null
        player = null
    }

    /**
     * Keeps the controller, unlike releasePlayer. destroy chooses between stop and pause, and
     * cache usage is reported afterwards.
     */
    fun stopPlayback(destroy: Boolean) {
        playerState = 12
        PlayerPool.onPlayerRelease(this)
        if (destroy) {
            player?.stop()
        } else {
            player?.pause()
        }
        reportCacheUsage()
    }

    /**
     * Logs a late play start with startType "0" if playback was requested but never reported, then
     * the play duration. The cache usage event is logged once per instance when the config switch
     * is on.
     */
    fun reportCacheUsage() {
        if (playRequested && !firstPlayReported) {
            reportPlayStart(true)
        }
        reportPlayDuration()
        if (VideoPlayerConfigCenterHelper.v571EnabletrackCacheUsageReport && !cacheUsageReported) {
            cacheUsageReported = true
            val params = buildTrackParams()
            // With no controller the fallback is the float 0, so the value is written as "0.0",
            // while cachePosition falls back to "0".
            params["currentPosition"] = (player?.getCurrentPosition() ?: 0f).toString()
            params["cachePosition"] = (player?.playableDuration ?: 0L).toString()
            // Whole seconds from the inner player's position; for example, 12345 ms becomes "12".
            val duration = (getCurrentPosition() / 1000).toString()
            params["duration"] = duration
            val section = BM.community()
            section.sectionType.set("indicator")
            section.logMap("community_video_cache_usage", params)
        }
    }

    /**
     * Uses an accurate seek with true as the second flag, whereas setStartPosition passes false.
     */
    override fun seekTo(milliseconds: Long) {
        player?.seekToAccurate(milliseconds, true)
    }

    override fun setLoop(loop: Boolean) {
        player?.setLoop(loop)
    }

    /**
     * Yields 0 once the controller has been released.
     */
    override fun getCurrentPosition(): Long {
        return player?.player?.getCurrentPosition() ?: 0L
    }

    /**
     * Returns the controller's duration, or 0 once the controller is gone.
     */
    fun getTotalDuration(): Long {
        return player?.player?.getDuration() ?: 0L
    }

    /**
     * A null url still gives a one-element list, so it passes the empty check, but currentUrl
     * becomes "" and play start events are skipped.
     */
    fun playUrl(url: String?) {
        playVideoUrls(0, listOf(url))
    }

    /**
     * Same as playUrl but through setVideoUrls2, so nothing starts playing.
     */
    override fun setDataSource(url: String?) {
        setVideoUrls2(listOf(url))
    }

    override fun setHeaders(headers: Map<String, String>?) {
        this.headers = headers
    }

    override fun isPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    // Core params are only applied when a usable HEVC decoder is available.
    fun selectHevcCodec(params: Map<String, String>?) {
        // selected decides at the end whether params reach the controller. When httpDnsEnabled is
        // already set, the outcome stored by an earlier scan in httpDnsStarted is reused instead
        // of scanning again.
        var selected = false
        if (NetManager.httpDnsEnabled) {
            selected = NetManager.httpDnsStarted
        } else if (!TextUtils.isEmpty("video/hevc")) {
            try {
                AppLogger.tag("NetManager").info("onSelectCodec: mime=video/hevc")
                val candidates = ArrayList<CodecRank>()
                // Walks every decoder, not encoder, that lists video/hevc, ranking each with
                // CodecRank.of; decoders it cannot rank are skipped.
                for (i in 0 until MediaCodecList.getCodecCount()) {
                    val info = MediaCodecList.getCodecInfoAt(i)
                    AppLogger.tag("NetManager").logObject("  found codec: ${info.name}")
                    if (!info.isEncoder) {
                        for (type in info.supportedTypes ?: emptyArray()) {
                            if (!TextUtils.isEmpty(type)) {
                                AppLogger.tag("NetManager").logObject("    mime: $type")
                                if (type.equals("video/hevc", ignoreCase = true)) {
                                    val rank = CodecRank.of(info, "video/hevc")
                                    if (rank != null) {
                                        candidates.add(rank)
                                        AppLogger.tag("NetManager").info("candidate codec: ${info.name} rank=${rank.rank}")
                                        rank.markMime("video/hevc")
                                    }
                                }
                            }
                        }
                    }
                }
                if (candidates.isEmpty()) {
                    NetManager.httpDnsEnabled = true
                    selected = false
                } else {
                    // The highest rank wins and ties keep the earliest entry in codec list order.
                    var best = candidates[0]
                    for (candidate in candidates) {
                        if (candidate.rank > best.rank) {
                            best = candidate
                        }
                    }
                    // On API 23 and above, the best codec's maximum supported instances are
                    // recorded in MediaCodecUtils.sMaxCodecMap under the HEVC mime.
                    if (Build.VERSION.SDK_INT >= 23) {
                        val codecInfo = best.codecInfo
                        if (codecInfo != null && codecInfo.getCapabilitiesForType("video/hevc") != null) {
                            MediaCodecUtils.sMaxCodecMap["video/hevc"] =
                                codecInfo.getCapabilitiesForType("video/hevc").maxSupportedInstances
                        }
                    }
                    // A best rank of 550 is rejected and stored as enabled true and started false,
                    // so later calls also skip the params. A rank of 700 stores both flags as true
                    // and applies them.
                    if (best.rank < 600) {
                        AppLogger.tag("NetManager").warn("unaccetable codec: ${best.codecInfo!!.name}")
                        NetManager.httpDnsEnabled = true
                        selected = false
                    } else {
                        NetManager.httpDnsEnabled = true
                        NetManager.httpDnsStarted = true
                        AppLogger.tag("NetManager").info("selected codec: ${best.codecInfo!!.name} rank=${best.rank}")
                        selected = true
                    }
                }
            } catch (_: Exception) {
                // An exception during the scan applies the params but stores no outcome, so the
                // next call scans again.
                selected = true
            }
        } else {
            NetManager.httpDnsEnabled = true
            selected = false
        }
        // When not selected, coreParams keeps its previous value and the controller config is
        // untouched.
        if (!selected) {
            return
        }
        coreParams = params
        // A null params map is passed on as an empty map.
        player?.setConfigCodec(params ?: emptyMap())
    }

    /**
     * Int milliseconds are widened to Long and set on the inner player, not the controller.
     */
    fun setStartTime(msec: Int) {
        player?.player?.setStartPosition(msec.toLong())
    }

    /**
     * The speed arrives as an integer, so only whole-number rates can pass through this method.
     */
    override fun setSpeed(speed: Int) {
        player?.setSpeed(speed.toFloat())
    }

    /**
     * The player draws no cover of its own: DuVideoView shows the cover image.
     */
    override fun setCoverUrl(url: String?) {
    }

    /**
     * Does nothing without a controller. The muted flag is also read by playVideoUrls and start.
     * Focus changes here only while playing and not async-configured.
     */
    override fun setMuted(mute: Boolean) {
        player?.let { controller ->
            controller.setRenderEnabled(mute)
            muted = mute
            if (!asyncConfigured && isPlaying()) {
                if (mute) {
                    player?.abandonAudioFocus2()
                } else {
                    player?.requestAudioFocus()
                }
            }
        }
    }

    override fun setStartPosition(duration: Long) {
        player?.seekToAccurate(duration, false)
    }

    /**
     * Stores the value as sourcePage for tracking. The value 26 switches pooling on, and nothing
     * here switches it off.
     */
    override fun setRenderMode(from: Int) {
        sourcePage = from
        if (from == 26) {
            usePlayerPool = true
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
    }

    /**
     * The set-surface timestamp is recorded before the surface reaches the controller.
     */
    fun setSurface(surface: Surface?) {
        trackRecorder?.let { recorder ->
            val currentTimeMillis = System.currentTimeMillis()
            recorder.setSurfaceTs.update(currentTimeMillis)
        }
        player?.setSurface(surface)
    }

    fun getSurface(): Surface? {
        return player?.surface
    }

    /**
     * Clears the controller's existing output before storing the new view, which later receives
     * rotation updates.
     */
    fun setRenderView(renderView: SurfaceRenderView?) {
        player?.clearAll()
        this.renderView = renderView
    }

    /**
     * Holds the player weakly so queued messages do not keep it alive. Handler() binds to the
     * looper of the thread that creates it.
     */
    class ProgressHandler(player: DuVideoPlayer) : Handler() {
        val playerRef = WeakReference(player)

        override fun handleMessage(msg: Message) {
            // Progress goes out only with a controller present, the player not marked invalid and
            // a nonzero duration. The loop keeps ticking otherwise, so progress resumes once a
            // duration becomes known.
            playerRef.get()?.let { playerInstance ->
                val totalDuration = playerInstance.getTotalDuration()
                if (playerInstance.player != null && !playerInstance.playerInvalid && totalDuration != 0L) {
                    playerInstance.textureListener?.onProgress(playerInstance.getCurrentPosition(), totalDuration)
                    playerInstance.videoStateListener?.onProgress(playerInstance.getCurrentPosition(), totalDuration)
                }
                // Removing before re-sending keeps at most one pending tick. The re-post goes
                // through the player's current handler, so a nulled field ends the loop.
                playerInstance.progressHandler?.removeMessages(0)
                playerInstance.progressHandler?.sendEmptyMessageDelayed(0, 50L)
            }
            super.handleMessage(msg)
        }
    }

    /**
     * Without an open interval the logger tag is reset and nothing is logged. The isPlaying
     * argument becomes fromPause "1" when true.
     */
    fun reportBufferDelay(bufferType: Int, isPlaying: Boolean) {
        if (bufferStartTime == 0L) {
            logger.tag = logger.defaultTag
            return
        }
        val duration = System.currentTimeMillis() - bufferStartTime
        // Short stalls are dropped: 150 ms is not logged, while 450 ms is. Either way the interval
        // is closed below.
        if (duration >= 200L) {
            val map = buildTrackParams()
            map["duration"] = duration.toString()
            map["type"] = bufferType.toString()
            map["fromPause"] = if (isPlaying) "1" else "0"
            player?.let { controller ->
                map["totalDuration"] = controller.player.getDuration().toString()
            }
            map["curPosition"] = currentPosition.toString()
            map["playableDuration"] = playableDuration.toString()
            map["hasRender"] = if (renderStartedFlag) "1" else "0"
            map["cache"] = cacheTag
            logger.logInfo("trackDelay:$bufferType")
            logger.tag = "DuVideoPlayer_BufferRecorder"
            GsonHelper.toJson(map)
            // The logger tag is switched only around the JSON step and is restored to the default
            // on every path.
            logger.tag = logger.defaultTag
            val section = BM.community()
            section.sectionType.set("indicator")
            section.logMap("community_video_detail_video_delay", map)
        } else {
            logger.tag = logger.defaultTag
        }
        // Clearing the start here means each buffering interval is reported at most once.
        bufferStartTime = 0L
    }

    /**
     * Needs a controller and a non-empty currentUrl and logs at most once per URL list. startType
     * is "1" for a normal start and "0" when it is emitted late from reportCacheUsage.
     */
    fun reportPlayStart(finish: Boolean) {
        player ?: return
        if (TextUtils.isEmpty(currentUrl)) {
            return
        }
        if (!firstPlayReported) {
            firstPlayReported = true
            val map = buildTrackParams()
            map["isFirst"] = "1"
            map["startType"] = if (finish) "0" else "1"
            logger.logInfo("trackStartPlay:${if (finish) "0" else "1"}")
            val section = BM.community()
            section.sectionType.set("indicator")
            section.logMap("community_video_detail_video_play", map)
        }
    }

    fun reportLoad(isPlaying: Boolean, finished: Boolean) {
        if (playStartTime == 0L) {
            return
        }
        // Deduplication applies only when the config switch is on; otherwise every call logs
        // another load event.
        if (VideoPlayerConfigCenterHelper.v588EnableTrackVideoLoadDedup) {
            if (loadReported) {
                return
            }
            loadReported = true
        }
        val duration = System.currentTimeMillis() - playStartTime
        val map = buildTrackParams()
        // finished takes priority over isPlaying, so (true, true) gives "2". The chosen value is
        // also kept in cacheState for the next buffering snapshot.
        map["cache"] = when {
            finished -> "2"
            isPlaying -> "1"
            else -> "0"
        }.also { cacheState = it }
        map["actualDuration"] = firstFrameCost.toString()
        map["usePlayerPool"] = if (usePlayerPool) "1" else "0"
        // With no stats the nullable chain prints as the string "null".
        map["asyncConfigVideoDecode"] = player?.player?.stats?.asyncConfigVideoDecode.toString()
        // All stat and bandwidth fields are merged flat into the event map. Network phases are end
        // minus start; for example, a TCP start at 120 and end at 180 gives "60".
        player?.player?.stats?.let { stats ->
            val inner = HashMap<String, String>()
            inner["isHardDecode"] = stats.isHardDecode.toString()
            inner["bitrate"] = stats.bitrate.toString()
            inner["openInputTime"] = stats.openInputTime.toString()
            inner["findStreamInfoTime"] = stats.findStreamInfoTime.toString()
            inner["openComponentTime"] = stats.openComponentTime.toString()
            inner["decoderOpenTime"] = 0L.toString()
            inner["waitDecodeOpenTime"] = stats.waitDecodeOpenTime.toString()
            inner["preparedTime"] = stats.preparedTime.toString()
            inner["decodeFirstFrameTime"] = stats.decodeFirstFrameTime.toString()
            inner["preRenderFirstFrameTime"] = stats.preRenderFirstFrameTime.toString()
            inner["asyncInitVideoDecode"] = stats.asyncInitVideoDecode.toString()
            inner["asyncConfigVideoDecode"] = stats.asyncConfigVideoDecode.toString()
            inner["totalPreRenderTime"] = stats.totalPreRenderTime.toString()
            inner["waitSurfaceTime"] = stats.waitSurfaceTime.toString()
            inner["dnsAnalysisTime"] = (stats.dnsAnalysisEnd - stats.dnsAnalysisStart).toString()
            inner["tcpConnectTime"] = (stats.tcpConnectEnd - stats.tcpConnectStart).toString()
            inner["httpConnectTime"] = (stats.httpConnectEnd - stats.httpConnectStart).toString()
            inner["playFromCache"] = stats.useCache.toString()
            inner["playerInstanceCnt"] = stats.perfData.allNativeInstanceCnt.toString()
            inner["codecInstanceCnt"] = stats.perfData.allCodecInstanceCnt.toString()
            inner["createVdecErrorCode"] = stats.error.toString()

            val bw = HashMap<String, String>()
            bw["bwRatio"] = stats.bwRatio.toString()
            bw["bwNetworkSpeed"] = stats.bwNetworkSpeed.toString()
            bw["bwVideoBitRate"] = stats.bwVideoBitRate.toString()
            bw["bwCachedSeconds"] = stats.bwCachedSeconds.toString()
            bw["bwDecisionType"] = stats.bwDecisionType.toString()
            bw["bwThresholdTier"] = stats.bwThresholdTier.toString()
            bw["bwThresholdValue"] = stats.bwThresholdValue.toString()
            bw["bwIsFastScrollMode"] = 0.toString()
            bw["bwFastScrollCount"] = 0.toString()
            bw["bwSuspendedByOther"] = stats.bwSuspendedByOther.toString()
            bw["bwSuspenderRatio"] = stats.bwSuspenderRatio.toString()
            bw["bwSuspenderTier"] = stats.bwSuspenderTier.toString()
            bw["bwSuspendedByOtherCount"] = stats.bwSuspendedByOtherCount.toString()
            bw["bwConfigHealthThreshold"] = stats.bwConfigHealthThreshold.toString()
            bw["bwConfigCacheLight"] = stats.bwConfigCacheLight.toString()
            bw["bwConfigCacheMedium"] = stats.bwConfigCacheMedium.toString()
            bw["bwConfigCacheSevere"] = stats.bwConfigCacheSevere.toString()
            bw["bwConfigFastScrollCount"] = stats.bwConfigFastScrollCount.toString()
            bw["bwConfigFastScrollMs"] = stats.bwConfigFastScrollMs.toString()
            bw["bwVideoStayDurationMs"] = stats.bwVideoStayDurationMs.toString()
            inner.putAll(bw)
            map.putAll(inner)
        }
        val section = BM.community()
        section.sectionType.set("indicator")
        section.logWithDuration("community_video_detail_video_load", duration, false, map)
    }

    /**
     * Adapts controller callbacks to this player. Most of them run a task inline when already on
     * the main thread and post it there otherwise. Buffering, render, timing and preload callbacks
     * instead update the owner's fields directly on the calling thread.
     */
    class InternalListener(player: DuVideoPlayer) : PlayerListener {
        private val owner = player

        /**
         * Returns true when the controller is gone or has no option model, and false when the
         * options report background blur or OpenGL rendering.
         */
        fun isPlayerReady(): Boolean {
            val controller = owner.player ?: return true
            val option = controller.player.optionModel
            return option?.isBackgroundBlur != true && option?.isOpenGLRender != true
        }

        override fun onMediaInfo(params: HashMap<*, *>?) {
            @Suppress("UNCHECKED_CAST")
            val task = Runnable { reportVideoError(owner, params as HashMap<String, String>?) }
            if (DuThreadPool.isMainThread()) {
                task.run()
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }

        override fun onRelease() {
            val task = SeekCompleteRunnable(owner)
            if (DuThreadPool.isMainThread()) {
                task.run()
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }

        override fun onBufferingStart(mode: Int) {
            val task = StateChangedRunnable(owner, mode, this)
            if (DuThreadPool.isMainThread()) {
                task.run()
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }

        override fun onBufferingEnd(mode: Int) {
            // Opens a buffering interval. It takes the start time, type, position, playable
            // duration, render flag and cache state that reportBufferDelay later sends.
            val id = owner
            id.bufferStartTime = System.currentTimeMillis()
            id.bufferType2 = mode
            id.buffering = true
            id.bufferStartTimeMs = -1L
            id.bufferStartPosition = 0L
            id.currentPosition = id.getCurrentPosition()
            id.playableDuration = id.player?.playableDuration ?: 0L
            id.renderStartedFlag = id.renderStarted
            id.cacheTag = id.cacheState
            // The recorder is told about the buffer start only while a controller still exists.
            if (id.player != null) {
                id.trackRecorder?.recordBufferStart(mode, id.getCurrentPosition(), id.renderStarted)
            }
            id.logger.logInfo(
                "onBufferStart bufferType:${id.bufferType2} position:${id.currentPosition} " +
                    "playableDuration:${id.playableDuration} isRenderStarted:${id.renderStartedFlag} " +
                    "hasCache:${id.cacheTag}"
            )
        }

        override fun onLoadingChanged(isPlaying: Boolean) {
            if (EnvFlags.enabled) {
                Trace.beginSection("DV_DuVideoPlayer_onRenderStartPerf")
            }
            // For example, playStartTime 1000 and now 1450 gives firstFrameCost 450; without a
            // start time it is 0.
            owner.firstFrameCost = if (owner.playStartTime != 0L) System.currentTimeMillis() - owner.playStartTime else 0L
            owner.trackRecorder?.recordRenderStartPerf()
            if (EnvFlags.enabled) {
                Trace.endSection()
            }
        }

        // 10001 carries the video rotation in the second argument.
        override fun onVideoSizeChanged(what: Int, extra: Int) {
            // Other codes are ignored. Both views are updated because either one may be null.
            if (what == 10001) {
                owner.logger.tag = owner.logger.defaultTag
                owner.textureView?.setVideoRotation(extra)
                owner.renderView?.setVideoRotation(extra)
            }
        }

        override fun onPause() {
            val task = MultiTaskRunnable(owner, 0)
            if (DuThreadPool.isMainThread()) {
                task.run()
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }

        override fun onStop() {
            val task = DispatchRunnable(owner, 1)
            if (DuThreadPool.isMainThread()) {
                task.run()
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }

        override fun onVideoLoaded(snapshot: SeekInfo2?) {
            val task = SeekTrackRunnable(owner, snapshot)
            if (DuThreadPool.isMainThread()) {
                task.run()
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }

        override fun onTimeUpdate(position: Long, duration: Long) {
            // The position is recorded as a seek start; the duration argument is not used.
            owner.trackRecorder?.recordSeekStart(position)
        }

        override fun onSeekComplete(width: Int, height: Int) {
            val task = VideoSizeChangedRunnable(owner, width, height, this)
            if (DuThreadPool.isMainThread()) {
                task.run()
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }

        override fun onStarted() {
            val task = PreRenderRunnable(owner, 0)
            if (DuThreadPool.isMainThread()) {
                task.run()
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }

        override fun onReset() {
            val task = RenderStartRunnable2(owner)
            if (DuThreadPool.isMainThread()) {
                task.run()
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }

        override fun onStatsUpdate(stats: HashMap<*, *>?) {
            // The hardware name is fetched lazily, only while the shared placeholder still reads
            // "unknown", and is then reused by later calls.
            if (TextUtils.equals(AppVersionInfo.unknownPlaceholder, "unknown")) {
                AppVersionInfo.unknownPlaceholder = CpuInfoUtils.getHardwareName()
            }
            @Suppress("UNCHECKED_CAST")
            val statsMap = stats as HashMap<String, String>
            // The received map itself is changed by adding deviceHardware before it is logged.
            statsMap["deviceHardware"] = AppVersionInfo.unknownPlaceholder
            BM.community().logMap("community_video_detail_video_decode_error", statsMap)
        }

        override fun onCompletion() {
            val task = CompletionRunnable(owner, 0)
            if (DuThreadPool.isMainThread()) {
                task.run()
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }

        override fun onError(code: Int) {
            val task = ErrorRunnable(owner, code)
            if (DuThreadPool.isMainThread()) {
                task.run()
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }

        override fun onPrepare() {
            val task = StateChangedRunnable(owner, 5, this)
            if (DuThreadPool.isMainThread()) {
                task.run()
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }

        override fun onPrepared() {
            val id = owner
            // The prepare end is recorded even when the controller is already gone; the task runs
            // only with a controller, which it receives.
            id.trackRecorder?.recordPrepareEnd()
            val controller = id.player ?: return
            val task = PreparedRunnable(id, controller, this, 0)
            if (DuThreadPool.isMainThread()) {
                task.run()
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }

        override fun onPreloadProgress(url: ArrayList<*>?, size: Long) {
            // Hands the URLs to VideoUrlAuthHelper to refresh signed URLs, with a failure callback
            // and a success callback that replays them.
            val urls = url?.map { it as String? } ?: return
            val id = owner
            VideoUrlAuthHelper.refreshSecUrls(
                urls.toList(),
                size,
                0,
                "player",
                "",
                { _: Long ->
                    if (id.trackRecorder != null) {
                        System.currentTimeMillis()
                    }
                },
                {
                    // These keys overwrite same-named base keys in reportVideoError, and the same
                    // code is then routed through onError.
                    val argsMap = hashMapOf(
                        "code" to "1635087464",
                        "message" to "auth_error"
                    )
                    DuVideoPlayer.reportVideoError(id, argsMap)
                    onError(1635087464)
                },
                { _: List<String?>, authUrls: List<String?> ->
                    if (id.playbackStarted) {
                        id.setStartTime(size.toInt())
                        id.playVideoUrls(0, authUrls)
                    } else {
                        id.setVideoUrls2(authUrls)
                        id.prepare()
                    }
                }
            )
        }

        override fun onRenderStart(mode: Int) {
            val id = owner
            // Buffering is cleared before any check, so the flag is reset even when no delay event
            // follows.
            id.buffering = false
            val controller = id.player ?: run {
                id.logger.tag = id.logger.defaultTag
                return
            }
            id.trackRecorder?.let { recorder ->
                id.getTotalDuration()
                recorder.recordBufferEnd(controller.isCompleted)
            }
            // The delay event is reported, with fromPause "0", only when the controller reports
            // isCompleted.
            if (!controller.isCompleted) {
                id.logger.tag = id.logger.defaultTag
                return
            }
            val elapsed = System.currentTimeMillis() - id.bufferStartTime
            id.logger.logInfo("onBufferEnd bufferDuration:$elapsed")
            id.reportBufferDelay(id.bufferType2, false)
        }

        /**
         * An open buffering interval is closed and reported with type 2.
         */
        override fun onRetry() {
            val id = owner
            if (id.buffering) {
                id.reportBufferDelay(2, false)
            }
        }

        override fun onExtraInfo(info: JSONObject) {
            val id = owner
            val task = NoopRunnable(id, info)
            if (DuThreadPool.isMainThread()) {
                id.videoStateListener
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }

        override fun onVideoInfo(info: VideoInfo?) {
            val id = owner
            id.logger.logInfo("onVideoInfo: info=$info")
            if (isPlayerReady()) {
                // Posted to the main thread even when already on it, and only when isPlayerReady
                // returns true.
                DuThreadPool.postToMainThread(MainThreadTask(0, info, id))
            }
        }

        override fun onSpeedChange(enabled: Boolean) {
            // Runs inline on the main thread and is posted otherwise, like the other dispatched
            // callbacks.
            val task = RenderStartRunnable(owner, enabled)
            if (DuThreadPool.isMainThread()) {
                task.run()
            } else {
                DuThreadPool.postToMainThread(task)
            }
        }
    }
}
