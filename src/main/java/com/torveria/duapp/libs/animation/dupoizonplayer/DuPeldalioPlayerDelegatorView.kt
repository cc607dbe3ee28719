/*
 * Wraps a DuVideoView, inflated from a layout into this FrameLayout, and sets it up once in init:
 * muted, non-opaque, with a transparent background and an option model that turns on OpenGL
 * rendering. The loop count and the status callback pass straight to the inner view, while
 * setScaleType only maps the mode into the scaleMode field and does not touch videoView.
 */
package com.torveria.duapp.libs.animation.dupoizonplayer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melnetec.seller.R
import com.torveria.duapp.libs.video.IVideoPlayer
import com.torveria.duapp.libs.video.view.DuVideoView
import player.control.PlayerListener
import tcking.peldalio.com.dupoizonplayer.VapConfigMode
import app.player2.VideoOptionModel

class DuPeldalioPlayerDelegatorView@JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr) {

    val videoView: DuVideoView
    var scaleMode: VapConfigMode.vapScaleMode? = null
    var videoPath: String? = null

    private fun getResourceLayout():Int{
        return 2131493352
    }

    init {
        LayoutInflater.from(ctx).inflate(getResourceLayout(),this)
        // The non-null assertion throws during construction if the inflated layout has no view
        // with this id.
        videoView = findViewById<DuVideoView>(R.id.du_animation_view_du_video_view)!!
        videoView.setOpaque(false)
        videoView.setMute(true)
        videoView.setBackground(ColorDrawable(Color.TRANSPARENT))
        val option = VideoOptionModel()
        option.isOpenGLRender = true
        videoView.setVideoOptionModel(option)

    }

    fun setLoop(repeatTimes: Int) {
        videoView.setRepeatCount(repeatTimes)
    }

    fun setScaleType(scaleType: IVideoPlayer.ScaleMode) {
        // SCALE_ASPECT_FIT maps to padded bars, SCALE_TO_FILL maps to stretch, and every other
        // mode falls through to crop-to-fill.
        this.scaleMode = when (scaleType) {
            IVideoPlayer.ScaleMode.SCALE_ASPECT_FIT -> VapConfigMode.vapScaleMode.PADDED_WITH_SPACE_BARS
            IVideoPlayer.ScaleMode.SCALE_TO_FILL -> VapConfigMode.vapScaleMode.STRETCH_FULL_SCREEN
            else -> VapConfigMode.vapScaleMode.SCALE_AND_CROP_FULL_SCREEN
        }
    }

    fun setVideoStatusCallback(videoStatusCallback: PlayerListener) {
        videoView.setVideoStatusCallback(videoStatusCallback)
    }

}
