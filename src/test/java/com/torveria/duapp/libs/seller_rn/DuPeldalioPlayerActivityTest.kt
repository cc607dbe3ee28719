package com.torveria.duapp.libs.seller_rn

import android.os.Looper
import android.view.View
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_homes.home.HomeActivity
import com.torveria.duapp.libs.seller_rn.dubridge.DuSellerBridgeModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The video player that a mini page opens through the bridge's playVideo: a tap toggles its controls, pause keeps it paused. */
@RunWith(RobolectricTestRunner::class)
class DuPeldalioPlayerActivityTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun playVideoOpensThePlayerWhoseControlsToggleAndHide() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, ProgramStart.agreeToPrivacy()).setup().get()
        ProgramStart.nextStartedActivity()
        val page = ReactApplicationContext(RuntimeEnvironment.getApplication())
        page.onHostResume(home)

        DuSellerBridgeModule(page).playVideo(JavaOnlyMap.of("url", "https://video.example/a.mp4"))
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(DuPeldalioPlayerActivity::class.java.name, opened.component!!.className)
        assertEquals("https://video.example/a.mp4", opened.getStringExtra("url"))

        val player = Robolectric.buildActivity(DuPeldalioPlayerActivity::class.java, opened).setup().get()
        val controls = player.findViewById<View>(R.id.peldalio_controller)!!
        assertEquals(View.VISIBLE, controls.visibility)
        player.findViewById<View>(R.id.peldalio_video_view)!!.performClick()
        assertEquals(View.GONE, controls.visibility)

        player.findViewById<View>(R.id.peldalio_pause)!!.performClick()
        assertFalse(player.resumePlayback)
        assertEquals(View.VISIBLE, controls.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DuPeldalioPlayerActivity.HIDE_DELAY_MILLIS))
        assertEquals(View.GONE, controls.visibility)
    }
}
