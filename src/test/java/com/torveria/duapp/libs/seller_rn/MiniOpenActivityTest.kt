package com.torveria.duapp.libs.seller_rn

import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.rn.models.MiniOption
import com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The mini-program entry (/mini/open): it opens the mini's page host with the route's mini and page, and closes itself. */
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
        assertEquals(NewMiniReactActivity.NewMiniUIXReactActivity::class.java.name, host.component!!.className)
        val option = host.getParcelableExtra<MiniOption>("mini_options")!!
        assertEquals("seller-orders", option.miniId)
        assertEquals("list", option.page)
    }
}
