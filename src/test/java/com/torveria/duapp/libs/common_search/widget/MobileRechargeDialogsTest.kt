package com.torveria.duapp.libs.common_search.widget

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.melnetec.seller.R
import com.torveria.duapp.libs.common_search.model.OrderAction
import com.torveria.duapp.libs.common_search.utils.SearchMobileRechargeHelper
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The search results' mobile recharge dialogs, shown by the page's recharge helper (as its order observer does) in the
 * activity that the program's start opens.
 */
@RunWith(RobolectricTestRunner::class)
class MobileRechargeDialogsTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    private fun <T> waitFor(what: () -> T?): T? {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun anUnpaidOrderAsksToConfirmAndItsCancelClosesTheDialog() {
        val home = ProgramStart.home() as FragmentActivity
        SearchMobileRechargeHelper(home).showConfirmDialog("R-1", OrderAction(type = 2, title = "您有待支付订单", linkType = 1))

        val dialog = waitFor { home.supportFragmentManager.fragments.filterIsInstance<MobileRechargeOrderDialog>().firstOrNull()?.takeIf { it.view != null } }
        assertNotNull(dialog)
        assertEquals("您有待支付订单", dialog!!.requireView().findViewById<TextView>(R.id.tv_dialog_title)!!.text.toString())
        // the buttons drop taps within 500 ms of the device's start (their throttle's first window)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.requireView().findViewById<TextView>(R.id.btnCancel)!!.performClick()

        assertNotNull("cancel closes it", waitFor { home.supportFragmentManager.fragments.none { it is MobileRechargeOrderDialog }.takeIf { it } })
    }

    @Test
    fun aPaidRechargeAsksForTheCouponsAndShowsTheSuccessDialog() {
        val home = ProgramStart.home() as FragmentActivity
        val server = ProgramStart.standIn()
        val seen = server.log().size
        SearchMobileRechargeHelper(home).onResult(true)

        val dialog = waitFor { home.supportFragmentManager.fragments.filterIsInstance<MobileRechargeSuccessDialog>().firstOrNull()?.takeIf { it.view != null } }
        assertNotNull(dialog)
        assertTrue(server.log().toString(), server.log().drop(seen).any { it.contains("/queryPaymentRechargeCouponAdv") })
    }
}
