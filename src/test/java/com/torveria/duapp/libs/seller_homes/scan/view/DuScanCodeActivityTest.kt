package com.torveria.duapp.libs.seller_homes.scan.view

import app.router.RouterHelper
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The scan page (/account/ScanCodeV2Page) as RouterHelper.openScanCode opens it for a page that wants the code back. */
@RunWith(RobolectricTestRunner::class)
class DuScanCodeActivityTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun theScanPageOpensOnTheNormalScanAndItsCloseButtonEndsIt() {
        val home = ProgramStart.home()
        ProgramStart.nextStartedActivity() // a guest's home sends to login first

        RouterHelper.openScanCode(home, 7, true)
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(DuScanCodeActivity::class.java.name, opened.component!!.className)
        assertEquals(true, opened.getBooleanExtra("needCallback", false))

        val scan = ProgramStart.open(opened) as DuScanCodeActivity
        val scanner = scan.supportFragmentManager.findFragmentByTag("normal_scan_tag") as DuScanCodeBizFragment
        assertTrue(scanner.isAdded)

        // the close button drops taps within 500 ms of the device's start (its throttle's first window)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        scan.binding.ivClose.performClick()
        assertEquals(3, scanner.closeType)
        assertTrue(scan.isFinishing)
    }
}
