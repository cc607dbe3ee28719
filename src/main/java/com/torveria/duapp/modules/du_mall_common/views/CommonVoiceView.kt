/*
 * A voice-clip widget that shows a tap target, an animated indicator and a seconds label. Tapping
 * in the Played state creates an AudioPlayer on first use and releases any earlier media player.
 * It then builds a DuMediaPlayer with options, listeners and a proxied data source, and prepares
 * it asynchronously. Tapping in the Playing state stops and releases the media player and resets
 * the view through stopCountDown. startCountDown and stopCountDown set playState, which drives the
 * tap branch, and switch the background image and animation. A lifecycle observer on the view's
 * owner stops playback on one event and drops the player reference on another.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.Utils
import com.danikula.videocache.UrlResourceManager
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.databinding.ViewVoicePlayItemBinding
import com.torveria.duapp.modules.du_mall_common.extension.LifecycleEventDispatcher
import com.torveria.duapp.modules.du_mall_common.extension.findLifecycleOwner
import com.torveria.media.player.DuMediaPlayer
import app.audio.AudioPlayer
import app.host.HostConfig
import app.log2.AppLogger
import player.PlayerOption
import report.ErrorReporter
import tcking.poizon.com.dupoizonplayer.cache.PlayerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.io.IOException

class CommonVoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    LifecycleObserver {

    /**
     * Two UI states that the tap handler branches on. Only startCountDown sets Playing. Played is
     * the initial state and is restored by stopCountDown.
     */
    enum class PlayState {
        Playing,
        Played;
    }

    private var playState: PlayState = PlayState.Played

    /**
     * Job collecting the current countdown flow. It is cancelled before a new one is launched and
     * in stopCountDown, so at most one countdown updates the label.
     */
    private var countDownJob: Job? = null

    private val binding: ViewVoicePlayItemBinding

    /**
     * Created on the first tap that has a URL, and set back to null by the lifecycle callback. A
     * later tap then creates a fresh instance.
     */
    var audioPlayer: AudioPlayer? = null

    /**
     * While this is null or empty, a tap in the Played state does nothing.
     */
    var voiceUrl: String? = null

    /**
     * 当前时长（单位:秒）
     */
    var countDownSeconds = 0

    /**
     * Inflates the layout into this view and binds the three required children by hand. A missing
     * child throws a NullPointerException naming its resource.
     */
    init {
        LayoutInflater.from(context).inflate(2131494563, this)
        val bgLongRecorded = ViewBindings.findChildViewById<ImageView>(this, R.id.bg_long_recorded)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.bg_long_recorded))
        val ivLongRecording = ViewBindings.findChildViewById<DuImageLoaderView>(this, R.id.ivLongRecording)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivLongRecording))
        val tvRecodedTimeCount = ViewBindings.findChildViewById<TextView>(this, R.id.tvRecodedTimeCount)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvRecodedTimeCount))
        binding = ViewVoicePlayItemBinding(this, bgLongRecorded, ivLongRecording, tvRecodedTimeCount)

        // Loads the animated indicator, then stops it at once so it stays still until
        // startCountDown starts it.
        ivLongRecording.loadUrl("${HostConfig.getHttpsUrl("apk")}/duApp/Android_Config/resource/mall/app/du_mall_common/voice_play_gif.gif")
            .load()
        ivLongRecording.stopAnimation()

        bgLongRecorded.setDefaultClickListener {
            if (playState == PlayState.Played) {
                val currentUrl = voiceUrl
                if (currentUrl != null) {
                    // The player is built with the application context from Utils rather than the
                    // view's context, and its callback is given this view.
                    if (audioPlayer == null) {
                        audioPlayer = AudioPlayer(Utils.getApp().applicationContext).apply {
                            playerCallback = ArrivalReminderConstants(this@CommonVoiceView)
                        }
                    }
                    audioPlayer?.let { player ->
                        if (player.mediaPlayer?.isPlaying != true && !TextUtils.isEmpty(currentUrl)) {
                            // The old URL is read before url is overwritten so its download can
                            // still be stopped below.
                            val previousUrl = player.url
                            player.url = currentUrl
                            val oldPlayer = player.mediaPlayer
                            val playerContext = player.context
                            // 释放上一次的播放器
                            if (oldPlayer != null) {
                                // The old URL's download is stopped only when this flag equals 1.
                                if (UrlResourceManager.ONLINE_PROCESS_DOWNLOAD == 1) {
                                    PlayerConfig.getInstance(playerContext).stopDownload(previousUrl, 2)
                                }
                                oldPlayer.reset()
                                oldPlayer.release()
                                player.mediaPlayer = null
                                // After the old player is torn down, state is set to 1 and audio
                                // focus is given up. State 1 is one of the values the start check
                                // further down excludes.
                                player.state = 1
                                (playerContext.applicationContext.getSystemService("audio") as AudioManager)
                                    .abandonAudioFocus(player)
                            }
                            // 创建播放器并设置数据源
                            run createPlayer@{
                                val source = player.url
                                if (source != null && source.isNotEmpty()) {
                                    // Only below API 23 is construction guarded. A failure is
                                    // logged, leaves mediaPlayer null and calls onError on the
                                    // callback if one is set.
                                    if (Build.VERSION.SDK_INT < 23) {
                                        try {
                                            player.mediaPlayer = DuMediaPlayer(playerContext)
                                        } catch (e: Throwable) {
                                            AppLogger.tag("DuAudioPlayer")
                                                .error("audioplayer init DuMediaPlayer failed.$e", null)
                                            HashMap<String, String>().put("errorMsg", e.toString())
                                            ErrorReporter.getInstance(playerContext)
                                            player.mediaPlayer = null
                                            if (player.playerCallback != null) {
                                                val map = HashMap<String, String>()
                                                map["errorCode"] = 4.toString()
                                                map["errorMsg"] = e.toString()
                                                player.playerCallback?.onError()
                                            }
                                            return@createPlayer
                                        }
                                    } else {
                                        player.mediaPlayer = DuMediaPlayer(playerContext)
                                    }
                                    DuMediaPlayer.native_setLogLevel(6)
                                    val options = player.options
                                    options.add(PlayerOption(4, "start-on-prepared", 0))
                                    options.add(PlayerOption(4, "vn", 1))
                                    options.add(PlayerOption(1, "analyzeduration", 100000))
                                    // This non-null assertion is reached only after construction
                                    // succeeded in the branch above.
                                    val newPlayer = player.mediaPlayer!!
                                    if (options.size > 0) {
                                        for (option in options) {
                                            if (option == null) {
                                                continue
                                            }
                                            // Options with valueType 0 are applied with their long
                                            // value, and all other options with their string
                                            // value. Null entries are skipped.
                                            if (option.valueType == 0) {
                                                newPlayer.setOption(option.category, option.name, option.longValue)
                                                continue
                                            }
                                            newPlayer.setOption(option.category, option.name, option.stringValue)
                                        }
                                    }
                                    newPlayer.setLooping(false)
                                    // Posts message 7 to the player's own handler after 50 ms, so
                                    // that handler runs after this setup finishes.
                                    player.eventHandler.sendEmptyMessageDelayed(7, 50L)
                                }
                                player.mediaPlayer!!.setAudioStreamType(3)
                                val audioManager = playerContext.getSystemService("audio") as AudioManager
                                val listenerTarget = player.mediaPlayer
                                // Connects the media player's events to the AudioPlayer's own
                                // listener objects, so prepare, completion and error handling
                                // happen there.
                                if (listenerTarget != null) {
                                    listenerTarget.setOnPreparedListener(player.prepareListener)
                                    listenerTarget.setOnCompletionListener(player.completionListener)
                                    listenerTarget.setOnErrorListener(player.errorListener)
                                    listenerTarget.setOnInfoListener(player.infoListener)
                                    listenerTarget.setOnBufferingUpdateListener(player.bufferingListener)
                                    listenerTarget.setOnSeekCompleteListener(player.seekListener)
                                    listenerTarget.setOnNativeInvokeListener(player.playerEventListener)
                                    if (player.mediaPlayer != null && player.url != null) {
                                        // The URL is registered with PlayerConfig, and the media
                                        // player is given the proxy URL it returns instead of the
                                        // raw URL. An IOException is rethrown unchecked.
                                        try {
                                            PlayerConfig.getInstance(playerContext).registerUrl(player.url)
                                            AppLogger.tag("DuAudioPlayer").debug("setSource:" + player.url)
                                            val proxyUrl = PlayerConfig.getInstance(playerContext)
                                                .getProxyUrl(playerContext, player.url)
                                            player.mediaPlayer!!.setDataSource(proxyUrl)
                                        } catch (e: IOException) {
                                            throw RuntimeException(e)
                                        }
                                    }
                                }
                            }
                            // prepared is set to true right after prepareAsync returns, not when
                            // the prepared listener fires.
                            player.mediaPlayer?.prepareAsync()
                            player.prepared = true
                            val startedPlayer = player.mediaPlayer
                            if (startedPlayer != null) {
                                val state = player.state
                                // start() runs only when state is not 10, 1 or 5 and playWhenReady
                                // is true. The state moves to 8 only under the same conditions.
                                if (state != 10 && state != 1 && state != 5) {
                                    if (player.playWhenReady) {
                                        startedPlayer.start()
                                    }
                                    if (player.prepared && player.playWhenReady) {
                                        player.setState(8)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Tapping while Playing stops and releases any media player. stopCountDown then
                // resets the UI even when no player exists.
                audioPlayer?.let { player ->
                    player.mediaPlayer?.let {
                        it.stop()
                        it.release()
                        player.mediaPlayer = null
                    }
                }
                stopCountDown()
            }
            System.currentTimeMillis()
        }
        // If no lifecycle owner is found, no observer is added and the player is never released by
        // lifecycle events.
        findLifecycleOwner()?.lifecycle?.apply {
            // Only two callbacks are supplied. The first stops playback and resets the UI, and the
            // second clears the player reference.
            addObserver(LifecycleEventDispatcher(null, null, null, null, { _: LifecycleOwner ->
                // 停止播放并恢复初始状态
                audioPlayer?.let { player ->
                    player.mediaPlayer?.let {
                        it.stop()
                        it.release()
                        player.mediaPlayer = null
                    }
                }
                stopCountDown()
            }, { _: LifecycleOwner ->
                // 释放播放器引用
                audioPlayer = null
            }, null))
        }
    }

    // 开启倒计时
    fun startCountDown() {
        // Marks the view as Playing before anything else, so a tap during the countdown goes to
        // the stop branch.
        playState = PlayState.Playing
        countDownJob?.cancel()
        // Without a lifecycle owner, countDownJob becomes null and no countdown runs, but the
        // image and animation below still switch.
        countDownJob = findLifecycleOwner()?.lifecycleScope?.let { scope ->
            val totalSeconds = countDownSeconds
            // totalSeconds is captured at launch. With countDownSeconds = 3 the flow emits 3, 2, 1
            // and 0 one second apart, and the label shows 3s down to 0s. When the flow ends or is
            // cancelled, onCompletion puts back the current countDownSeconds, here "3s".
            flow {
                for (i in totalSeconds downTo 0) {
                    emit(i) // 每次发射一个时间值
                    delay(1000L) // 延迟1秒
                }
            }.flowOn(Dispatchers.Main) // 在特定协程上下文中执行
                .onStart {  // 添加流开始处理
                    binding.tvRecodedTimeCount.text = "${countDownSeconds}s" // 初始化显示
                }.onCompletion {  // 添加流结束处理
                    binding.tvRecodedTimeCount.text = "${countDownSeconds}s" // 初始化显示
                }.onEach { timeLeft ->
                    binding.tvRecodedTimeCount.text = "${timeLeft}s"
                }.launchIn(scope)
        }
        // Shows the playing background and starts the indicator animation. stopCountDown reverses
        // both.
        binding.bgLongRecorded.setImageResource(2131231089)
        binding.ivLongRecording.startAnimation()
    }

    /**
     * Called both by the tap handler and by the lifecycle callback. It cancels the countdown,
     * whose onCompletion then restores the label, and returns the view to Played.
     */
    fun stopCountDown() {
        playState = PlayState.Played
        countDownJob?.cancel()
        binding.bgLongRecorded.setImageResource(2131231090)
        binding.ivLongRecording.stopAnimation()
    }
}
