package com.torveria.duapp.modules.du_mall_common.player.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMallVideoViewBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.player.DuScreenMode
import com.torveria.duapp.modules.du_mall_common.player.PlayerState
import com.torveria.duapp.modules.du_mall_common.player.view.MallVideoControlView
import com.torveria.duapp.modules.du_mall_common.player.view.MallVideoTitleView
import com.torveria.duapp.modules.du_mall_common.utils.ViewResumeEventHelper
import network.NetworkUtils
import videoapi.SensorStatisticsListener as VideoPlayerSensorStatisticsListener

/**
 *视频基础播放壳
 */
typealias SeekbarStatusCallback = (startTrack: Boolean, isAuto: Boolean) -> Unit

typealias ClickCallback = () -> Unit

typealias MuteCallback = (mute: Boolean) -> Unit

typealias ControlVisibleCallback = (isVisible: Boolean) -> Unit

typealias PlayingCallback = (isPlaying: Boolean) -> Unit

/**
 * Wraps a video player in a FrameLayout and connects it to a lazily built control bar and title
 * bar, passing their player, seekbar and click events on to optional callback properties. Most
 * setters pass straight through to the control view or its player. resumeOrPause chooses between
 * play, resume and pause. After the view is attached, resume and pause events from
 * resumeEventHelper reach resumeOrPause whenever autoResumePause is true. onDestroy removes the
 * registration and the seekbar listener, releases the player and frees the render surfaces.
 */
class MallVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), LifecycleObserver {
    /**
     * Inflated with attachToRoot true, so the layout's views are already children of this view
     * when the init block below runs.
     */
    @JvmField
    internal val binding = LayoutMallVideoViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Lazy, so the helper is only built on first access, which is in onAttachedToWindow and not
     * during construction.
     */
    private val resumeEventHelper by lazy {
        ViewResumeEventHelper(
            this,
            ViewLifecycleHelper.ownerOf(this),
            300,
            "MallVideoView"
        )
    }

    //全屏回调
    var onVideoFullScreenCallback: ((screenMode: DuScreenMode) -> Unit)? = null

    var onVideoCompletionCallback: ClickCallback? = null

    var onVideoPausedCallback: ClickCallback? = null

    /**
     * Invoked from the control view's onStart override in init, and only while controlsEnabled is
     * true.
     */
    var onVideoStartedCallback: ClickCallback? = null

    // 暂停或播放seekBar事件
    var onSeekbarStatusCallback: SeekbarStatusCallback? = null

    var onVideoControlPlayClickListener: PlayingCallback? = null

    //用户点击视频开始播放icon图标
    var onPlayImageCallback: ClickCallback? = null

    //用户点击视频
    var onVideoVideoClickCallback: ClickCallback? = null

    //返回icon
    var onTitleBackCallback: ClickCallback? = null

    //控制栏是否显示回调
    var onControlVisibleCallback: ControlVisibleCallback? = null

    //是否静音回调
    var onMuteClickedCallback: MuteCallback? = null

    //延迟播放、是否为手动播放
    @JvmField
    var handPlay = false

    //记录事件是否注册
    private var resumeRegistered = false

    /**
     * Only called by setCoverVisible when the cover's visibility actually changes, and then with
     * the new value.
     */
    var coverVisibilityListener: ((show: Boolean) -> Unit)? = null

    /**是否自动暂停、恢复，默认自动暂停、恢复*/
    var autoResumePause = true

    /**
     * 获取当前 VideoController
     */
    fun getControllerView(): MallVideoControlView = videoControlView

    /**
     * 设置视频url
     */
    fun setVideoUrl(url: String) {
        // The url goes to the control view and the player's data source before videoUrl is stored.
        videoControlView.url = url
        videoControlView.player.setDataSource(url)
        videoUrl = url
    }
    /**
     * resumeOrPause reads this value, so it stays blank until setVideoUrl runs, and a blank url
     * blocks playback there.
     */
    var videoUrl: String = ""
        private set

    /** The cover image's url, set by the full-screen dialog with the video. */
    var coverUrl: String = ""

