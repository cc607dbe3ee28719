/*
 * Base for video control views that makes the VideoControlView callbacks empty and final, and
 * keeps a list of mute listeners. Subclasses report the current state through isMuted and push
 * changes through notifyMuteChanged, which passes each change to every registered entry. Each
 * entry forwards a change only when the state really differs.
 */
package com.torveria.duapp.modules.du_mall_common.player.view

import android.view.View
import android.widget.SeekBar

import androidx.annotation.CallSuper

import com.torveria.duapp.libs.video.IVideoPlayer
import com.torveria.duapp.modules.du_mall_common.helper.MallVideoMuteListener

abstract class MallVideoBaseControlView : VideoControlView {
    /**
     * These overrides are final and empty, so subclasses cannot hook seek, progress, playback or
     * click callbacks through this class.
     */
    final override fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
    }

    final override fun onProgress(progress: Long, duration: Long) {
    }

    final override fun onBufferingUpdate(percent: Int) {
    }

    final override fun onError(errorCode: Int, error: String?) {
    }

    final override fun onCompletion() {
    }

    final override fun onStart() {
    }

    final override fun onStop() {
    }

    final override fun onVideoSizeChanged(width: Int, height: Int) {
    }

    final override fun onStatusChanged(status: HashMap<*, *>?) {
    }

    final override fun setPlayerIconListener(listener1: View.OnClickListener?) {
    }

    final override fun setFullIconClickListener(listener: View.OnClickListener?) {
    }

    final override fun setBackListener(listener1: View.OnClickListener?) {
    }

    final override fun setPlaybackControlsEnabled(enabled: Boolean) {
    }

    var player: IVideoPlayer? = null

    private val muteChangedListeners: MutableList<MuteListenerEntry> by lazy { ArrayList<MuteListenerEntry>() }
    /**
     * A listener that is already registered is ignored. A new entry records the current isMuted
     * value, so a first notification that repeats that state is not forwarded.
     */
    fun addMuteChangeListener(listener: MallVideoMuteListener) {
        if (muteChangedListeners.none { it.listener == listener }) {
            muteChangedListeners += MuteListenerEntry(listener, isMuted())
        }
    }

    abstract fun isMuted(): Boolean

    /**
     * A subclass that overrides this must call super, or registered listeners never hear of mute
     * changes.
     */
    @CallSuper
    open fun notifyMuteChanged(mute: Boolean, byUser: Boolean) {
        muteChangedListeners.forEach {
            it.onMuteChanged(mute, byUser)
        }
    }

    /**
     * 只在静音状态真正改变时才通知被包装的监听
     */
    class MuteListenerEntry(listener: MallVideoMuteListener, var mute: Boolean) :
        MuteChangeListener {
        val listener: MuteChangeListener = listener

        /**
         * For example, an entry created with mute true drops a call with true. A call with false
         * sets mute to false and forwards it.
         */
        override fun onMuteChanged(mute1: Boolean, playing: Boolean) {
            if (mute != mute1) {
                mute = mute1
                listener.onMuteChanged(mute1, playing)
            }

        }
    }
}
