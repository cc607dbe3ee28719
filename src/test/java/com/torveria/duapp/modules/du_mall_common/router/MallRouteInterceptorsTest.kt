package com.torveria.duapp.modules.du_mall_common.router

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.router.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.common.helper.LoginHelper
import com.torveria.duapp.libs.common_search.activity.CommonSearchResultActivity
import com.torveria.duapp.libs.seller_homes.LoginActivity
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_rn.FloatingMiniOpenActivity
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity
import com.torveria.duapp.modules.depositv2.DepositBridgeActivity
import com.torveria.duapp.modules.depositv2.module.delivery_manage.DepositPickUpDetailActivity
import com.torveria.duapp.modules.du_mall_common.dialog.DepositProtocolDialog
import com.torveria.duapp.modules.web.ui.BrowserActivity
import java.time.Duration
import lifecycle.ActivityTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The mall module's route interceptors: a route that the app navigates to is rewritten or sent on to the page that serves it. */
@RunWith(RobolectricTestRunner::class)
class MallRouteInterceptorsTest {

    private val checkProtocol = "/api/v1/app/deposit-biz/js/agreement/checkWarehouseServiceAgreement"
    private val signProtocol = "/api/v1/app/deposit-biz/js/agreement/signWarehouseServiceAgreement"

