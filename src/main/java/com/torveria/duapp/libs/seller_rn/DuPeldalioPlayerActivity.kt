package com.torveria.duapp.libs.seller_rn

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import com.melnetec.seller.R
import com.torveria.duapp.libs.video.view.DuVideoView

/**
 * Full-screen player that the RN bridge's playVideo opens with the "url" extra. A tap on the video
 * toggles the controller (pause button and seek bar), which hides itself after a short delay.
 */
class DuPeldalioPlayerActivity : AppCompatActivity() {

    @JvmField
    var player: DuVideoView? = null

    @JvmField
    var controllerView: View? = null

    @JvmField
    val hideHandler = Handler(Looper.getMainLooper())

    @JvmField
    val hideTask: Runnable = HideControllerRunnable(this)

    /** Whether onResume starts the video again; cleared when the user pauses it. */
    @JvmField
    var resumePlayback = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.activity_du_peldalio_player)
        val videoView = findViewById<DuVideoView>(R.id.peldalio_video_view)
        player = videoView
        controllerView = findViewById(R.id.peldalio_controller)
        videoView.setOnClickListener(ControllerToggleListener(this))
        findViewById<View>(R.id.peldalio_pause).setOnClickListener(ActionClickListener(this, ZERO))
        findViewById<SeekBar>(R.id.peldalio_seek_bar).setOnTouchListener(SeekBarTouchListener(this))
        DuVideoView.playUrl(videoView, url)
        showControllerTemporarily()
    }

    override fun onResume() {
        super.onResume()
        if (resumePlayback) {
            player?.player?.start()
        }
    }

    override fun onPause() {
        super.onPause()
        player?.player?.pause()
    }

    override fun onDestroy() {
        hideHandler.removeCallbacks(hideTask)
        player?.release()
        super.onDestroy()
    }

    fun pausePlayback() {
        player?.player?.pause()
    }

    /** Shows the controller and hides it again after [HIDE_DELAY_MILLIS]. */
    fun showControllerTemporarily() {
        controllerView?.visibility = View.VISIBLE
        hideHandler.removeCallbacks(hideTask)
        hideHandler.postDelayed(hideTask, HIDE_DELAY_MILLIS)
    }

    companion object {
        const val ZERO = 0
        const val HIDE_DELAY_MILLIS = 3000L
    }
}
