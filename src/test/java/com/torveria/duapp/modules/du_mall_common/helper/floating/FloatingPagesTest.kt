package com.torveria.duapp.modules.du_mall_common.helper.floating

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui.SellRecentSaleActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mall's floating pages: a page that its caller opens floating shows in the mall's sheet, which a swipe closes. */
@RunWith(RobolectricTestRunner::class)
class FloatingPagesTest {

    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    private fun allViewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViewsIn(view.getChildAt(it)) } else emptyList()

    @Test
    fun aFloatingPageThatIsSwipedRightCollapsesItsSheetAndCloses() {
        val home = ProgramStart.home()
        // the bid page's price row opens the recent sales so: floating, in the mall's sheet
        MallRouteNavigator.openRecentSale(home, 42L, 7L)
        var intent = ProgramStart.nextStartedActivity()
        while (intent != null && intent.component?.className != SellRecentSaleActivity::class.java.name) intent = ProgramStart.nextStartedActivity()
        val page = ProgramStart.open(SellRecentSaleActivity::class.java, intent!!)
        val sheet = allViewsIn(page.window.decorView).filterIsInstance<FloatingContainerView>().single()
        assertFalse(page.isFinishing)

        // a quick swipe of 290 px (over 200 dp) to the right, level
        val y = sheet.height - 50f
        val down = SystemClock.uptimeMillis()
        sheet.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, y, 0))
        sheet.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 300f, y, 0))
        for (i in 0 until 30) {
            if (page.isFinishing) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(FloatingContainerState.STATE_COLLAPSED, sheet.state)
        assertTrue(page.isFinishing)
    }
}
