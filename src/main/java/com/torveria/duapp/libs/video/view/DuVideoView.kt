/*
 * A FrameLayout that owns a DuVideoPlayer, one render target and an optional controller overlay.
 * The render target is a TextureView whose SurfaceTexture is wrapped in a Surface, a
 * SurfaceRenderView whose video layer is a SurfaceControl on API 29+, or a VR GL texture view.
 * init() creates the player, picks the render path from useSurfaceView and vrMode, and hands a
 * surface to the player, either directly or through the listener classes at the bottom. On the
 * SurfaceView path, configSurfaceView reparents the player's layer under the SurfaceView and
 * offsets it, and below API 33 a layout listener keeps that offset current. Most setters forward
 * to the player or its inner player and do nothing while that is null. release() frees the player,
 * the Surface, the layout listener and the SurfaceControl.
 */
package com.torveria.duapp.libs.video.view

import android.content.Context
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceControl
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import com.danikula.videocache.UrlResourceManager
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.video.IVideoPlayer
import com.torveria.duapp.libs.videoplayer.DuVideoPlayer
import com.torveria.duapp.libs.videoplayer.DuVideoTextureView
import com.torveria.duapp.libs.videoplayer.PlayingStateRunnable
import com.torveria.duapp.libs.videoplayer.config.VideoPlayerABConfig
import com.torveria.duapp.libs.videoplayer.helper.DebugLogger
import com.torveria.duapp.libs.videoplayer.track.TrackRecorder
import app.debug.EnvFlags
import app.player2.VideoOptionModel
import player.stats.MediaThreadPool
import player.stats.PlaybackStats
import tcking.peldalio.com.dupoizonplayer.SurfaceRenderView
import tcking.peldalio.com.dupoizonplayer.glrender.VRGLTextureView
import videoapi.LiveStallListener
import player.control.PlayerListener
import videoapi.SensorStatisticsListener
import player.control.PlayerControl
import android.view.SurfaceHolder
import android.view.TextureView
import videoapi.VideoTrackCallback
import render.AngleChangeListener
import render.FrameStats
import render.RenderListener

/**
 * 视频播放 View
 */
