package com.torveria.duapp.modules.mall_seller.merchant.center

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.FlowActivityDialog
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.IMCTaskCouponDialog
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.IMCWebBottomDialog
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.view.IMCCouponItemView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCNewTaskProgressView
import com.melnetec.seller.R
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.PopupReachDialog
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.SVIPProtocolDialog
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCBidTaskView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCClassItemView
import com.torveria.duapp.modules.web.ui.BrowserActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.duimageloaderview.initialization.DuImageInitializer
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity
import com.torveria.duapp.modules.mall_seller.merchant.center.fragment.IndividualMerchantCenterFragment
import com.torveria.duapp.modules.mall_seller.merchant.goods_management.MerGoodsPhotoSearchActivity
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskActivity
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.SelectBrandActivityV2
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.SelectCategoryActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The individual merchant's centre, photo-task, photo-search (with its category and brand pickers) and application screens, opened by their routes after the program's start. */
@RunWith(RobolectricTestRunner::class)
class MerchantCenterScreensTest {
    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    /** The first request to the path after the log's first [from] lines (the run's one stand-in keeps every test's requests). */
    private fun awaitRequest(server: StandInServer, path: String, from: Int): String? {
        for (i in 0 until 50) {
            server.log().drop(from).firstOrNull { it.contains(path) }?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return null
    }

    /** The next screen started with that class; the screens that the start opened on its own (the login page) come first. */
    private fun started(screen: Class<*>): Intent? {
        var intent: Intent? = ProgramStart.nextStartedActivity()
        while (intent != null && intent.component?.className != screen.name) {
            intent = ProgramStart.nextStartedActivity()
        }
        return intent
    }

    private fun <T> openByRoute(postcard: Postcard, screen: Class<T>): T {
        postcard.navigation()
        val intent = started(screen)
        assertEquals(screen.name, intent?.component?.className)
        @Suppress("UNCHECKED_CAST")
        return ProgramStart.open(intent) as T
    }

    @Test
    fun theMerchantCentreShowsItsBidTaskAndClassesAndAClassOpensItsPage() {
        ProgramStart.home()
        awaitTheImageLoader()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/merchant-flow-interfaces/ice/saleInfo/newAppMerchantCenter", StandInServer.SUCCESS, "ok",
            """{"taskMenuResponse":{"sellRateBiddingTask":{"title":"Bid rebate","redirectText":"Bid now","task":{"title":"Sell 5"}}},""" +
                """"toolMenuResponse":{"merchantClassResponse":{"title":"Classes","classItemResponses":""" +
                """[{"courseTitle":"Pricing 101","description":"How to price","url":"https://h5.shop.example/class/1"}]}}}""")
        val from = server.log().size
        val activity = openByRoute(ARouter.getInstance().build("/seller/individualMerchantPage"), IndividualMerchantCenterActivityV2::class.java)
        assertTrue(activity.supportFragmentManager.fragments.any { it is IndividualMerchantCenterFragment })
        assertNotNull(server.log().toString(), awaitRequest(server, "/saleInfo/newAppMerchantCenter", from))
        val bidTask = awaitView(activity, IMCBidTaskView::class.java)
        assertTrue(textsIn(bidTask).toString(), textsIn(bidTask).containsAll(listOf("Bid rebate", "Bid now", "Sell 5")))
        val lesson = awaitView(activity, IMCClassItemView::class.java)
        assertTrue(textsIn(lesson).containsAll(listOf("Pricing 101", "How to price")))

        // Taps within 500 ms of the clock's start are dropped; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        lesson.performClick()
        assertEquals("https://h5.shop.example/class/1", started(BrowserActivity::class.java)?.getStringExtra("loadUrl"))
    }

