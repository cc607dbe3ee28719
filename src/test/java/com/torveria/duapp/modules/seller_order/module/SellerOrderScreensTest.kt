package com.torveria.duapp.modules.seller_order.module

import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import app.router.ServiceLocator
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity
import com.torveria.duapp.modules.seller_order.module.delivery.PickUpFreightReceiptActivity
import com.torveria.duapp.modules.seller_order.module.delivery_manage.ChangeReservationDetailActivity
import com.torveria.duapp.modules.seller_order.module.order_list.SellerOrderPaymentSuccessActivity
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The seller order screens (freight receipt, changing a pick-up appointment, the order list), opened by their routes. */
@RunWith(RobolectricTestRunner::class)
class SellerOrderScreensTest {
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
    fun theFreightReceiptSendsTheSecondPaymentsType() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        openByRoute(ARouter.getInstance().build("/order/receiptSheetDetailPage").withInt("type", 5), PickUpFreightReceiptActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/appointmentPayment/twicePaymentDetail")!!.contains("\"type\":5"))
    }

    @Test
    fun theReservationChangeAsksForTheRoutesAppointment() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        openByRoute(ARouter.getInstance().build("/order/ChangeReservationDetailActivity").withString("eaNo", "EA-8"),
            ChangeReservationDetailActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/appointment/modify/confirm")!!.contains("\"eaNo\":\"EA-8\""))
    }

    @Test
    fun theOrderListOpensTheOrderMiniPageOnTheRoutesTab() {
        ProgramStart.home()
        // the order list asks for a signed-in seller
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001" })
        ARouter.getInstance().build("/order/seller/orderListRn").withInt("tabId", 2).navigation()
        var page: Intent? = ProgramStart.nextStartedActivity()
        while (page != null && page.component?.className != MiniOpenActivity::class.java.name) {
            page = ProgramStart.nextStartedActivity()
        }
        assertEquals("DuMerchantOrderRN", page?.getStringExtra("miniId"))
        assertEquals("SellerOrderListManagePage", page?.getStringExtra("page"))
        assertEquals("{\"tabId\":2}", page?.getStringExtra("options"))
    }

    @Test
    fun aPaidOrderOpensThePaySuccessScreenWithItsBackBar() {
        val home = ProgramStart.home()
        // the cashier's default after a paid order
        MallRouteNavigator.openPaySuccessPage(home, "O-1", "64", "65", "L-1", 0, 0, 0, false, null, null, "P-1",
            null, null, null, null, null, null, null)
        var page: Intent? = ProgramStart.nextStartedActivity()
        while (page != null && page.component?.className != SellerOrderPaymentSuccessActivity::class.java.name) {
            page = ProgramStart.nextStartedActivity()
        }
        assertEquals("O-1", page?.getStringExtra("orderNum"))
        val screen = ProgramStart.open(page) as SellerOrderPaymentSuccessActivity
        assertEquals(screen.toolbar, screen.findViewById<android.view.View>(com.melnetec.seller.R.id.toolbar))
        assertNotNull(screen.toolbar.navigationIcon)
    }
}
