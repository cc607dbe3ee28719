/*
 * Keeps one shared mute flag for mall video players and copies it onto every bound control view.
 * bindVideoPlayer registers a volume broadcast receiver. When the view attaches, it adds a
 * soft-referenced holder to players and syncs that control's mute state. A music-stream volume
 * broadcast updates muteLiveData only while some bound player is playing, and the forever observer
 * on isMuted pushes each change to every live control. When a view's lifecycle owner is destroyed,
 * its holders are dropped, and the receiver is unregistered once players is empty.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.view.View
import androidx.core.view.doOnAttach
import androidx.lifecycle.MutableLiveData
import app.log2.AppLogger
import com.torveria.duapp.common.base.BaseApplication
import com.torveria.duapp.modules.du_mall_common.extension.lifecycleOwnerOf
import com.torveria.duapp.modules.du_mall_common.extension.observeDestroy
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_mall_common.player.view.MallVideoBaseControlView
import com.torveria.duapp.modules.du_mall_common.player.view.MallVideoControlView
import com.torveria.duapp.modules.du_mall_common.player.widget.MallVideoView
import com.torveria.duapp.modules.du_mall_common.utils.map1
import java.lang.ref.SoftReference

//播放器静音管理器
object MallVideoMuteManager {

    class MuteState(val mute: Boolean)

    class PlayerHolder(val view: View, val controlView: MallVideoBaseControlView)

    private val app = BaseApplication.getInstance()
    private val audioManager: AudioManager? by lazy {
        app.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    }

    private var registered = false
    /**
     * Soft references let holders be reclaimed under memory pressure. SoftReference compares by
     * identity, so each bind adds a new entry instead of merging with an older one.
     */
    internal val players = LinkedHashSet<SoftReference<PlayerHolder>>()

    @JvmField
    val muteLiveData = MutableLiveData(MuteState(true))
    val isMuted = muteLiveData.map1 { it?.mute == true }

    init {
        // Registered once and never removed; entries whose holder was reclaimed are skipped.
        isMuted.observeForever { mute ->
            players.forEach { player ->
                player.get()?.controlView?.notifyMuteChanged(mute == true, false)
            }
        }
    }

    private val volumeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any exception thrown while handling the intent is swallowed so it cannot escape
            // onReceive.
            runCatching {
                if (intent != null && "android.media.VOLUME_CHANGED_ACTION" == intent.getAction()) {
                    handleVolumeIntent(intent)
                }
            }
        }
    }

    private fun handleVolumeIntent(intent: Intent) {
        // The default of -1 never equals STREAM_MUSIC, so a broadcast without this extra is
        // ignored.
        val streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)

        if (AudioManager.STREAM_MUSIC == streamType) {
            // Falls back to -1 when there is no AudioManager, which counts as not muted. For
            // example, volume 0 gives MuteState(true) and volume 5 gives MuteState(false).
            val volume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: -1
            log("handleVolumeIntent: volume= ${volume}")
            for (playerRef in players) {
                val player = playerRef.get() ?: continue
                // Only the first playing player is needed, and the return limits the work to one
                // update; if none is playing, the state is left unchanged.
                if (player.controlView.player?.isPlaying() == true) {
                    muteLiveData.setValueIfChanged(MuteState(volume == 0))
                    return
                }
            }
        }
    }

    /**
     * 注册音量变化监听
     */
    private fun registerPermission() {
        // Keeps the receiver registered at most once, however many players bind.
        if (!registered) {
            log("registerPermission")
            registered = true
            val intentFilter = IntentFilter().apply {
                addAction("android.media.VOLUME_CHANGED_ACTION")
            }
            // From API 33, the overload taking RECEIVER_EXPORTED is used so the system volume
            // broadcast can reach the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                app.registerReceiver(volumeReceiver, intentFilter, Context.RECEIVER_EXPORTED)
            } else {
                app.registerReceiver(volumeReceiver, intentFilter)
            }
        }
    }

    private fun unregisterPermission() {
        log("unregisterPermission")
        app.unregisterReceiver(volumeReceiver)
        registered = false
    }

    /**
     * 绑定视频播放器
     */
    fun bindVideoPlayer(view: MallVideoView?, controlView: MallVideoControlView?) {
        log("bindVideoPlayer")
        if (null == view || null == controlView) {
            return
        }
        registerPermission()
        // Runs at once if the view is already attached, otherwise on its next attach.
        view.doOnAttach { view ->
            log("doOnAttach addVideoPlayer: $view")
            val holder = PlayerHolder(view, controlView)
            players.add(SoftReference(holder))
            // 初次设置静音状态
            controlView.addMuteChangeListener(MallVideoMuteListener())
            controlView.notifyMuteChanged(isMuted.value == true, false)
            // If no lifecycle owner is found, no cleanup is scheduled for this holder.
            view.lifecycleOwnerOf()?.observeDestroy {
                log("unBindVideoPlayer: $view")
                // Also purges entries whose holder was reclaimed, and removes every holder for
                // this view.
                players.removeAll { it.get() == null || it.get()?.view == holder.view }
                // The registered check keeps unregisterReceiver from being called twice.
                if (players.isEmpty() && registered) {
                    unregisterPermission()
                }
            }
        }
    }

    @JvmStatic
    fun log(msg: String) {
        AppLogger.tag("PmVideoMuteManager").error(msg)
    }

}
