package com.torveria.duapp.modules.mall_seller.merchant.apply

import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.ArtistApplyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** The merchant's artist application, opened by its route. */
@RunWith(RobolectricTestRunner::class)
class MerchantApplyScreensTest {
    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    private fun awaitRequest(server: StandInServer, path: String): String? {
        for (i in 0 until 50) {
            server.log().firstOrNull { it.contains(path) }?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return null
    }

    private fun <T> openByRoute(postcard: Postcard, screen: Class<T>): T {
        postcard.navigation()
        val intent: Intent? = ProgramStart.nextStartedActivity()
        assertEquals(screen.name, intent?.component?.className)
        @Suppress("UNCHECKED_CAST")
        return ProgramStart.open(intent) as T
    }

    @Test
    fun theArtistApplicationLoadsItsDetailAndSendsNothingWhileTheFormIsEmpty() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        val activity = openByRoute(ARouter.getInstance().build("/product/ArtistApplyPage"), ArtistApplyActivity::class.java)
        assertNotNull(server.log().toString(), awaitRequest(server, "/artist/app/queryArtistApplyDetail"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.binding.submitTextView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(server.log().toString(), server.log().none { it.contains("/artist/app/submit") })
    }

}
