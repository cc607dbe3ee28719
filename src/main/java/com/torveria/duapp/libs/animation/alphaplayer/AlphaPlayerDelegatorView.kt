/*
 * Inflates a fixed layout into this frame and keeps its RelativeLayout video container, which
 * AlphaPlayerEngine attaches its player to. The engine owns and sets the controller and the
 * initialized and attached flags; this view only holds them.
 */
package com.torveria.duapp.libs.animation.alphaplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.melnetec.seller.R
import com.ss.ugc.android.alpha_player.controller.PlayerController

class AlphaPlayerDelegatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set true by AlphaPlayerEngine.initPlayer once a controller exists; initPlayer returns early
     * while it is true, and load reports error 3007 while it is false.
     */
    var initialized: Boolean = false
    var mPlayerController: PlayerController? = null
    /**
     * Tracks whether the controller's view is in mVideoContainer, so that load attaches at most
     * once and cancel can mark it detached.
     */
    @JvmField
    var attached: Boolean = false

    val mVideoContainer: RelativeLayout

    init {
        LayoutInflater.from(context).inflate(getResourceLayout(), this)
        // The !! throws at construction if the inflated layout has no video_view id.
        this.mVideoContainer = findViewById<RelativeLayout>(R.id.video_view)!!
    }

    private fun getResourceLayout(): Int {
        // layout resource that holds the video container
        return 2131493353
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }
}
