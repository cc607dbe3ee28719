package com.torveria.duapp.libs.du_hawk

import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Hawk page (/hawk/hawkPage): it waits for its page bundle and offers a retry when none comes. */
@RunWith(RobolectricTestRunner::class)
class HawkPageActivityTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun withoutItsBundleThePageShowsTheNetworkErrorAndRetryWaitsAgain() {
        ProgramStart.agreeToPrivacy()
        ARouter.getInstance().build("/hawk/hawkPage").withString("appKey", "seller-board").withString("path", "/index")
            .navigation()
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(HawkPageActivity::class.java.name, opened.component!!.className)

        val page = Robolectric.buildActivity(HawkPageActivity::class.java, opened).setup().get()
        assertEquals("seller-board", page.viewModel.appKey)
        assertEquals(null, page.findViewById<View>(R.id.networkErrorBt))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        val retry = page.findViewById<View>(R.id.networkErrorBt)!!
        assertTrue(retry.isShown)

        retry.performClick()
        assertFalse(retry.isShown)
    }
}
