/*
 * Hosts a DuVideoPlayer inside a FrameLayout. It inflates the player layout and binds the player
 * to the TextureView's surface once that surface exists. It also places caller-supplied control
 * and title views into their containers. One VideoOptionModel is given to the player at
 * construction and later changed in place to toggle background blur. The first SurfaceTexture is
 * kept, so later surface callbacks reattach it instead of creating a new Surface.
 */
package com.torveria.duapp.modules.du_mall_common.player.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.FloatRange

import com.danikula.videocache.UrlResourceManager
import com.melnetec.seller.R
import com.torveria.duapp.libs.videoplayer.DuVideoPlayer
import com.torveria.duapp.libs.videoplayer.DuVideoTextureView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutVideoPlayerViewBinding

import net.soulwolf.widget.ratiolayout.RatioDatumMode

import videoapi.SensorStatisticsListener
import app.player2.VideoOptionModel

/**
 * @description 视频播放view
 */
class MallVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The player receives this object in init, and setBackgroundBlurEnable changes this same
     * object rather than passing a new one.
     */
    private val backgroundBlur = VideoOptionModel(0)
    private val player: DuVideoPlayer
    private val binding: LayoutVideoPlayerViewBinding
    internal var surfaceTexture: SurfaceTexture? = null
    internal var surface: Surface? = null
    val textureView: TextureView
        get() = binding.videoView

    init {
        // The layout is inflated without attaching, so the root is added explicitly before the
        // binding looks up its children.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_video_player_view, this, false)
        addView(root)
        binding = LayoutVideoPlayerViewBinding.bind(root)
        player = DuVideoPlayer(context, false)
        // This is a static flag, so turning on download-while-playing here applies to the whole
        // process, not only to this view.
        UrlResourceManager.ONLINE_PROCESS_DOWNLOAD = 1 //开启边下边播

        player.player?.setOptionModel(backgroundBlur)
        player.setRenderMode(26)
        textureView.visibility = View.VISIBLE
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                val currentTexture = surfaceTexture
                // On the first availability, the view keeps the texture, wraps it in a Surface and
                // hands the texture view and surface to the player. Later availabilities reassign
                // the kept texture, so the player keeps drawing to the same Surface.
                if (currentTexture == null) {
                    surfaceTexture = surface
                    this@MallVideoPlayerView.surface = Surface(surface)
                    val textureView = binding.videoView
                    with(player) {
                        this.textureView = textureView as? DuVideoTextureView
                        setSurface(this@MallVideoPlayerView.surface)
                    }
                } else {
                    binding.videoView.surfaceTexture = currentTexture
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning false tells TextureView not to release the SurfaceTexture, which lets
                // the stored texture be reattached above.
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    fun setControlView(controlView: VideoControlView) {
        controlView.setVideoPlayer(player)
        // A view can have only one parent, so the control root is removed from any previous host
        // before it is added here.
        val root = controlView.controlBinding.root

        (root.parent as ViewGroup?)?.removeView(root)

        binding.layControlView.removeAllViews()
        binding.layControlView.addView(root)
    }

    /**
     * 背景模糊是否启用
     */
    fun setBackgroundBlurEnable(isEnable: Boolean) {
        backgroundBlur.isBackgroundBlur = isEnable
        backgroundBlur.isOpenGLRender = isEnable
        if (!isEnable) {
            val width = player.player?.videoWidth ?: 0
            val height = player.player?.videoHeight ?: 0
            // The surface and view are resized only when the video size is known, with both values
            // positive. If either is 0, nothing changes.
            if (width > 0 && height > 0) {
                player.player?.setSurfaceSize(width, height)
                binding.videoView.setVideoSize(width, height)
            }
        }
    }

    /**
     * 设置比例
     */
    fun setVideoRatio(ratio: Float) {
        // Height is width times ratio: 0.5625 gives 100 by 56.25, which is a 16:9 box.
        binding.videoContainer.setRatio(RatioDatumMode.DATUM_WIDTH, 100f, 100 * ratio)
    }

    fun setTitleView(titleView: ContainerProvider) {
        val root = titleView.containerLayout
        (root.parent as ViewGroup?)?.removeView(root)
        binding.layTitleView.removeAllViews()
        binding.layTitleView.addView(root)
    }

    fun setHttpSliceLen(httpSliceLength: Int) {
        // Because of the safe call, these setters do nothing while the inner player is null.
        player.player?.setHttpSliceLen(httpSliceLength)
    }

    fun setSpeed(@FloatRange(from = 0.0) speed: Float) {
        player.player?.setSpeed(speed)
    }

    fun setSensorStatisticsListener(videoPlayerSensorStatisticsListener: SensorStatisticsListener) {
    }
}
