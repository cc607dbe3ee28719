package com.torveria.duapp.modules.mall_seller

import android.content.Intent
import app.router.RouterHelper
import app.router.ServiceLocator
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity
import com.torveria.duapp.modules.depositv2.DepositBridgeActivity
import com.torveria.duapp.modules.seller_order.module.SellerOrderBridgeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The seller bridges: the route tables' targets for pages that live in the merchant mini programs. The mall
 * interceptors send these routes to the mini pages before a bridge opens; a bridge opened with a link hands it,
 * after the seller's login, to the page's mini program, or closes when no mini page takes it.
 */
@RunWith(RobolectricTestRunner::class)
class SellerBridgesTest {
    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    /** The program started and its later init done (signing in reports to the statistics that it starts). */
    private fun startSignedIn() {
        ProgramStart.home()
        for (i in 0 until 150) {
            if (tracking.DataStatistics.getInstance().initialized) break
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001" })
        // The login helper takes a login request within a second of the last one (the start's) for a logout.
        Thread.sleep(1100)
    }

    /** The next started screen of that class (screens that the start opened on its own come first). */
    private fun started(screen: Class<*>): Intent? {
        var intent: Intent? = ProgramStart.nextStartedActivity()
        while (intent != null && intent.component?.className != screen.name) {
            intent = ProgramStart.nextStartedActivity()
        }
        return intent
    }

    /** Opens the bridge with the link, as the router hands a link's route to the activity that its table names. */
    private fun <T : android.app.Activity> openWithLink(bridge: Class<T>, link: String): T =
        ProgramStart.open(bridge, Intent(RuntimeEnvironment.getApplication(), bridge).putExtra(ARouter.RAW_URI, link))

    @Test
    fun aDepositLinkThatNoMiniPageTakesClosesTheBridgeWithoutReopeningIt() {
        startSignedIn()
        RouterHelper.openUrl(RuntimeEnvironment.getApplication(), "https://m.shop.example/router/deposit/DepositDetail?depositNo=D1")
        val bridge = ProgramStart.open(DepositBridgeActivity::class.java, started(DepositBridgeActivity::class.java))
        assertTrue(bridge.isFinishing)
        assertEquals(null, org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun theMerchantBridgeHandsARateLinkToTheAllowancePage() {
        startSignedIn()
        val bridge = openWithLink(MerchantBridgeActivity::class.java, "https://m.shop.example/merchant/rate/list")
        val mini = started(MiniOpenActivity::class.java)!!
        assertEquals("DuMerchantBasicRN", mini.getStringExtra("miniId"))
        assertEquals("AllowanceActivity", mini.getStringExtra("page"))
        assertTrue(bridge.isFinishing)
    }

    @Test
    fun theRoutesWhoseTableTargetsAreTheBridgesOpenTheirMiniPages() {
        startSignedIn()
        for ((route, bridge, page) in listOf(
            Triple("/deposit/DepositStoreAgePage", DepositBridgeActivity::class.java, "WarehouseDurationPage"),
            Triple("/order/ToDeliverPage", SellerOrderBridgeActivity::class.java, "OrderToDeliverPage"),
            Triple("/product/AddProductV2", MerchantProductBridgeActivity::class.java, "ApplyProductAndSpecifcationListView"),
            Triple("/order/SellerNoticeListPage", OrderBridgeActivity::class.java, "MerchantAnnouncementV2"),
            Triple("/mall_seller/periodQueryPage", SellerBridgeActivity::class.java, "BidValidityQuery"),
            Triple("/seller/merchantTaskListPage", SellerBridgeActivityV2::class.java, "MerchantTaskCenter"),
        )) {
            val postcard = ARouter.getInstance().build(route)
            LogisticsCenter.completion(postcard)
            assertEquals(route, bridge, postcard.destination)

            ARouter.getInstance().build(route).withString("spuId", "7").navigation()
            assertEquals(route, page, started(MiniOpenActivity::class.java)?.getStringExtra("page"))
            // Each mini page asks for the seller's login; the login helper drops a second ask within a second.
            Thread.sleep(1100)
        }
    }
}
