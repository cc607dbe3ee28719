/*
 * Plays the video at the "url" intent extra in a VideoView with a standard MediaController, and
 * closes at once when the extra is missing or empty. The layout is inflated in createContentView
 * and wired up in initView, with separate listener objects for prepared, completion and error
 * events. onCreate, onStart and onResume each call into VideoPreviewActivityBoostWeave, which
 * times the perform method that calls super.
 */
package com.torveria.duapp.libs.seller_rn

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.VideoView
import androidx.annotation.CallSuper
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.ui.BaseActivity

class VideoPreviewActivity : BaseActivity() {

    fun performOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        VideoPreviewActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public fun performOnResume() {
        super.onResume()
    }

    override fun onResume() {
        VideoPreviewActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    public fun performOnStart() {
        super.onStart()
    }

    override fun onStart() {
        VideoPreviewActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    @CallSuper
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, so the view is returned unattached to the container.
        return inflater.inflate(2131493084, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val videoView = findViewById<VideoView>(R.id.videoView)
        val url = intent.getStringExtra("url")
        // A null or empty URL ends the activity without setting up the player.
        if (url == null || url.length == 0) {
            ActivityAop.onPreFinish(this, "com.torveria.duapp.libs.seller_rn.VideoPreviewActivity", "initView")
            finish()
        } else {
            videoView.setVideoURI(Uri.parse(url))
            videoView.setMediaController(MediaController(this))
            // The prepared listener receives the view so it can act on it once the media is ready.
            videoView.setOnPreparedListener(VideoPreparedListener(videoView))
            videoView.setOnCompletionListener(VideoCompletionListener())
            videoView.setOnErrorListener(VideoErrorListener())
        }
    }

    override fun initData() {}

    companion object {
        const val initialValue = 0
    }
}
