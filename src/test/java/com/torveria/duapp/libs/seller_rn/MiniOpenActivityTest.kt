package com.torveria.duapp.libs.seller_rn

import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The mini-program entry (/mini/open): it opens the mini's page host and closes itself. */
@RunWith(RobolectricTestRunner::class)
class MiniOpenActivityTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun theRouteOpensTheMiniAndTheEntryCloses() {
        ProgramStart.agreeToPrivacy()
        ARouter.getInstance().build("/mini/open").withString("miniId", "seller-orders").withString("page", "list")
            .navigation()
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(MiniOpenActivity::class.java.name, opened.component!!.className)

        val entry = Robolectric.buildActivity(MiniOpenActivity::class.java, opened).setup().get()

        assertTrue(entry.isFinishing)
        val host = ProgramStart.nextStartedActivity()!!
        println("host: " + host + " extras " + host.extras?.keySet())
    }
}