    /** Set once a video source has been given. */
    var hasSource = false

    //是否启用视频第一帧封面：即覆盖在player上除控制栏的封面图
    private var coverEnabled = true

    //是否启用控制栏
    @JvmField
    internal var controlsEnabled = true

    val currentPosition: Long get() = videoControlView.seekPosition

    val currentState: PlayerState get() = videoControlView.state

    fun getTotalPosition(): Long = videoControlView.duration

    //控制栏
    private val videoControlView by lazy {
        MallVideoControlView(context)
    }

    //标题栏
    val videoTitleView by lazy {
        MallVideoTitleView(context)
    }

    /**
     * While coverEnabled is false, the cover is forced to GONE without telling the listener.
     * Otherwise it changes only on a real change: a visible cover with visible=false becomes GONE
     * and the listener gets false, while a second call with the same value does nothing.
     */
    fun setCoverVisible(visible: Boolean) {
        if (!coverEnabled) {
            binding.coverImage.visibility = View.GONE
            return
        }
        val curr = binding.coverImage.visibility == View.VISIBLE
        if (curr != visible) {
            binding.coverImage.visibility = if (visible) View.VISIBLE else View.GONE
            coverVisibilityListener?.invoke(visible)
        }
    }

    /**
     * 是否加了mute静音参数
     */
    val isMuted: Boolean
        get() = videoControlView.controlsShown

