/*
 * Shows a product video in a full-screen dialog and can turn it sideways for landscape viewing.
 * The video's URL, cover, position, mute flag and play state come in through the arguments bundle.
 * onAttach builds and restores the MallVideoView; onCreateView builds a black container holding a
 * back button; onViewCreated applies portrait mode, which moves the video into that container.
 * Later, the video's full-screen callback switches between portrait and rotated layouts, and
 * system inset changes are stored and applied as padding that follows the current orientation.
 */
package com.torveria.duapp.modules.du_mall_common.player.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.dialog.callback.EdgeToEdgeCallback
import com.torveria.duapp.modules.du_mall_common.utils.addToFrameLayout
import com.torveria.duapp.modules.du_mall_common.helper.MallVideoMuteManager
import com.torveria.duapp.modules.du_mall_common.player.DuScreenMode
import com.torveria.duapp.modules.du_mall_common.player.PlayerState
import com.torveria.duapp.modules.du_mall_common.player.widget.MallVideoView

import kotlinx.android.parcel.Parcelize

import app.log2.AppLogger

import app.display.ScreenUtils

class MallVideoFullScreenDialog : BaseMallVideoFullScreenDialog() {

    lateinit var videoView: MallVideoView

    val layContainer: FrameLayout by lazy {
        FrameLayout(requireContext())
    }

    val backView: IconFontTextView by lazy {
        IconFontTextView(requireContext())
    }

    /**
     * Null when there are no arguments or no entry under the key; onAttach then skips all state
     * restoring and the video is left without a source.
     */
    val stateData: VideoStateData? by lazy {
        arguments?.getParcelable("KEY_DATA")
    }
    /**
     * Bundle.getFloat returns 0f for a missing key, so 90f is used only when there are no
     * arguments at all.
     */
    val rotation: Float by lazy {
        arguments?.getFloat("KEY_PROPERTY") ?: 90f
    }

    var screenMode: DuScreenMode = DuScreenMode.Small

    /**
     * Both stay null until the first inset callback, so applyScreenMode falls back to the status
     * bar height for the top padding.
     */
    var insetTop: Int? = null
    var insetBottom: Int? = null

    override fun getEdgeToEdge(): EdgeToEdgeCallback = edgeCallback

    /** The edge-to-edge options of the full-screen video: the top inset is the video's own to apply. */
    interface VideoFullScreenEdgeToEdgeOptions : EdgeToEdgeCallback


