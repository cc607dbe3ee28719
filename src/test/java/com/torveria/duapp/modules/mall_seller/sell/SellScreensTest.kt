package com.torveria.duapp.modules.mall_seller.sell

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.ApplySellSearchCategoryActivity
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.PreSaleApplyActivity
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.AskPriceDetailActivity
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.fragment.AskPriceDetailFragmentV2
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog.APDConfirmDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog.APDEditPhoneDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog.APDMatchRecordDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog.APDQueueRecordDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDBottomButtonViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDNegotiateViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDProductViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDQueueViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDServiceView
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDStatusViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDStrategyGuideViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSServiceBrandingDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WbsPriceAiAnalysisDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.AiPriceAnalysisView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** The selling screens (category search, pre-sale application, a want-buy offer's detail), opened by their routes. */
@RunWith(RobolectricTestRunner::class)
class SellScreensTest {
    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    /** The first request to the path after the log's first [from] lines (the run's one stand-in keeps every test's requests). */
    private fun awaitRequest(server: StandInServer, path: String, from: Int = 0): String? {
        for (i in 0 until 50) {
            server.log().drop(from).firstOrNull { it.contains(path) }?.let { return it }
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
    fun theCategorySearchHandsTheTypedKeywordBackToItsCaller() {
        ProgramStart.agreeToPrivacy()
        val activity = openByRoute(ARouter.getInstance().build("/seller/SellSearchCategoryPage").withString("searchKey", "sneaker"),
            ApplySellSearchCategoryActivity::class.java)
        assertEquals("sneaker", activity.binding.searchEditText.text.toString())

        activity.binding.searchEditText.setText("boots")
        activity.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("boots", shadowOf(activity).resultIntent.getStringExtra("searchKey"))
    }

    @Test
    fun aBlankCategorySearchKeepsTheScreenOpen() {
        ProgramStart.agreeToPrivacy()
        val activity = openByRoute(ARouter.getInstance().build("/seller/SellSearchCategoryPage"), ApplySellSearchCategoryActivity::class.java)
        activity.binding.searchEditText.setText("  ")
        activity.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun thePreSaleFormLoadsTheRoutesSpuAndRefusesAnEmptyApplication() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        val activity = openByRoute(ARouter.getInstance().build("/seller/PreSaleApplyActivityPage").withLong("spuId", 64L),
            PreSaleApplyActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/preSell/formRender")!!.contains("\"spuId\":64"))

        // Taps within 500 ms of the clock's start are dropped; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.tvApply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(server.log().toString(), server.log().none { it.contains("/preSell/submitApply") })
    }


    @Test
    fun theOfferDetailShowsItsFragmentAndAsksForTheRoutesBidding() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        val from = server.log().size
        val activity = openByRoute(ARouter.getInstance().build("/order/askPrice/detail").withString("buyerBiddingNo", "B-17"),
            AskPriceDetailActivity::class.java)
        assertTrue(activity.supportFragmentManager.fragments.any { it is AskPriceDetailFragmentV2 })
        val request = awaitRequest(server, "/newbidding/buyer/getDetailV3", from)
        assertTrue(server.log().toString(), request!!.contains("\"buyerBiddingNo\":\"B-17\""))
    }

    @Test
    fun theOfferDetailsQueueButtonOpensTheRecentOffers() {
        ProgramStart.agreeToPrivacy()
        ProgramStart.standIn().answerWith("/api/v1/app/newbidding/buyer/getDetailV3", StandInServer.SUCCESS, "ok",
            """{"extraDTO":{"recentWantBuyRecordInfo":{"wantBuyRecordTitle":"Recent offers","wantBuyRecordButton":"Queue"}}}""")
        val activity = openByRoute(ARouter.getInstance().build("/order/askPrice/detail").withString("buyerBiddingNo", "B-18"),
            AskPriceDetailActivity::class.java)
        var queue: APDQueueViewV3? = null
        for (i in 0 until 150) {
            queue = allViewsIn(activity.window.decorView).filterIsInstance<APDQueueViewV3>().firstOrNull { it.binding.queueIcon.isShown }
            if (queue != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertEquals("Queue", queue!!.binding.queueIcon.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        queue.binding.queueIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("APDQueueRecordDialog") as APDQueueRecordDialog
        val texts = allViewsIn(dialog.requireDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), "Recent offers" in texts)
    }

    @Test
    fun theOfferDetailsGuaranteeRowOpensTheServiceCards() {
        ProgramStart.agreeToPrivacy()
        ProgramStart.standIn().answerWith("/api/v1/app/newbidding/buyer/getDetailV3", StandInServer.SUCCESS, "ok",
            """{"extraDTO":{"commodityGuaranteeDto":{"textList":["Authentic"]},""" +
                """"commodityGuaranteeFloatDto":{"spuId":64,"list":[{"title":"Checked twice","content":"Every pair is checked"}]}}}""")
        val activity = openByRoute(ARouter.getInstance().build("/order/askPrice/detail").withString("buyerBiddingNo", "B-19"),
            AskPriceDetailActivity::class.java)
        var row: APDServiceView? = null
        for (i in 0 until 150) {
            row = allViewsIn(activity.window.decorView).filterIsInstance<APDServiceView>().firstOrNull()
            if (row != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row!!.findViewById<View>(com.melnetec.seller.R.id.service_arrow)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WBSServiceBrandingDialog>().single()
        for (i in 0 until 50) {
            if ("Checked twice" in allViewsIn(dialog.requireView()).filterIsInstance<TextView>().map { it.text.toString() }) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        throw AssertionError("the service card is not shown")
    }

    @Test
    fun cancellingAnOfferWithARetentionOfferCanWaitTheOfferedDaysInstead() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/newbidding/buyer/getDetailV3", StandInServer.SUCCESS, "ok",
            """{"wantBuyDetailBasicDTO":{"bizNo":"20","buttonList":[{"type":1,"content":"Cancel offer"}]},""" +
                """"bottomInfoDTO":{"cancelRetainFloat":{"floatTitle":"Stay?","waitButtonText":"Wait 3 days","cancelButtonText":"Cancel now","cancelWaitTime":3}}}""")
        val activity = openByRoute(ARouter.getInstance().build("/order/askPrice/detail").withString("buyerBiddingNo", "B-20"),
            AskPriceDetailActivity::class.java)
        var button: TextView? = null
        for (i in 0 until 150) {
            button = allViewsIn(activity.window.decorView).filterIsInstance<APDBottomButtonViewV3>().firstOrNull()
                ?.let { allViewsIn(it) }?.filterIsInstance<TextView>()?.firstOrNull { it.text.toString() == "Cancel offer" }
            if (button != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<APDConfirmDialog>().single()
        val wait = dialog.requireView().findViewById<TextView>(com.melnetec.seller.R.id.btnDelayCancel)!!
        assertEquals("Wait 3 days", wait.text.toString())
        val from = server.log().size
        wait.performClick()
        var request: String? = null
        for (i in 0 until 150) {
            request = server.log().drop(from).firstOrNull { it.contains("/newbidding/buyer/cancelV2") }
            if (request != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(server.log().drop(from).toString(), request!!.contains("\"buyerBiddingNo\":\"B-20\"") && request.contains("\"cancelWaitTime\":3"))
    }

    @Test
    fun theOfferDetailsPhoneRowEditsTheOffersContactNumber() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/newbidding/buyer/getDetailV3", StandInServer.SUCCESS, "ok",
            """{"spuBasicDTO":{"skuInfo":{"skuId":5,"spuId":64,"spuTitle":"Runner"}},"wantBuyDetailBasicDTO":{"mobileInfo":{"desc":"Reach me at","button":"Edit phone"}}}""")
        val activity = openByRoute(ARouter.getInstance().build("/order/askPrice/detail").withString("buyerBiddingNo", "B-21"),
            AskPriceDetailActivity::class.java)
        var edit: View? = null
        for (i in 0 until 150) {
            edit = allViewsIn(activity.window.decorView).filterIsInstance<APDProductViewV3>().firstOrNull()
                ?.findViewById<View>(com.melnetec.seller.R.id.llPhoneEdit)?.takeIf { it.isShown }
            if (edit != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        edit!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<APDEditPhoneDialog>().single()
        dialog.requireView().findViewById<EditText>(com.melnetec.seller.R.id.etPhone)!!.setText("13800001111")
        val from = server.log().size
        dialog.requireView().findViewById<View>(com.melnetec.seller.R.id.btnSave)!!.performClick()
        var request: String? = null
        for (i in 0 until 150) {
            request = server.log().drop(from).firstOrNull { it.contains("/newbidding/buyer/editWantBuyInfo") }
            if (request != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(server.log().drop(from).toString(), request!!.contains("\"buyerBiddingNo\":\"B-21\"") && request.contains("13800001111"))
    }

    @Test
    fun theOfferDetailsNegotiationRowOpensTheMatchRecords() {
        ProgramStart.agreeToPrivacy()
        ProgramStart.standIn().answerWith("/api/v1/app/newbidding/buyer/getDetailV3", StandInServer.SUCCESS, "ok",
            """{"extraDTO":{"wanBuyProgressInfoList":[{"selected":true,"tradeStatus":1}],"matchRecordInfo":{"popTitle":"Talks",""" +
                """"defaultTitle":"Negotiating","matchRecordDetail":[{"sellerCount":4,"negotiationDesc":"{sellerCount} sellers asked"}]}},""" +
                """"guideInfoDTO":{"showGuideToAction":true,"buyerGuideDTOList":[{"guideDesc":"Raise it","guideButton":"Raise"}]}}""")
        val activity = openByRoute(ARouter.getInstance().build("/order/askPrice/detail").withString("buyerBiddingNo", "B-22"),
            AskPriceDetailActivity::class.java)
        var row: View? = null
        for (i in 0 until 150) {
            row = allViewsIn(activity.window.decorView).filterIsInstance<APDNegotiateViewV3>()
                .mapNotNull { it.findViewById<View>(com.melnetec.seller.R.id.sclNegotiate) }.firstOrNull { it.isShown && it.hasOnClickListeners() }
            if (row != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<APDMatchRecordDialog>().single()
        val texts = allViewsIn(dialog.requireDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), "Talks" in texts)
        // the progress row's price guide shows its button beside the negotiation
        val guides = allViewsIn(activity.window.decorView).filterIsInstance<APDStrategyGuideViewV3>()
        assertTrue(guides.flatMap { allViewsIn(it) }.filterIsInstance<TextView>().any { it.text.toString() == "Raise" && it.isShown })
    }

    @Test
    fun theOfferDetailsPriceAnalysisShowsItsEntryAndItsTapOpensTheFullAnalysis() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/newbidding/buyer/getDetailV3", StandInServer.SUCCESS, "ok",
            """{"extraDTO":{"buyerAiAnalysis":{"aiAnalysisAbTest":"1","popTitle":"Price analysis"}}}""")
        server.answerWith("/api/v1/app/newbidding/buyer/ai/analysis", StandInServer.SUCCESS, "ok",
            """{"taskId":"T-1","pollingConfig":{"firstWaitMs":0,"subsequentWaitMs":0,"maxRetries":3}}""")
        // the entry text is the row's line; the other tags are the dialog's analysis
        server.answerWith("/api/v1/app/newbidding/buyer/ai/result", StandInServer.SUCCESS, "ok",
            """{"status":"success","contents":[{"contentType":2,"textData":{"tag":"entryText","text":"Offers near 880"}},""" +
                """{"contentType":2,"textData":{"tag":"summary","text":"A fair offer is 880"}}]}""")
        val activity = openByRoute(ARouter.getInstance().build("/order/askPrice/detail").withString("buyerBiddingNo", "B-23"),
            AskPriceDetailActivity::class.java)
        var analysis: AiPriceAnalysisView? = null
        for (i in 0 until 150) {
            analysis = allViewsIn(activity.window.decorView).filterIsInstance<AiPriceAnalysisView>()
                .firstOrNull { it.isShown && it.hasOnClickListeners() }
            if (analysis != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val line = allViewsIn(analysis!!).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(line.toString(), line.any { it.contains("Offers near 880") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        analysis.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WbsPriceAiAnalysisDialog>().single()
        for (i in 0 until 150) {
            if (dialog.binding!!.tvContent.text.toString() == "A fair offer is 880") break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertEquals("A fair offer is 880", dialog.binding!!.tvContent.text.toString())
    }

    @Test
    fun theOfferDetailsStatusTipCountsDownToItsDeadlineInItsSlot() {
        ProgramStart.agreeToPrivacy()
        ProgramStart.standIn().answerWith("/api/v1/app/newbidding/buyer/getDetailV3", StandInServer.SUCCESS, "ok",
            """{"wantBuyDetailBasicDTO":{"statusInfo":{"statusTip":"Closes in %s unless sold","deadline":3700}}}""")
        val activity = openByRoute(ARouter.getInstance().build("/order/askPrice/detail").withString("buyerBiddingNo", "B-24"),
            AskPriceDetailActivity::class.java)
        var tip = ""
        for (i in 0 until 150) {
            tip = allViewsIn(activity.window.decorView).filterIsInstance<APDStatusViewV3>()
                .mapNotNull { it.findViewById<TextView>(com.melnetec.seller.R.id.tvOrderTips)?.text?.toString() }.firstOrNull() ?: ""
            if (tip.contains("秒")) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // 3700 s: 01 hour, 01 minute, and the seconds left of 40
        assertTrue(tip, Regex("Closes in 01小时01分[0-4]\\d秒 unless sold").matches(tip))
    }

    private fun allViewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViewsIn(view.getChildAt(it)) } else emptyList()
}
