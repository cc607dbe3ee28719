/*
 * Runnable that picks one of three main-thread jobs by kind. Kind 0 applies a VideoInfo's size and
 * sample aspect ratio to the player's texture and render views. Kind 1 runs a Runnable. Any other
 * kind refreshes one adapter item. Callers must pair each kind with the matching payload and extra
 * types, or the casts throw.
 */
package com.torveria.duapp.libs.videoplayer

import android.view.View
import com.torveria.duapp.common.extension.isViewAlive
import com.torveria.duapp.modules.pay.ccv2.callback.CashierListViewCallback
import com.torveria.media.player.VideoInfo
import kotlin.jvm.internal.Ref

class MainThreadTask(val kind: Int, val payload: Any?, val extra: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (payload as VideoInfo?)?.let {
                val player = extra as DuVideoPlayer
                player.logger.logInfo("onVideoInfo_executeInMainThread")
                player.textureView?.setVideoSize(it.width, it.height)
                player.textureView?.setVideoSampleAspectRatio(it.sarNum, it.sarDen)
                player.renderView?.setVideoSize(it.width, it.height)
                player.renderView?.setVideoSampleAspectRatio(it.sarNum, it.sarDen)
            }
            // Kind 1 runs the Runnable only if the view is still alive; otherwise it does nothing.
            1 -> (payload as View).takeIf { it.isViewAlive() }?.let { (extra as Runnable).run() }
            else -> {
                (payload as CashierListViewCallback).adapter.notifyItemChanged((extra as Ref.IntRef).element)
            }
        }
    }
}
