package com.torveria.duapp.libs.video.view

import android.content.Intent
import android.widget.ImageView
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_rn.DuPeldalioPlayerActivity
import com.torveria.duapp.libs.videoplayer.DuVideoPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The video view's own controller in the player that the bridge's playVideo opens: its play icon follows the player's state. */
@RunWith(RobolectricTestRunner::class)
class DuVideoControllerViewTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun thePlayIconFollowsThePlayersPlayingAndPausedStates() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DuPeldalioPlayerActivity::class.java)
            .putExtra("url", "https://video.example/a.mp4")
        val page = ProgramStart.open(DuPeldalioPlayerActivity::class.java, intent)
        val video = page.findViewById<DuVideoView>(R.id.peldalio_video_view)!!
        val icon = video.findViewById<ImageView>(R.id.ivPlay)!!
        // the player core reports its states to the player's listener, which hands them to the controller
        val listener = (video.player as DuVideoPlayer).listener!!

        listener.onBufferingStart(8)
        assertEquals(R.mipmap.du_video_ic_pause, shadowOf(icon.drawable).createdFromResId)
        listener.onBufferingStart(9)
        assertEquals(R.mipmap.du_video_ic_play, shadowOf(icon.drawable).createdFromResId)
    }
}
