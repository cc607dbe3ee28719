package com.torveria.duapp.modules.du_mall_common.helper.floating

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.display.ScreenUtils
import com.torveria.duapp.libs.seller_homes.LoginActivity
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pages that the mall opens floating over the page below: a quick swipe to the right closes them. */
@RunWith(RobolectricTestRunner::class)
class FloatingPagesTest {

    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    private fun allViewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViewsIn(view.getChildAt(it)) } else emptyList()

    @Test
    fun theRecentSalesOpenedFloatingClosesOnASwipeToTheRight() {
        val home = ProgramStart.home()
        ProgramStart.standIn()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        MallRouteNavigator.openRecentSale(home, 42L, 43L)
        var intent = ProgramStart.nextStartedActivity()!!
        while (intent.component!!.className == LoginActivity::class.java.name) intent = ProgramStart.nextStartedActivity()!!
        val page = ProgramStart.open(intent) as AppCompatActivity
        val container = allViewsIn(page.window.decorView).filterIsInstance<FloatingContainerView>().single()
        // the page slides in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(!page.isFinishing)

        // a swipe of 250 dp to the right within 500 ms
        val y = container.height / 2f
        val down = SystemClock.uptimeMillis()
        container.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, y, 0))
        container.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 10f + ScreenUtils.dpToPx(250), y, 0))
        for (i in 0 until 50) {
            if (page.isFinishing) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(page.isFinishing)
    }
}
