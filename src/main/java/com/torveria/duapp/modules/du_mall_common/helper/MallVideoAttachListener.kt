/*
 * Defers registering a mall video player with MallVideoMuteManager until the attach view enters a
 * window. On attach it removes itself from the attach view, stores a soft reference to the player
 * and control pair, and syncs the control view with the shared mute state. It also binds a
 * lifecycle observer to the video's owner, while detach does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import android.view.View
import com.torveria.duapp.modules.du_mall_common.extension.bindLifecycleObserver
import com.torveria.duapp.modules.du_mall_common.extension.lifecycleOwnerOf
import com.torveria.duapp.modules.du_mall_common.player.view.MallVideoBaseControlView
import com.torveria.duapp.modules.du_mall_common.player.view.MallVideoControlView
import com.torveria.duapp.modules.du_mall_common.player.widget.MallVideoView
import java.lang.ref.SoftReference

class MallVideoAttachListener(
    attachView: MallVideoView,
    videoView: MallVideoView,
    controlView: MallVideoControlView
) :
    View.OnAttachStateChangeListener {

    val attachView: View = attachView
    val videoView: View = videoView
    val controlView: MallVideoBaseControlView = controlView

    override fun onViewAttachedToWindow(v: View) {
        // Removing itself first means a later re-attach of the same view does not register the
        // player a second time.
        attachView.removeOnAttachStateChangeListener(this)
        MallVideoMuteManager.log("doOnAttach addVideoPlayer: $videoView")
        // The soft reference lets the player be reclaimed under memory pressure even while it is
        // listed by the manager.
        MallVideoMuteManager.players.add(
            SoftReference(
                MallVideoMuteManager.PlayerHolder(
                    videoView as MallVideoView,
                    controlView as MallVideoControlView
                )
            )
        )
        controlView.addMuteChangeListener(MallVideoMuteListener())
        // A null mute value counts as unmuted.
        val muted = MallVideoMuteManager.isMuted.value == true
        controlView.notifyMuteChanged(muted, false)
        // No observer is bound when the video view has no resolvable lifecycle owner.
        val owner = videoView.lifecycleOwnerOf()
        owner?.apply {
            bindLifecycleObserver(VideoPlayerLifecycleObserver(videoView))
        }
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