    /**
     * Bottom padding is left to this dialog, which pads layContainer itself on every inset change.
     */
    val edgeCallback = object : VideoFullScreenEdgeToEdgeOptions {
        override fun shouldPadBottom(): Boolean {
            return false
        }

        override fun isWebDialog(): Boolean {
            return true
        }

        override fun onInsetsChanged(top: Int, bottom: Int) {
            insetTop = top
            insetBottom = bottom

            if (screenMode == DuScreenMode.Small) {
                layContainer.setPadding(layContainer.paddingLeft, top, layContainer.paddingRight, bottom)
            } else {
                // In rotated mode the container's left and right edges face the screen's top and
                // bottom under the default 90° rotation, so the top inset becomes left padding and
                // the bottom inset becomes right padding.
                layContainer.setPadding(top, layContainer.paddingTop, bottom, layContainer.paddingBottom)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.tag("MallVideoFullScreenDialog").error("onViewCreated: ${System.currentTimeMillis()}")

        // videoView must already exist, which onAttach ensures because it runs earlier in the
        // fragment lifecycle.
        applyScreenMode(DuScreenMode.Small)

        // applyScreenMode adds the video after the back button, so this keeps the back button
        // drawn above the video.
        backView.bringToFront()
    }

    override fun onResume() {
        super.onResume()
    }

    fun applyScreenMode(m: DuScreenMode) {
        val screenWidth = ScreenUtils.getScreenWidth(requireActivity())
        val st = ScreenUtils.getStatusBarHeight(activity)

        screenMode = m

        // Portrait mode sizes the container to the screen with no rotation and pads the top by the
        // inset or status bar height.
        if (m == DuScreenMode.Small) {
            layContainer.setLayoutParams(
                FrameLayout.LayoutParams(
                    screenWidth,
                    ScreenUtils.getScreenHeight(activity)
                )
            )
            layContainer.setY((screenWidth - screenWidth) / 2f)
            layContainer.setX((screenWidth - screenWidth) / 2f)
            layContainer.setRotation(0f)

            val it = insetTop
            layContainer.setPadding(0, it ?: st, 0, insetBottom ?: 0)
        } else {
            // Rotated mode swaps width and height and then rotates about the centre. For a
            // 1080x2340 screen the container is 2340x1080 at x = -630 and y = 630; its centre is
            // (540, 1170), which is also the screen centre, so after a 90° turn it fills the
            // screen.
            val screenHeight = ScreenUtils.getScreenHeight(activity)
            layContainer.setLayoutParams(
                FrameLayout.LayoutParams(
                    screenHeight,
                    screenWidth
                )
            )
            layContainer.setY((screenHeight - screenWidth) / 2f)
            layContainer.setX((screenWidth - screenHeight) / 2f)
            layContainer.setRotation(rotation)

            val it = insetTop
            layContainer.setPadding(it ?: st, 0, insetBottom ?: st, 0)
        }

        // The video is detached from any other parent first, because Android's addView throws if
        // the child already has a parent. It is not re-added when it is already in the container.
        val parent = videoView.parent as ViewGroup?
        if (parent != layContainer) {
            parent?.removeView(videoView)
            layContainer.addView(videoView)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppLogger.tag("MallVideoFullScreenDialog").error("onAttach: ${System.currentTimeMillis()}")

        videoView = MallVideoView(context)
        stateData?.let {
            videoView.setVideoUrl(it.url)
            videoView.coverUrl = it.coverUrl
            videoView.hasSource = true
            // Show the cover image while the video is not playing yet
            val coverOptions = videoView.binding.ivCover.load(it.coverUrl)
            coverOptions.scaleType(DuScaleType.FIT_CENTER)
            coverOptions.fadeDuration = 300
            coverOptions.applyErrorDrawable(DrawableScale.OneToOne)
            coverOptions.start()
            videoView.setStartTime(it.position)
            // When volume is handled by MallVideoMuteManager, the stored mute flag is ignored.
            if (it.isVideoVolOpt) {
                MallVideoMuteManager.bindVideoPlayer(videoView, videoView.getControllerView())
            } else {
                videoView.setMute(it.mute)
            }
            videoView.handPlay = it.handlePlay
            // Playback resumes only if the passed state was prepared or started; otherwise the
            // cover stays visible.
            if (it.state == PlayerState.PREPARED || it.state == PlayerState.STARTED) {
                AppLogger.tag("MallVideoFullScreenDialog").error("playVideo: ${System.currentTimeMillis()}")
                videoView.resumeOrPause(true)
            }
        }
        // Mode changes coming from the video's own controls are routed to applyScreenMode.
        videoView.onVideoFullScreenCallback = { mode ->
            applyScreenMode(mode)
        }

        backView.setDefaultClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(di: DialogInterface) {
        if (isFragmentAlive(this)) {
            VideoStateData(
                stateData?.url ?: "",
                stateData?.coverUrl ?: "",
                videoView.currentPosition,
                videoView.isMuted,
                videoView.currentState,
                videoView.handPlay
            )
        }

        super.onDismiss(di)
    }

    /**
     * Playback state carried in and out through bundles; only the URLs are required.
     */
    @Parcelize
    data class VideoStateData(
        val url: String, val coverUrl: String, val position: Long = 0,
        val mute: Boolean = true, val state: PlayerState = PlayerState.UNKNOW,
        val handlePlay: Boolean = true, val isVideoVolOpt: Boolean = false
    ) : Parcelable

    /**
     * The lazy views are first created here through requireContext, and the container itself
     * becomes the dialog's root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layContainer.layoutWidthHeight(MATCH_PARENT, MATCH_PARENT)
        layContainer.setBackgroundColor(Color.BLACK)

        backView.apply {
            setPadding(ScreenUtils.dp2px(10f), ScreenUtils.dp2px(10f), ScreenUtils.dp2px(10f), ScreenUtils.dp2px(10f))
            text = context.getString(R.string.ic_font_back_up)
            setTextColor(Color.WHITE)
            setTextSize(20f)

            layContainer.addToFrameLayout(
                this,
                marginLeft = ScreenUtils.dp2px(10f),
                marginTop = ScreenUtils.dp2px(10f),
                useDesignSize = false
            )
        }

        return layContainer
    }

    companion object {
        const val DEFAULT_SCREEN_INDEX = 0
    }
}