    /** Opens the merchant centre with the stand-in's answer to the path; its dialog controller shows the first dialog that the page's data asks for. */
    private fun <T> centreDialog(path: String, answer: String, type: Class<T>): Pair<IndividualMerchantCenterActivityV2, T> {
        ProgramStart.home()
        awaitTheImageLoader()
        ProgramStart.standIn().answerWith(path, StandInServer.SUCCESS, "ok", answer)
        val activity = openByRoute(ARouter.getInstance().build("/seller/individualMerchantPage"), IndividualMerchantCenterActivityV2::class.java)
        for (i in 0 until 150) {
            activity.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.let { return activity to type.cast(it) }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        throw AssertionError("no ${type.simpleName} shown")
    }

    /** The reach popup that the stand-in's answer describes; the shown popup tells the server that it was seen. */
    private fun <T> reachPopup(answer: String, type: Class<T>): Pair<IndividualMerchantCenterActivityV2, T> {
        val from = ProgramStart.standIn().log().size
        val shown = centreDialog("/api/v1/app/merchant-side/rpc/inner/reach/queryPopupReach", answer, type)
        val server = ProgramStart.standIn()
        assertTrue(server.log().toString(), awaitRequest(server, "/reach/clickPopupReach", from)!!.contains("\"popupId\":7"))
        return shown
    }

    @Test
    fun theSvipProtocolDialogSignsItsProtocolAndCloses() {
        val (activity, dialog) = centreDialog("/api/v1/app/merchant-flow-interfaces/ice/saleInfo/newAppMerchantCenter",
            """{"popoutMenuResponse":{"sVipProtocolToastResponse":{"title":"SVIP terms","content":"Read the terms","linkUrl":"https://h5.shop.example/svip",""" +
                """"linkUrlDesc":"terms","cancelButtonDesc":"Later","jumpButtonDesc":"Sign","version":"3","protocolNo":"SVIP-1"}}}""", SVIPProtocolDialog::class.java)
        assertEquals("SVIP terms", dialog.binding.tvTitle.text.toString())
        assertEquals("Sign", dialog.binding.btSure.text.toString())
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/merchant/ice/merchant/signProtocol", StandInServer.SUCCESS, "ok", "\"signed\"")
        val from = server.log().size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding.btSure.performClick()
        val sign = awaitRequest(server, "/ice/merchant/signProtocol", from)
        assertTrue(sign.toString(), sign!!.contains("SVIP-1"))
        for (i in 0 until 50) {
            if (activity.supportFragmentManager.fragments.none { it is SVIPProtocolDialog }) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        throw AssertionError("the signed protocol's dialog stays")
    }

    @Test
    fun theFlowPackagePopupShowsItsTextAndItsPictureOpensItsLink() {
        val (activity, popup) = centreDialog("/api/v1/app/merchant-flow-interfaces/ice/saleInfo/newAppMerchantCenter",
            """{"popoutMenuResponse":{"popupFlowPackageResponse":{"bgImg":"https://img.shop.example/flow.png","popText":"Free traffic",""" +
                """"jumpUrl":"https://h5.shop.example/flow","activityId":"A-1"}}}""", FlowActivityDialog::class.java)
        assertEquals("Free traffic", popup.requireView().findViewById<TextView>(com.melnetec.seller.R.id.tvDesc)!!.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        popup.requireView().findViewById<View>(com.melnetec.seller.R.id.dialogIv)!!.performClick()
        assertEquals("https://h5.shop.example/flow", started(BrowserActivity::class.java)?.getStringExtra("loadUrl"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is FlowActivityDialog })
    }

    @Test
    fun theReachPopupShowsItsPictureAndATapOpensItsLink() {
        val (activity, popup) = reachPopup("""{"popupId":7,"name":"Reach","closeFlag":2,"skipFlag":2,""" +
            """"skipUrl":"https://h5.shop.example/reach","styleUrl":"https://img.shop.example/reach.png"}""", PopupReachDialog::class.java)
        assertTrue(popup.binding.firstImageLoader.isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        popup.binding.divider.performClick()
        assertEquals("https://h5.shop.example/reach", started(BrowserActivity::class.java)?.getStringExtra("loadUrl"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is PopupReachDialog })
    }

    @Test
    fun aCustomPopupThatMustBeReadKeepsItsButtonOffUntilTheCountdownEnds() {
        val (_, popup) = reachPopup("""{"popupId":7,"name":"Rules","styleType":"CUSTOMIZE","neZhaUrl":"https://h5.shop.example/rules",""" +
            """"forceRead":1,"forceReadDuration":2,"extendConfigResp":{"title":"New rules","mainBtnText":"Got it"}}""", IMCWebBottomDialog::class.java)
        val button = popup.requireView().findViewById<TextView>(com.melnetec.seller.R.id.rightShapeText)!!
        assertEquals("New rules", popup.requireView().findViewById<TextView>(com.melnetec.seller.R.id.tvTitle)!!.text.toString())
        assertEquals("Got it（2s）", button.text.toString())
        assertTrue(!button.isEnabled && !popup.isCancelable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Got it", button.text.toString())
        assertTrue(button.isEnabled)
    }

    @Test
    fun aTaskNodesPrizeOpensItsCouponsAndTheChosenOneIsReceived() {
        ProgramStart.home()
        awaitTheImageLoader()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/merchant-flow-interfaces/ice/saleInfo/newAppMerchantCenter", StandInServer.SUCCESS, "ok",
            """{"taskMenuResponse":{"newTaskV2":{"taskId":9,"title":"Tasks","onGoing":true,"appTaskProgressModResponse":{"nodeList":""" +
                """[{"rate":50,"taskQuota":1,"taskQuotaDesc":"Sell 1","couponAmount":500,"stepIndex":2,"couponView":1,"autoReceive":false},""" +
                """{"rate":0,"taskQuota":1,"taskQuotaDesc":"Sell 5","couponAmount":900,"stepIndex":3,"couponView":3,"autoReceive":false}]}}}}""")
        server.answerWith("/api/v1/app/biz/growth/task/app/taskPrizeReceivePopup", StandInServer.SUCCESS, "ok",
            """{"title":"Prizes","prizeList":[{"awardId":31,"benefitTemplateId":41,"title":"Coupon 5","receive":true,"selected":false}],"index":0}""")
        val activity = openByRoute(ARouter.getInstance().build("/seller/individualMerchantPage"), IndividualMerchantCenterActivityV2::class.java)
        val node = (awaitView(activity, IMCNewTaskProgressView::class.java).findViewById<ViewGroup>(R.id.taskStepContainer))!!.getChildAt(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        node.performClick()
        var coupon: IMCCouponItemView? = null
        var dialog: IMCTaskCouponDialog? = null
        for (i in 0 until 150) {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<IMCTaskCouponDialog>().firstOrNull()
            coupon = dialog?.dialog?.window?.decorView?.let { allViewsIn(it) }.orEmpty().filterIsInstance<IMCCouponItemView>().firstOrNull()
            if (coupon != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue(server.log().toString(), awaitRequest(server, "/taskPrizeReceivePopup", 0)!!.contains("\"stepIndex\":2"))
        coupon!!.performClick()
        val from = server.log().size
        dialog!!.requireDialog().window!!.decorView.findViewById<View>(R.id.actionShapeText)!!.performClick()
        val request = awaitRequest(server, "/task/app/receivePrize", from)
        assertTrue(server.log().drop(from).toString(), request!!.contains("31") && request.contains("41"))
    }

    @Test
    fun aTaskWithOneNodeShowsItsOneStep() {
        ProgramStart.home()
        awaitTheImageLoader()
        ProgramStart.standIn().answerWith("/api/v1/app/merchant-flow-interfaces/ice/saleInfo/newAppMerchantCenter", StandInServer.SUCCESS, "ok",
            """{"taskMenuResponse":{"newTaskV2":{"taskId":9,"title":"Tasks","onGoing":true,"appTaskProgressModResponse":{"nodeList":""" +
                """[{"rate":50,"taskQuota":1,"taskQuotaDesc":"Sell 1","couponAmount":500,"stepIndex":2,"couponView":1,"autoReceive":false}]}}}}""")
        val activity = openByRoute(ARouter.getInstance().build("/seller/individualMerchantPage"), IndividualMerchantCenterActivityV2::class.java)
        val steps = awaitView(activity, IMCNewTaskProgressView::class.java).findViewById<ViewGroup>(R.id.taskStepContainer)!!
        assertEquals(1, steps.childCount)
    }

    /** The launch inits the image loader on a worker thread once the home page has drawn; rows with images need it. */
    private fun awaitTheImageLoader() {
        for (i in 0 until 150) {
            if (DuImageInitializer.initialized) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun allViewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViewsIn(view.getChildAt(it)) } else emptyList()

    /** The screen's first view of that type, once its list has laid out the answer's rows (up to 15 s). */
    private fun <T : View> awaitView(screen: Activity, type: Class<T>): T {
        for (i in 0 until 150) {
            allViewsIn(screen.window.decorView).firstOrNull { type.isInstance(it) }?.let { return type.cast(it) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        throw AssertionError("no ${type.simpleName} shown")
    }

    private fun textsIn(view: View) = allViewsIn(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun thePhotoTaskAsksForTheShotApplication() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val from = server.log().size
        openByRoute(ARouter.getInstance().build("/seller/merchantPhotoTaskPage"), MerchantPhotoTaskActivity::class.java)
        assertNotNull(server.log().toString(), awaitRequest(server, "/individual-seller-image-shot-apply/detail", from))
    }

    @Test
    fun thePhotoSearchAsksForItsConfiguration() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val from = server.log().size
        openByRoute(ARouter.getInstance().build("/seller/goodsPhotoSearch"), MerGoodsPhotoSearchActivity::class.java)
        assertNotNull(server.log().toString(), awaitRequest(server, "/goodsValue/picSearchProductInfoConfig", from))
    }

    @Test
    fun theMerchantApplicationOpensAsAMiniProgramPage() {
        ProgramStart.home()
        ARouter.getInstance().build("/product/MerchantApplyNewPage").navigation()
        val intent = started(MiniOpenActivity::class.java)
        // The application form is the merchant mini program's page, not a native screen.
        assertEquals("DuMerchantBasicRN", intent?.getStringExtra("miniId"))
        assertEquals("MerchantApplyNewPage", intent?.getStringExtra("page"))
    }

    @Test
    fun thePhotoSearchsCategoryAndBrandRowsOpenTheirPickersWhichAskForTheirLists() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/merchant-svc/svc/app/goodsValue/picSearchProductInfoConfig", 200, "ok",
            "{\"productInfo\":{\"name\":\"Runner\",\"categoryTips\":[{\"type\":1,\"title\":\"Shoes\"},{\"type\":2,\"title\":\"Brand\"}]}}")
        val search = openByRoute(ARouter.getInstance().build("/seller/goodsPhotoSearch"), MerGoodsPhotoSearchActivity::class.java)
        for (i in 0 until 30) {
            if (search.binding.clBrand.isShown) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // Taps within 500 ms of the clock's start are dropped; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        search.binding.clCategory.performClick()
        ProgramStart.open(started(SelectCategoryActivity::class.java)!!)
        assertNotNull(server.log().toString(), awaitRequest(server, "/spu-apply/apply-category-tree", 0))

        search.binding.clBrand.performClick()
        val brand = ProgramStart.open(started(SelectBrandActivityV2::class.java)!!) as SelectBrandActivityV2
        val from = server.log().size
        brand.binding.searchEditText.setText("  Nik ")
        val request = awaitRequest(server, "/spu-apply/apply-brand", from)!!
        assertTrue(request, request.contains("\"name\":\"Nik\"") && request.contains("\"appApplyType\":1"))
    }
}