class DuVideoView : FrameLayout {
    companion object {
        const val DEFAULT_STATE = 0

        /**
         * 将 surfaceControl 附加到 surfaceView 下
         */
        @JvmStatic
        fun configSurfaceView(
            duView: DuVideoView,
            surfaceView: SurfaceView,
            surfaceControl: SurfaceControl?
        ) {
            // A null SurfaceControl returns at once, so neither the reparent nor the
            // layout-listener registration below runs.
            if (surfaceControl == null) return
            val logger = duView.logger
            logger.logInfo("configSurfaceView")
            // The SurfaceControl and Transaction calls used here need API 29 (Q).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    // Both this layer and the SurfaceView's layer must still be valid; if either
                    // is invalid, the transaction is skipped without error.
                    if (surfaceControl.isValid) {
                        // This is the SurfaceView's own layer; the player's control becomes its
                        // child.
                        val cpSurfaceControl = surfaceView.surfaceControl
                        if (cpSurfaceControl.isValid) {
                            // 在android10后通过SurfaceControl下的reparent方法重新附加surfaceView的
                            val transaction = SurfaceControl.Transaction()
                                .reparent(surfaceControl, cpSurfaceControl)
                                .setBufferSize(surfaceControl, surfaceView.width, surfaceView.height)
                                .setVisibility(surfaceControl, true)
                            // From API 33 the position is set in this same transaction; below API
                            // 33, LayoutChangeListener sets it on each layout instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (surfaceView is SurfaceRenderView) {
                                    // 按测量得到的偏移量调整 position
                                    surfaceView.getMeasureHelper()?.let { measureHelper ->
                                        val offsetX = measureHelper.offsetX
                                        val offsetY = measureHelper.offsetY
                                        // Only one axis is shifted per pass, and X wins when both
                                        // offsets are nonzero. Halving the offset centres the
                                        // layer, e.g. offsetX 200 moves it to x = -100.
                                        if (offsetX != 0) {
                                            val setPositionX = -offsetX / 2f
                                            logger.logInfo("configSurfaceView setPositionX:$setPositionX")
                                            transaction.setPosition(surfaceControl, setPositionX, 0f)
                                            // These flags record which axis was shifted last, so a
                                            // later pass with both offsets at zero knows that it
                                            // must reset the position.
                                            duView.positionXApplied = true
                                            duView.positionYApplied = false
                                        } else if (offsetY != 0) {
                                            // Same as X: e.g. offsetY 300 moves the layer to y =
                                            // -150, and the X flag is cleared.
                                            val setPositionY = -offsetY / 2f
                                            logger.logInfo("configSurfaceView setPositionY:$setPositionY")
                                            transaction.setPosition(surfaceControl, 0f, setPositionY)
                                            duView.positionYApplied = true
                                            duView.positionXApplied = false
                                        } else if (duView.positionXApplied || duView.positionYApplied) {
                                            transaction.setPosition(surfaceControl, 0f, 0f)
                                        }
                                    }
                                }
                            }
                            // Nothing takes effect until apply(); the reparent, the buffer size,
                            // the visibility and any position change land together.
                            transaction.apply()
                        }
                    }
                } catch (e: Throwable) {
                    // With EnvFlags.enabled the error is rethrown; otherwise it is logged as
                    // SurfaceView_exception with type reparent, and playback setup continues.
                    e.printStackTrace()
                    if (EnvFlags.enabled) {
                        throw e
                    } else {
                        BM.community().logException(
                            "SurfaceView_exception",
                            e,
                            mapOf(Pair("type", "reparent"))
                        )
                    }
                }
            }
            // configSurfaceView runs on every surface create and change, so the null check
            // registers the listener at most once per view. It is attached to this view's own
            // surfaceRenderView, not to the surfaceView argument.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && duView.layoutChangeListener == null) {
                // 监听 SurfaceRenderView 的布局变化
                val layoutChangeListener = LayoutChangeListener(duView)
                duView.surfaceRenderView?.addOnLayoutChangeListener(layoutChangeListener)
                duView.layoutChangeListener = layoutChangeListener
            }
        }

        /**
         * 给外面获取surfaceControl
         */
        @JvmStatic
        fun surfaceControlOf(duVideoView: DuVideoView): SurfaceControl? =
            duVideoView.surfaceControl

        /**
         * 传入视频地址并播放
         *
         * @param videoUrl 要播放的视频地址
         */
        @JvmStatic
        fun playUrl(
            videoCoverPlayerView: DuVideoView,
            videoUrl: String
        ) {
            // The single URL becomes a one-element list, and index 0 starts at that URL.
            val videoUrlList = ArrayList<String>()
            videoUrlList.add(videoUrl)
            //播放前先添加vr view
            videoCoverPlayerView.addVrView()
            // The addVrView call above does nothing unless vrMode is on and the VR view is not
            // attached yet.
            videoCoverPlayerView.videoPlayer.playVideoUrls(0, videoUrlList)
        }
    }

    val logger = DebugLogger("DuVideoView")

    /**
     * One instance serves as the TextureView's SurfaceTextureListener, and it writes surface and
     * surfaceTexture back into this view.
     */
    private val surfaceListener = SurfaceListener(this)
    private var textureView: DuVideoTextureView? = null
    private var surfaceRenderView: SurfaceRenderView? = null
    /**
     * The Surface currently given to the player on the TextureView or SurfaceControl path;
     * release() frees it on MediaThreadPool.
     */
    private var surface: Surface? = null
    private var vrGlTextureView: VRGLTextureView? = null

    /**
     * Set once by configSurfaceView below API 33, and unregistered by release().
     */
    private var layoutChangeListener: LayoutChangeListener? = null
    /**
     * These flags record which axis configSurfaceView last offset on API 33+, so a zero offset
     * resets the position only after a shift.
     */
    private var positionXApplied = false
    private var positionYApplied = false

    /**
     * Created on first access, and only on API 29+. Below that it stays null, which makes
     * RenderViewListener hand the SurfaceView's own holder surface to the player. The 0x0 buffer
     * size is replaced by the SurfaceView's size in configSurfaceView.
     */
    private val surfaceControl: SurfaceControl? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SurfaceControl.Builder()
                .setName("DuVideoView")
                .setBufferSize(0, 0)
                .build()
        } else {
            null
        }
    }
    /**
     * Replaced on each init(); setVideoUrl and setVideoUrls stamp setVideoUrlTs on it.
     */
    var trackInfo: VideoViewTrackInfo? = null
        private set
    /**
     * Stops addVrView from adding the GL view twice; removeVrView clears it.
     */
    private var vrViewAdded = false
    /**
     * Read from the du_video_source_page attribute (default 0) and applied as the player's render
     * mode in init().
     */
    private var sourcePage = 0
    /**
     * Held only while the TextureView's surface exists; SurfaceListener sets and clears it.
     */
    private var surfaceTexture: SurfaceTexture? = null

    /** 声明一个视频播放的播放器 **/
    private lateinit var videoPlayer: DuVideoPlayer

    @Deprecated("\u4e0d\u8981\u76f4\u63a5\u5f15\u7528")
    val player: IVideoPlayer
        get() = videoPlayer

    /** 控制器View **/
    private var videoController: PlayerControl? = null

    /** 声明拖动回调 **/
    private var seekBarListener: SeekBar.OnSeekBarChangeListener? = null

    /** 播放按钮点击回调 **/
    private var onPlayClickListener: View.OnClickListener? = null

    /** 返回按钮点击回调 **/
    private var onBackClickListener: View.OnClickListener? = null

    /** 全屏按钮点击回调 **/
    private var onFullScreenClickListener: View.OnClickListener? = null

    /** 是否展示控制UI  默认：展示 **/
    private var controllerEnabled = true

    /** 是否显示 VR 模式，默认 false */
    private var vrMode = false

    /** 帧统计信息 */
    private val sensorData = FrameStats()

    /** 显示的帧率，frameRate 仅 TextureView 有效 */
    val frameRate: Double
        get() = if (isUsingSurfaceView()) {
            -1.0
        } else {
            // Frames are counted in SurfaceListener.onSurfaceTextureUpdated; the SurfaceView path
            // returns -1.0 instead of a rate.
            sensorData.frameRate
        }

    /**
     * Selects the SurfaceRenderView path in init(), but vrMode overrides it (see
     * isUsingSurfaceView).
     */
    private var useSurfaceView = false
    /**
     * Passed to the DuVideoPlayer constructor in init().
     */
    private var noCache = false
    /** 是否禁止surface创建 **/
    private var surfaceGenerationDisabled = false

    /**
     * Construction from code keeps the field defaults: controller shown, no VR, and source page 0.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(context, attributeSet, defStyle, 0) {
        // The indices follow the intArrayOf order (0 controller_enabled, 1 vr_mode, 2
        // source_page). The values must be read before init(), which depends on all three.
        val typedArrays = context.obtainStyledAttributes(
            attributeSet, intArrayOf(
                R.attr.du_controller_enabled,
                R.attr.du_vr_mode,
                R.attr.du_video_source_page
            ), defStyle, 0
        )
        controllerEnabled = typedArrays.getBoolean(0, true)
        sourcePage = typedArrays.getInt(2, 0)
        vrMode = typedArrays.getBoolean(1, false)
        // The TypedArray is recycled before init(), because nothing after this point reads it.
        typedArrays.recycle()
        init()
    }

    /**
     * 初始化各种必要的变量
     */
    fun init() {
        // Runs from both constructors. The player is created first because every later step,
        // setSourcePage included, calls into it.
        trackInfo = VideoViewTrackInfo()
        val duVideoPlayer = DuVideoPlayer(context, noCache)
        duVideoPlayer.player?.clearPlayingFlag()
        videoPlayer = duVideoPlayer
        // Re-applies the XML source page as the player's render mode.
        setSourcePage(sourcePage)
        // Render path: the SurfaceView when isUsingSurfaceView() is true, else the VR GL view when
        // vrMode is on, else the TextureView.
        if (isUsingSurfaceView()) {
            if (surfaceRenderView == null) {
                surfaceRenderView = SurfaceRenderView(context).also {
                    // -2 is WRAP_CONTENT; the view is centred within the frame.
                    val layoutParams = LayoutParams(-2, -2)
                    layoutParams.gravity = Gravity.CENTER
                    it.setLayoutParams(layoutParams)
                    // RenderViewListener routes this SurfaceView's create, change and destroy
                    // events into configSurfaceView or the player.
                    it.addRenderCallback(RenderViewListener(this, it))
                    videoPlayer.setRenderView(it)
                    addView(it)

                    // 视频第一帧拉伸修复开关
                    it.setEnableFixFirstFrameStretch(VideoPlayerABConfig.fixFirstFrameStretch == 1)
                }
            }

            // Gives the player a Surface drawn onto this view's own SurfaceControl;
            // configSurfaceView later places that layer under the SurfaceView. Skipped when the
            // player already has a surface or generation is disabled.
            if (!surfaceGenerationDisabled && videoPlayer.getSurface() == null) {
                logger.logInfo("generateSurfaceViewSurface")
                // surfaceControl is null below API 29, so this step is skipped there and
                // RenderViewListener supplies the holder surface instead.
                surfaceControl?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            val newSurface = Surface(it)
                            surface = newSurface
                            videoPlayer.setSurface(newSurface)
                        } catch (e: Throwable) {
                            // The same rethrow-or-log handling as in configSurfaceView, tagged
                            // addSurfaceView.
                            e.printStackTrace()
                            if (EnvFlags.enabled) {
                                throw e
                            } else {
                                BM.community().logException(
                                    "SurfaceView_exception",
                                    e,
                                    mapOf(Pair("type", "addSurfaceView"))
                                )
                            }
                        }
                    }
                }
            }
        } else if (vrMode) {
            // VR playback turns the inner player's cache off. initVrView only creates the GL view;
            // addVrView attaches it later, e.g. from playUrl.
            setNoCache(true)
            initVrView()
        } else {
            // Unlike the VR view, the TextureView is attached at once.
            initTextureView()
            addView(textureView)
        }
        // Black fills any area the centred render view does not cover.
        setBackgroundColor(Color.BLACK)
        // The controller is added after the render view, so it sits above it in the FrameLayout.
        if (controllerEnabled) {
            setDuVideoControllerView(DuVideoControllerView(context))
        }
    }

    /**
     * Creates the TextureView but does not attach it, so callers must addView it. If one already
     * exists it is reused, so setVR(false) gets the same view back.
     */
    fun initTextureView() {
        if (textureView != null) return
        textureView = DuVideoTextureView(context).also {
            it.id = R.id.du_libs_video_view
            val layoutParams = LayoutParams(-2, -2)
            layoutParams.gravity = Gravity.CENTER
            it.layoutParams = layoutParams
            // The shared SurfaceListener gives the player its surface once the texture becomes
            // available.
            it.surfaceTextureListener = surfaceListener
        }
    }

    /**
     * Like initTextureView, this creates the view without attaching it; addVrView or init's caller
     * does the addView.
     */
    fun initVrView() {
        if (vrGlTextureView != null) return
        vrGlTextureView = VRGLTextureView(context).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The renderer asks for redraws through onRequestRender and checks isPlaying. Its
            // Surface reaches the player through post(), so setSurface runs on the view's UI
            // thread.
            it.setRenderListener(object : RenderListener {
                override fun onRequestRender() {
                    it.requestRender()
                }

                override fun onSurfaceCreated(surface: Surface) {
                    post(PostSurfaceRunnable(this@DuVideoView, surface))
                }

                override fun isPlaying(): Boolean {
                    return videoPlayer.isPlaying()
                }
            })
        }
    }

    /**
     * 获取视频长度
     *
     * @return
     */
    val currentTotalDuration: Long
        get() = videoPlayer.getTotalDuration()

    /**
     * 获取播放当前位置
     *
     * @return
     */
    val currentPosition: Long
        get() = videoPlayer.getCurrentPosition()

    /**
     * 获取播放视频地址
     *
     * @return
     */
    val currentUid: String
        get() = videoPlayer.currentUrl

    /**
     * 播放状态
     */
    val playerStatus: Int
        get() = videoPlayer.playerState

    /**
     * 播放器是否运行
     */
    val isPlayerActive: Boolean get() {
        val stateInt = videoPlayer.playerState
        // The player counts as active only when an inner player exists and the state is none of
        // 10, 12 or 13. For example, state 12 gives false even with a player present.
        return videoPlayer.player != null && stateInt != 12
                && stateInt != 13
                && stateInt != 10
    }

    /**
     * 釋放資源
     */
    fun release() {
        // The player is released first. The Surface is then freed on MediaThreadPool, off the
        // calling thread, and the layout listener is removed only if configSurfaceView registered
        // one.
        videoPlayer.releasePlayer(true)
        MediaThreadPool.execute(Runnable { surface?.release() })
        val surfaceView = surfaceRenderView
        val changeListener = layoutChangeListener
        if (changeListener != null && surfaceView != null) {
            surfaceView.removeOnLayoutChangeListener(changeListener)
        }
        // The SurfaceControl is released only on API 29+ and only on the SurfaceView path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (isUsingSurfaceView()) {
                surfaceControl?.release()
            }
        }
    }

    /**
     * Detaches and drops the GL view, so the next addVrView builds a fresh one. The flag is
     * cleared even when no view existed.
     */
    fun removeVrView() {
        if (vrGlTextureView != null) {
            logger.logInfo("removeVrView")
            removeView(vrGlTextureView)
            vrGlTextureView = null
        }
        vrViewAdded = false
    }

    /**
     * Attaches the VR view at most once until removeVrView is called, and does nothing outside VR
     * mode.
     */
    fun addVrView() {
        if (vrMode && !vrViewAdded) {
            logger.logInfo("addVrView")
            initVrView()
            addView(vrGlTextureView)
            vrViewAdded = true
        }
    }

    /**
     * 獲取PlayerMonitorUtils
     */
    fun getMonitorUtils(): PlaybackStats? {
        // Reaches through two player layers and gives null if the inner player is absent.
        return videoPlayer.player?.let { it.player.stats }
    }

    fun setSourcePage(sourcePage: Int) {
        // The page value is applied as the player's render mode.
        videoPlayer.setRenderMode(sourcePage)
    }

    fun setSourceType(sourceType: Int) {
        videoPlayer.playFromCache = sourceType
    }

    /**
     * 设置解码配置
     */
    fun setConfigCodec(config: Map<String, String>?) {
        videoPlayer.selectHevcCodec(config)
    }

    /**
     * Gives an empty map when the player has no headers; the setter replaces the headers as a
     * whole.
     */
    fun getTrackMap(): Map<String, String> = videoPlayer.headers ?: emptyMap()
    fun setTrackMap(value: Map<String, String>) {
        videoPlayer.headers = value
    }

    /**
     * 设置 videoTrack回调
     */
    fun setVideoTrackCallback(videoTrackCallback: VideoTrackCallback?) {
    }

    fun setPlaybackBuffer(bufferTime: Int) {
        // Reaches the innermost player and does nothing if either layer is missing.
        videoPlayer.player?.player?.setPlaybackBuffer(bufferTime)
    }

    /**
     * Like the other inner-player setters below, this does nothing while the player has no inner
     * player.
     */
    fun setNoCache(noCache: Boolean) {
        videoPlayer.player?.setNoCache(noCache)
    }

    fun setHdVideoSwitch(isHd: Boolean) {
        videoPlayer.player?.setHdVideoSwitch(isHd)
    }

    fun setPreSourcePage(pageType: String) {
        videoPlayer.player?.setPageType(pageType)
    }

    fun setHttpSliceLen(httpSliceLength: Int) {
        videoPlayer.player?.setHttpSliceLen(httpSliceLength)
    }

    fun setIsFirstDetailVideo(isFirstDetailVideo: Boolean) {
        videoPlayer.player?.setFirstDetailVideo(isFirstDetailVideo)
    }

    fun setNeedTrackPrepare(needTrackPrepare: Boolean) {
        videoPlayer.cacheEnabled = needTrackPrepare
    }

    fun setSoftDecode(isSoftwareDecode: Boolean) {
        videoPlayer.player?.setSoftType(isSoftwareDecode)
    }

    fun setRepeatCount(repeatCount: Int) {
        videoPlayer.player?.setRepeatCount(repeatCount)
    }

    fun setAssetMap(map: HashMap<String, String>) {
        val duVideoPlayer = videoPlayer
        // The map is logged before it is forwarded, even when no inner player exists to receive
        // it.
        duVideoPlayer.logger.logInfo("setAssetMap $map")
        duVideoPlayer.player?.setMediaCacheAssetData(map)
    }

    fun setUseCustomAudio(useCustomAudio: Boolean) {
        videoPlayer.asyncConfigured = useCustomAudio
    }

    fun setSpeed(speed: Float) {
        videoPlayer.player?.setSpeed(speed)
    }

    /**
     * 设置起播位置
     */
    fun setStartTime(msec: Int) {
        videoPlayer.setStartTime(msec)
    }

    fun setLoop(loop: Boolean) {
        videoPlayer.setLoop(loop)
    }

    /**
     * 获取缩放模式
     */
    fun getScaleMode(): IVideoPlayer.ScaleMode {
        // The SurfaceView and VR paths always report NONE. The TextureView path returns its own
        // mode, or NONE if the TextureView is not created yet.
        if (isUsingSurfaceView() || vrMode) {
            return IVideoPlayer.ScaleMode.SCALE_MODE_NONE
        }
        return textureView?.getScaleMode() ?: IVideoPlayer.ScaleMode.SCALE_MODE_NONE
    }

    fun setScaleMode(scaleMode: IVideoPlayer.ScaleMode) {
        if (isUsingSurfaceView()) {
            // The SurfaceView path takes the mode's numeric value as its aspect-ratio setting; in
            // VR mode the call is ignored.
            surfaceRenderView?.setAspectRatio(scaleMode.value)
        } else if (!vrMode) {
            textureView?.setScaleMode(scaleMode)
        }
    }

    /**
     * Sets whether to use a transparent background.
     */
    fun setOpaque(opaque: Boolean) {
        // Only the TextureView receives this; the other render paths ignore it.
        textureView?.isOpaque = opaque
    }

    fun setEntry(entry: String) {
        val duVideoPlayer = videoPlayer
        // Stored on the outer player and forwarded to the inner player as its source page.
        duVideoPlayer.entry = entry
        duVideoPlayer.player?.setSourcePage(entry)
    }

    fun setVideoContentId(contentId: String) {
        val duVideoPlayer = videoPlayer
        // Stored on the outer player even when no inner player exists to receive it.
        duVideoPlayer.contentId = contentId
        duVideoPlayer.player?.setContentId(contentId)
    }

    /**
     * VR 相关相机回调函数
     */
    fun setAngleChangeListener(angleChangeListener: AngleChangeListener?) {
        // Has no effect until initVrView has created the GL view.
        vrGlTextureView?.setAngleChangeListener(angleChangeListener)
    }

    /**
     * 设置是否为vr视频
     *
     * @param isVR 是否为vr视频
     */
    fun setVR(isVR: Boolean) {
        // Leaving VR when not in VR returns early; entering VR while already in VR still runs the
        // detach steps.
        if (!isVR && !vrMode) return
        // Entering VR detaches every render view, including any old GL view. Nothing is attached
        // here; addVrView does that before playback.
        if (isVR) {
            setNoCache(true)
            removeView(textureView)
            removeView(surfaceRenderView)
            removeVrView()
        } else {
            // Leaving VR turns the cache back on and shows the TextureView; a SurfaceView setup is
            // not restored here.
            setNoCache(false)
            removeVrView()
            initTextureView()
            addView(textureView)
        }
        // vrMode changes last, so isUsingSurfaceView and getRenderView report the new mode only
        // after the views are swapped.
        vrMode = isVR
    }

    /**
     * 获取播放器状态监听
     */
    fun setVideoStatusCallback(videoStatusCallback: PlayerListener?) {
        videoPlayer.videoStateListener = videoStatusCallback
    }

    /**
     * 设置VideoUrl
     *
     * @param videoUrl String
     */
    fun setVideoUrl(videoUrl: String?) {
        // The URL goes into a one-element list even when it is null, and the set time is stamped
        // before the player receives the list.
        val list: MutableList<String?> = ArrayList()
        list.add(videoUrl)
        trackInfo?.setVideoUrlTs = System.currentTimeMillis()
        videoPlayer.setVideoUrls2(list)
    }

    fun setVideoUrls(videoUrls: List<String>?) {
        trackInfo?.setVideoUrlTs = System.currentTimeMillis()
        videoPlayer.setVideoUrls2(videoUrls)
    }

    /**
     * 设置视频选项
     *
     * @param
     */
    fun setVideoOptionModel(model: VideoOptionModel?) {
        val duVideoPlayer = videoPlayer
        // This sets a static flag on UrlResourceManager, which affects every user of that class
        // and not just this view.
        UrlResourceManager.ONLINE_PROCESS_DOWNLOAD = 1
        duVideoPlayer.player?.setOptionModel(model)
    }

    fun isUsingSurfaceView(): Boolean {
        // VR mode always wins over useSurfaceView.
        return useSurfaceView && !vrMode
    }

    /**
     * 获取RenderView
     *
     * @return View
     */
    fun getVideoTexture(): View? = when {
        // Unlike getRenderView, this returns null on the SurfaceView path.
        isUsingSurfaceView() -> null
        vrMode -> vrGlTextureView
        else -> textureView
    }

    /**
     * 获取RenderView
     *
     * @return View
     */
    fun getRenderView(): View? = when {
        isUsingSurfaceView() -> surfaceRenderView
        vrMode -> vrGlTextureView
        else -> textureView
    }

    val videoTracker: TrackRecorder?
        get() = videoPlayer.trackRecorder

    val vrglSurfaceView: VRGLTextureView?
        get() = vrGlTextureView

    /**
     * 设置播放器的控制器，可以自行拓展
     *
     * @param controllerView DuPlayerControllerView
     */
    fun setDuVideoControllerView(controllerView: PlayerControl?) {
        // The previous controller is removed first, so only one overlay is attached. The new one
        // also becomes the player's textureListener, which is cleared when null is passed.
        videoController?.let {
            removeView(it as View)
        }
        videoController = controllerView
        videoPlayer.textureListener = controllerView
        if (controllerView == null) return
        // The play icon toggles playback: when not playing it starts and notifies
        // onPlayClickListener, and otherwise it pauses without any notification.
        controllerView.setPlayerIconListener { _ ->
            if (videoController != null) {
                if (!videoPlayer.isPlaying()) {
                    videoPlayer.start()
                    onPlayClickListener?.onClick(videoController as View)
                } else {
                    videoPlayer.pause()
                }
            }
        }
        // Each SeekBar event is forwarded to whatever seekBarListener is set at the time of the
        // event.
        videoController?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val listener = seekBarListener
                listener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                val listener = seekBarListener
                listener?.onStartTrackingTouch(seekBar)
            }

            @SensorsDataInstrumented
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 进度快进
                if (!videoPlayer.isPlaying()) {
                    // Releasing the thumb starts playback if it was paused.
                    videoPlayer.start()
                }
                val clipDuration = videoPlayer.getTotalDuration()
                // Progress is treated as a percentage of the duration: e.g. progress 25 on a 60000
                // ms clip seeks to 15000. A zero duration skips the seek, but the event is still
                // forwarded.
                if (clipDuration > 0L) {
                    videoPlayer.seekTo((seekBar.progress / 100.0f * clipDuration).toLong())
                }
                val listener = seekBarListener
                listener?.onStopTrackingTouch(seekBar)

                // Reports the seek as a view click to the Sensors Data analytics SDK.
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })
        // The back and full-screen listeners are read when the click happens, so later setters
        // take effect without rewiring.
        videoController?.setBackListener { v: View? -> onBackClickListener?.onClick(v) }
        videoController?.setFullIconClickListener { v: View? -> onFullScreenClickListener?.onClick(v) }
        // -1 is MATCH_PARENT, so the controller covers the whole view.
        val lp = LayoutParams(-1, -1)
        addView(videoController as View?, lp)
    }

    /**
     * 获取 videoController
     */
    fun getVideoController() = videoController

    /**
     * Both dimensions stay 0 until an inner player exists.
     */
    val videoWidth: Int
        get() = videoPlayer.player?.getVideoWidth() ?: 0

    val videoHeight: Int
        get() = videoPlayer.player?.getVideoHeight() ?: 0

    /**
     * 播放按钮点击回调
     *
     * @param onClickListener onClickListener
     */
    fun setOnPlayClickListener(onClickListener: View.OnClickListener?) {
        onPlayClickListener = onClickListener
    }

    /**
     * 返回按钮点击回调
     *
     * @param onClickListener onClickListener
     */
    fun setOnBackClickListener(onClickListener: View.OnClickListener?) {
        onBackClickListener = onClickListener
    }

    /**
     * 全屏按钮点击回调
     *
     * @param onClickListener onClickListener
     */
    fun setOnFullScreenClickListener(onClickListener: View.OnClickListener?) {
        onFullScreenClickListener = onClickListener
    }

    /**
     * 拖动进度回调
     */
    fun setOnSeekBarChangeListener(onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener?) {
        seekBarListener = onSeekBarChangeListener
    }

    fun setLiveStallListener(listener: LiveStallListener?) {
    }

    @Deprecated("")
    fun setSensorStatisticsListener(sensorStatisticsListener: SensorStatisticsListener?) {
    }

    fun setMute(mute: Boolean) {
        val duVideoPlayer = videoPlayer
        val playerCore = duVideoPlayer.player
        // Without an inner player the call is dropped entirely, the muted flag included. Otherwise
        // the flag is set at once and the player change runs on MediaThreadPool.
        if (playerCore != null) {
            duVideoPlayer.muted = mute
            MediaThreadPool.execute(PlayingStateRunnable(playerCore, mute, duVideoPlayer))
        }
    }

    /**
     * Hands the TextureView's surface to the player and counts drawn frames for frameRate.
     */
    class SurfaceListener(private val view: DuVideoView) : TextureView.SurfaceTextureListener {
        /**
         * Each new SurfaceTexture is wrapped in a fresh Surface that goes straight to the player.
         */
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            view.logger.logInfo("onSurfaceTextureAvailable")
            view.surfaceTexture = surfaceTexture
            val newSurface = Surface(surfaceTexture)
            view.surface = newSurface
            view.videoPlayer.setSurface(newSurface)
        }

        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        }

        /**
         * The player is detached first, then the Surface is released and both fields are cleared.
         * Returning true tells the TextureView to release the SurfaceTexture itself.
         */
        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            view.logger.logInfo("onSurfaceTextureDestroyed")
            view.videoPlayer.setSurface(null)
            view.surface?.release()
            view.surface = null
            view.surfaceTexture = null
            return true
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
            // Each drawn frame feeds sensorData, which backs frameRate.
            view.sensorData.onFrame()
        }
    }

    /**
     * Below API 33 the SurfaceControl's position follows the SurfaceRenderView's measured offsets
     * on every layout; configSurfaceView does it itself from API 33 on.
     */
    class LayoutChangeListener(private val view: DuVideoView) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Nothing is done below API 29, or when the control or measure helper is missing, or
            // when the control has been released.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
            val control = view.surfaceControl ?: return
            val helper = view.surfaceRenderView?.getMeasureHelper() ?: return
            if (!control.isValid) return
            // Unlike configSurfaceView, both axes are offset at once, e.g. offsetX 100 with
            // offsetY 0 gives position (-50, 0).
            SurfaceControl.Transaction()
                .setPosition(control, -helper.offsetX / 2f, -helper.offsetY / 2f)
                .apply()
        }
    }

    /**
     * The SurfaceView path: with a SurfaceControl (API 29+) the player's surface is attached under
     * the SurfaceView; otherwise the SurfaceView's own surface goes to the player.
     */
    class RenderViewListener(private val view: DuVideoView, private val renderView: SurfaceRenderView) :
        SurfaceRenderView.RenderCallback {
        override fun onSurfaceCreated(view: SurfaceRenderView, holder: SurfaceHolder) {
            // With a SurfaceControl the player already draws into its own Surface, so only the
            // reparenting runs; without one, the holder's surface is handed to the player.
            val control = this.view.surfaceControl
            if (control != null) {
                configSurfaceView(this.view, renderView, control)
            } else {
                this.view.videoPlayer.setSurface(holder.surface)
            }
        }

        override fun onSurfaceChanged(view: SurfaceRenderView, holder: SurfaceHolder, width: Int, height: Int) {
            // Runs configSurfaceView again, so the buffer size and position follow the
            // SurfaceView's new size.
            val control = this.view.surfaceControl
            if (control != null) {
                configSurfaceView(this.view, renderView, control)
            }
        }

        override fun onSurfaceDestroyed(view: SurfaceRenderView, holder: SurfaceHolder) {
            // Only the holder-surface path detaches the player. The SurfaceControl-backed Surface
            // outlives the SurfaceView's surface and is freed in release().
            if (this.view.surfaceControl == null) {
                this.view.videoPlayer.setSurface(null)
            }
        }
    }

    /**
     * Gives the VR renderer's surface to the player on the view's thread.
     */
    class PostSurfaceRunnable(private val view: DuVideoView, private val surface: Surface) : Runnable {
        override fun run() {
            // Runs from the post() in initVrView's onSurfaceCreated callback.
            view.videoPlayer.setSurface(surface)
        }
    }
}
