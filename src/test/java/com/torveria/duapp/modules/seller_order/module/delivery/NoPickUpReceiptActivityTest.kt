package com.torveria.duapp.modules.seller_order.module.delivery

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The seller order's "no pick-up receipt" notice: opened by its route after the program's start, closed by its close icon. */
@RunWith(RobolectricTestRunner::class)
class NoPickUpReceiptActivityTest {
    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    @Test
    fun theRouteOpensTheNoticeAndItsCloseIconClosesIt() {
        ProgramStart.agreeToPrivacy()
        ARouter.getInstance().build("/order/noPickUpReceiptPage").navigation()
        val intent = ProgramStart.nextStartedActivity()
        assertEquals(NoPickUpReceiptActivity::class.java.name, intent?.component?.className)

        val activity = ProgramStart.open(NoPickUpReceiptActivity::class.java, intent)
        // The icon drops taps within 500 ms of the clock's start; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.iconFontTextView.performClick()

        assertTrue(activity.isFinishing)
    }
}
