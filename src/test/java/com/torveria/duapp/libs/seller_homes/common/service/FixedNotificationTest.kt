package com.torveria.duapp.libs.seller_homes.common.service

import android.content.Intent
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_homes.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The fixed notification service, with the intent home starts it by: it keeps a notification that leads home; KEY_CLOSE drops it. */
@RunWith(RobolectricTestRunner::class)
class FixedNotificationTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun itShowsTheNotificationLeadingHomeAndCloseRemovesIt() {
        ProgramStart.agreeToPrivacy()
        val app = RuntimeEnvironment.getApplication()
        val start = Intent(app, FixedNotification::class.java)
            .putExtra("KEY_TITLE", "Seller").putExtra("KEY_CONTEXT_TEXT", "connected").putExtra("KEY_LINK", "routerUrl")
        val controller = Robolectric.buildService(FixedNotification::class.java, start).create().startCommand(0, 1)
        val service = shadowOf(controller.get())

        assertEquals(3, service.lastForegroundNotificationId)
        val opens = shadowOf(service.lastForegroundNotification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, opens.component!!.className)
        assertEquals("routerUrl", opens.getStringExtra("KEY_LINK"))

        controller.withIntent(Intent(app, FixedNotification::class.java).putExtra("KEY_CLOSE", true)).startCommand(0, 2)
        assertTrue(service.isForegroundStopped)
    }
}