    @Before
    fun forgetTheSession() {
        UserSession.instance = null
        LoginHelper.lastLoginTime = 0
        // The top-activity tracker registers with the process's first application only (BaseApplication.onCreate):
        // each test has an application of its own, which it registers with as the program's start does.
        ActivityTracker::class.java.getDeclaredField("registered").apply { isAccessible = true }.setBoolean(ActivityTracker.Holder.INSTANCE, false)
        ActivityTracker.Holder.INSTANCE.register(RuntimeEnvironment.getApplication())
    }

    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
        // the seller's session is static: the next test class starts with a guest
        UserSession.instance = null
    }

    /** Starts the program and logs a seller in: the seller's pages (mini pages among them) ask for a login. */
    private fun startAsSeller() {
        ProgramStart.home()
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply {
            userId = "1001"
            loginToken = "token-1001"
        })
    }

    /** The next screen the program starts; the home page sends a guest to the login page, before or after it. */
    private fun nextScreen(): Intent {
        var intent = ProgramStart.nextStartedActivity()!!
        while (intent.component!!.className == LoginActivity::class.java.name) intent = ProgramStart.nextStartedActivity()!!
        return intent
    }

    @Test
    fun theDepositsRouteOpensTheSellerWantSellMiniPage() {
        startAsSeller()
        ARouter.getInstance().build("/deposit/DepositsPageV2").navigation()

        val intent = nextScreen()
        assertEquals(MiniOpenActivity::class.java.name, intent.component!!.className)
        assertEquals("DuMerchantBidRN", intent.getStringExtra("miniId"))
        assertEquals("SellerWantSellPage", intent.getStringExtra("page"))
    }

    @Test
    fun aBrowserRouteToTheBatchDistributionPageOpensTheChooseProductMiniPageForDistribution() {
        startAsSeller()
        ARouter.getInstance().build("/web/BrowserPage")
            .withString("loadUrl", "https://m.shop.example/deposit/batchDistributionPage?parkCode=P1")
            .navigation()

        val intent = nextScreen()
        assertEquals(MiniOpenActivity::class.java.name, intent.component!!.className)
        assertEquals("DuMerchantDepositRN", intent.getStringExtra("miniId"))
        assertEquals("MFSChooseProductPage", intent.getStringExtra("page"))
        val options = intent.getStringExtra("options")!!
        assertTrue(options, options.contains("\"isDistribution\":true"))
    }

    @Test
    fun aBatchDeliveryWhoseOrdersComeAsAJsonStringOpensThePickUpMiniPageWithThoseOrders() {
        startAsSeller()
        ARouter.getInstance().build("/order/DeliverGoodsPageV2")
            .withInt("deliverType", 103)
            .withString("sellerBatchOrderNoList", """["A1","A2"]""")
            .navigation()

        val intent = nextScreen()
        assertEquals(MiniOpenActivity::class.java.name, intent.component!!.className)
        assertEquals("AppointmentPickUpGoodsPage", intent.getStringExtra("page"))
        val options = intent.getStringExtra("options")!!
        assertTrue(options, options.contains("\"orderNoList\":[\"A1\",\"A2\"]"))
    }

    @Test
    fun theOldSearchResultRouteOpensTheCommonSearchWithItsFilterAndKeyType() {
        ProgramStart.home()
        ARouter.getInstance().build("/product/search/ProductSearchResult")
            .withString("keyword", "dunk")
            .withString("brandId", "12")
            .withString("searchKeyType", "1")
            .navigation()

        val intent = nextScreen()
        assertEquals(CommonSearchResultActivity::class.java.name, intent.component!!.className)
        assertEquals("{\"brandId\":\"12\"}", intent.getStringExtra("initFilter"))
        assertEquals("1_0", intent.getStringExtra("searchKeyType"))
        assertEquals("dunk", intent.getStringExtra("keyword"))
        // the last interceptor stamps every route with its trace id
        assertNotEquals(0L, intent.getLongExtra("router_trace_id", 0L))
    }

    @Test
    fun aProductDetailRouteOpensTheH5DetailPageInTheBrowser() {
        ProgramStart.home()
        ARouter.getInstance().build("/product/ProductDetail")
            .withLong("spuId", 123L)
            .withLong("skuId", 456L)
            .navigation()

        val intent = nextScreen()
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        val url = intent.getStringExtra("loadUrl")!!
        assertTrue(url, url.endsWith("/page/productDetail?spuId=123&skuId=456"))
    }

    @Test
    fun theDepositIntroductionAsksWhetherTheProtocolIsSignedThenOpensTheDeposits() {
        startAsSeller()
        val server = ProgramStart.standIn()
        ARouter.getInstance().build("/deposit/DepositIntroducePageV2").navigation()

        val intent = nextScreen()
        assertTrue(server.log().any { it.contains(checkProtocol) })
        // no protocol to show: the deposits route follows, which the seller's mini page serves
        assertEquals(MiniOpenActivity::class.java.name, intent.component!!.className)
        assertEquals("SellerWantSellPage", intent.getStringExtra("page"))
    }

    @Test
    fun aSellerWhoMustSignTheDepositProtocolSeesItAndConfirmingSignsItThenOpensTheDeposits() {
        startAsSeller()
        val server = ProgramStart.standIn()
        server.answerWith(checkProtocol, 200, "ok", """{"hasShow":true,"agreementTitle":"Consignment agreement"}""")
        server.answerWith(signProtocol, 200, "ok", "\"signed\"")
        try {
            ARouter.getInstance().build("/deposit/DepositIntroducePageV2").navigation()
            val home = ActivityTracker.Holder.INSTANCE.topActivity as AppCompatActivity
            var dialog: DepositProtocolDialog? = null
            for (i in 0 until 50) {
                shadowOf(Looper.getMainLooper()).idle()
                dialog = home.supportFragmentManager.fragments.filterIsInstance<DepositProtocolDialog>().firstOrNull()
                if (dialog?.isResumed == true) break
                Thread.sleep(100)
            }
            assertEquals("Consignment agreement", dialog!!.binding.tvTitle.text.toString())

            // the seller reads for a second (the button takes no click within 500 ms of the device's start)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            dialog.binding.btnConfirm.performClick()
            val intent = nextScreen()
            assertTrue(server.log().any { it.contains(signProtocol) })
            assertEquals("SellerWantSellPage", intent.getStringExtra("page"))
        } finally {
            // the stand-in keeps its answers for the run: back to an answer that asks for no protocol
            server.answerWith(checkProtocol, 200, "ok", "{}")
        }
    }

    @Test
    fun aFailedProtocolCheckOpensNothing() {
        startAsSeller()
        val server = ProgramStart.standIn()
        server.answerWith(checkProtocol, 500, "busy")
        try {
            ARouter.getInstance().build("/deposit/DepositIntroducePageV2").navigation()
            var intent = ProgramStart.nextStartedActivity()
            while (intent?.component?.className == LoginActivity::class.java.name) intent = ProgramStart.nextStartedActivity()

            assertTrue(server.log().any { it.contains(checkProtocol) })
            assertEquals(null, intent)
        } finally {
            server.answerWith(checkProtocol, 200, "ok", "{}")
        }
    }

    @Test
    fun theApplySuccessRouteOpensItsOwnMiniPageNotTheApplyPage() {
        startAsSeller()
        ARouter.getInstance().build("/seller/approval/applySuccess").navigation()

        val intent = nextScreen()
        assertEquals("DuMerchantOrderRN", intent.getStringExtra("miniId"))
        assertEquals("ApprovalApplySuccessPage", intent.getStringExtra("page"))
    }

    @Test
    fun aBrowserRouteToTheMerchantIntroductionOpensTheMerchantApplyMiniPage() {
        startAsSeller()
        ARouter.getInstance().build("/web/BrowserPage")
            .withString("loadUrl", "https://m.shop.example/h5merchant/personalEnterIntroduction?from=banner")
            .navigation()

        // the web route becomes the native apply route, which the merchants' mini page serves
        val intent = nextScreen()
        assertEquals(MiniOpenActivity::class.java.name, intent.component!!.className)
        assertEquals("DuMerchantBasicRN", intent.getStringExtra("miniId"))
        assertEquals("MerchantApplyNewPage", intent.getStringExtra("page"))
    }

    @Test
    fun theReservationDetailRouteOfTypeOneOpensThePickUpDetailToCancelIt() {
        startAsSeller()
        ARouter.getInstance().build("/order/ReservationDetailPageV2")
            .withInt("type", 1)
            .withString("reservationNo", "R1")
            .navigation()

        val intent = nextScreen()
        assertEquals(DepositPickUpDetailActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("cancelPickUp", false))
        assertEquals("R1", intent.getStringExtra("reservationNo"))
    }

    @Test
    fun aFloatingMiniRouteOpensTheFloatingMiniPage() {
        startAsSeller()
        ARouter.getInstance().build("/mini/open")
            .withBoolean("isFloating", true)
            .withString("miniId", "DuMerchantOrderRN")
            .withString("page", "SellerOrderListManagePage")
            .navigation()

        val intent = nextScreen()
        assertEquals(FloatingMiniOpenActivity::class.java.name, intent.component!!.className)
        assertEquals("SellerOrderListManagePage", intent.getStringExtra("page"))
    }

    /** Whether the bridge finishes within 15 s (it finishes on a task posted to the main thread). */
    private fun finishes(bridge: DepositBridgeActivity): Boolean {
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (bridge.isFinishing) return true
            Thread.sleep(100)
        }
        return false
    }

    @Test
    fun theConsignmentListThatTheBidHintRoutesToOpensTheBridgeWhichOpensTheBidManagersMiniPageOnItsTab() {
        startAsSeller()
        // the bid hint's link: a plain route (no link uri) to a path that one bridge serves with many others
        MallRouteNavigator.openMyConsignmentList(RuntimeEnvironment.getApplication())

        val bridge = ProgramStart.open(DepositBridgeActivity::class.java, nextScreen())
        val intent = nextScreen()
        assertEquals("BidManagerV2Page", intent.getStringExtra("page"))
        val options = intent.getStringExtra("options")!!
        assertTrue(options, options.contains("\"secondTabCode\":\"awaitingBid\""))
        assertTrue(finishes(bridge))
    }

    @Test
    fun aBridgeRouteThatNoStageServesClosesTheBridgeAndOpensNothing() {
        startAsSeller()
        // no RN stage claims the deposit detail: the chain hands it to its bridge, whose own stages hand it back
        ARouter.getInstance().build("/deposit/DepositDetail").withString("fsNo", "F1").navigation()

        val bridge = ProgramStart.open(DepositBridgeActivity::class.java, nextScreen())
        assertTrue(finishes(bridge))
        // the route back to its own path counts as unmatched: no second bridge, no page
        var next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        while (next?.component?.className == LoginActivity::class.java.name) next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(null, next)
    }
}
