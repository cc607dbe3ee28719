package com.torveria.duapp.libs.seller_rn

import android.content.Intent
import android.widget.VideoView
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

/** The video preview: it plays the url it is given once the video is ready, and closes when it is given none. */
@RunWith(RobolectricTestRunner::class)
class VideoPreviewActivityTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun theGivenVideoPlaysOnceReadyAndNoUrlClosesThePage() {
        ProgramStart.agreeToPrivacy()
        val app = RuntimeEnvironment.getApplication()
        val url = "https://cdn.seller-app.example/clip.mp4"
        val page = ProgramStart.open(VideoPreviewActivity::class.java, Intent(app, VideoPreviewActivity::class.java).putExtra("url", url))

        assertFalse(page.isFinishing)
        val video = shadowOf(page.findViewById<VideoView>(R.id.videoView))
        assertEquals(url, video.videoURIString)
        video.onPreparedListener.onPrepared(null)
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        assertTrue(ProgramStart.open(VideoPreviewActivity::class.java, Intent(app, VideoPreviewActivity::class.java)).isFinishing)
    }
}