    /**
     * 恢复暂停状态
     */
    fun resumeOrPause(isVisible: Boolean) {
        // Reads videoUrl once so the blank check and play(url) below use the same value.
        val url = videoUrl
        if (isVisible) {
            //仅在恢复播放时，视频播放过进行自动播放
            if (handPlay && videoControlView.state != PlayerState.STARTED && !url.isBlank()) {
                // Reached only when handPlay is set, the player is not STARTED and the url is not
                // blank. UNKNOW and ERROR start fresh from the url, and every other non-started
                // state resumes.
                when (videoControlView.state) {
                    PlayerState.UNKNOW, PlayerState.ERROR -> {
                        // Any network type other than wifi shows the toast first, but playback goes
                        // ahead either way.
                        if (NetworkUtils.getNetworkType(context) != "wifi") {
                            // Any network type other than "wifi" triggers this toast, built from
                            // two string resources around "WI-FI".
                            ToastUtils.showToast(getStringRes(2131756461) + "WI-FI" + getStringRes(
                                2131756460
                            ))
                        }
                        videoControlView.play(url)
                    }
                    else -> {
                        videoControlView.resume()
                    }
                }
            }
        } else {
            // 播放中则暂停
            if (videoControlView.state == PlayerState.STARTED) {
                // Only a STARTED player is paused. handPlay is left as it is, so the next visible
                // call can resume playback.
                videoControlView.player.pause()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Keeps repeated attaches from registering twice. Only onDestroy clears the flag.
        if (resumeRegistered) {
            return
        }
        resumeRegistered = true
        ViewLifecycleHelper.register(this)
        // Both callbacks check autoResumePause when the event arrives, so changing it later takes
        // effect without registering again.
        resumeEventHelper.onResumeCallback = {
            if (autoResumePause) resumeOrPause(true)
        }
        resumeEventHelper.onPauseCallback = {
            if (autoResumePause) resumeOrPause(false)
        }
    }

    /**
     * Teardown order: the registration, then the seekbar listener, pending handler message 1, the
     * player, and last the surface and texture.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cleared so that a later attach registers the resume and pause callbacks again.
        resumeRegistered = false
        ViewLifecycleHelper.unregister(this)
        val controlView = videoControlView
        controlView.binding.seekBar?.setOnSeekBarChangeListener(null)
        // Drops a pending message 1 so the handler does not deliver it to a control view that has
        // been torn down.
        if (controlView.handler.hasMessages(1)) {
            controlView.handler.removeMessages(1)
        }
        // The flag defaults to false, so the plain release() runs unless remote config turns it
        // on.
        if (RemoteConfigHelper.getBoolean("mall_module", "538_pm_video_release", false)) {
            controlView.player.safeRelease()
        } else {
            controlView.player.release()
        }
        val playerView = binding.videoPlayer
        playerView.surface?.release()
        playerView.surfaceTexture?.release()
        // Nulled after release so the player view keeps no reference to freed objects.
        playerView.surface = null
        playerView.surfaceTexture = null
    }

    fun setTrackMap(trackMap: Map<String, String>) {
        videoControlView.player.setHeaders(trackMap)
    }

    fun setStartTime(startTime: Long) {
        // The progress UI moves first, then the player seeks.
        videoControlView.updateProgress(startTime, videoControlView.duration)
        videoControlView.player.seekTo(startTime)
    }

    fun setRatio(ratio: Float) {
        binding.videoPlayer.setVideoRatio(ratio)
    }

    fun setSensorStatisticsListener(videoPlayerSensorStatisticsListener: VideoPlayerSensorStatisticsListener) {
        binding.videoPlayer.setSensorStatisticsListener(videoPlayerSensorStatisticsListener)
    }

    fun setProgressListener(playListener: ((Long, Long) -> Unit)?) {
        // Passing null removes the progress listener.
        videoControlView.progressListener = playListener
    }

    fun setSourcePage(source: Int) {
        videoControlView.player.setRenderMode(source)
    }

    fun setForceHideControl(isForce: Boolean) {
        videoControlView.locked = isForce
    }

    fun setControlViewBackground(drawable: Drawable) {
        videoControlView.binding.controlLayout.background = drawable
    }

    fun setBottomProgressDrawable(drawable: Drawable) {
        videoControlView.binding.seekBar.progressDrawable = drawable
    }

    fun setMute(isMute: Boolean) {
        // Uses the same false second argument as the initial mute in init.
        videoControlView.notifyMuteChanged(isMute, false)
    }

    fun setLoop(isLoop: Boolean) {
        videoControlView.player.setLoop(isLoop)
    }

    /**
     * Runs after the property initializers above. It sets the cover, title and control views,
     * turns looping off, arms auto hide and starts the video muted.
     */
    init {
        setCoverVisible(true)
        //设置组件
        binding.videoPlayer.setTitleView(videoTitleView)
        // The title bar's back button runs onTitleBackCallback.
        videoTitleView.listener = MallVideoTitleBackListener(this)
        binding.videoPlayer.setControlView(videoControlView)
        videoControlView.player.setLoop(false)
        //设置控制栏的显示内容

        videoControlView.apply {
            // The hide delay is 3000 ms. Any queued message 1 is removed before a new one is
            // scheduled, so at most one is pending.
            hideDelay = 3000L
            autoHide = true
            if (handler.hasMessages(1)) {
                handler.removeMessages(1)
            }
            handler.sendEmptyMessageDelayed(1, hideDelay)
            // The video starts muted, which is the first mute state the control view is given.
            notifyMuteChanged(true, false)
            // The base listener gets this view. The override calls super.onStart() before the
            // started callback.
            callback = object : MallVideoPlayerListener(this@MallVideoView) {
                override fun onStart() {
                    super.onStart()
                    if (controlsEnabled) {
                        onVideoStartedCallback?.invoke()
                    }
                }
            }
            // Passes seekbar events through to onSeekbarStatusCallback with their arguments
            // unchanged.
            seekListener = { startTrack, isAuto ->
                onSeekbarStatusCallback?.invoke(startTrack, isAuto)
            }
        }
        binding.playImage.setDefaultClickListener {
            // handPlay must be set before resumeOrPause, because that method only plays when
            // handPlay is true.
            handPlay = true
            resumeOrPause(true)
            onPlayImageCallback?.invoke()
        }
        setDefaultClickListener {
            // A tap anywhere on the view first asks the control view to show its controls, then
            // notifies onVideoVideoClickCallback.
            videoControlView.updateControls(true)
            onVideoVideoClickCallback?.invoke()
        }
    }

}

/** Release that swallows a player already torn down, behind remote flag 538_pm_video_release. */
private fun com.torveria.duapp.libs.video.IVideoPlayer.safeRelease() {
    // runCatching discards any exception thrown by release().
    runCatching { release() }
}
