package com.torveria.duapp.modules.du_mall_common.dialog

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.shadows.ShadowToast
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.router.ServiceLocator
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.LoginActivity
import com.torveria.duapp.modules.depositv2.module.delivery_manage.DepositPickUpDetailActivity
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryCollectionLockerView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryDetailNoticeInfoView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryDetailPickUpInfoView
import com.torveria.duapp.modules.du_mall_common.order.dialog.CancelAppointmentReasonDialog
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.modules.du_mall_common.order.view.ReturnFreightSubsidyView
import com.torveria.duapp.modules.du_mall_common.order.view.WarningTipView
import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMCNewTaskViewV2
import com.torveria.duapp.modules.mall_seller.merchant.center.view.sign.IMCSignTaskView
import com.torveria.duapp.modules.du_mall_common.order.dialog.OrderCallPhoneActionDialog
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsRightCloseTitleBar
import com.torveria.duapp.modules.du_mall_common.router.service.IMallSellerBidService
import com.torveria.duapp.modules.du_mall_common.seller.dialog.SODPoundageDetailDialog
import com.torveria.duapp.modules.du_mall_common.seller.dialog.UPCValidTipDialog
import com.torveria.duapp.modules.du_mall_common.order.dialog.PostalStationShipDialog
import com.torveria.duapp.modules.du_mall_common.order.view.PostalStationItemView
import com.torveria.duapp.libs.seller_homes.scan.view.DuScanCodeActivity
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityResultCallback
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityV3
import com.torveria.duapp.modules.du_mall_common.seller.dialog.SellerReduceGuideDialog
import com.torveria.duapp.modules.du_mall_common.oversea.dialog.OverseaPayerInfoDialog
import com.torveria.duapp.modules.pay.ccv2.CashierActivity
import com.torveria.duapp.modules.pay.ccv2.CashierFragment
import com.melnetec.seller.wxapi.WXPayEntryActivity
import com.melnetec.seller.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.torveria.duapp.modules.du_mall_common.oversea.dialog.OverseaSelectRealNameDialog
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import com.torveria.duapp.modules.du_mall_common.seller.dialog.BidActivityExplainDialog
import com.torveria.duapp.modules.du_mall_common.seller.view.BidGuideCommonView
import com.torveria.duapp.modules.pay.ui.CloseQuickPayActivity
import com.torveria.duapp.modules.web.ui.BrowserActivity
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.NearestLockerDialog
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import standin.server.StandInServer

/** The mall's shared dialogs, shown by the screens that use them. */
@RunWith(RobolectricTestRunner::class)
class MallDialogsTest {

    @After
    fun forgetTheRouter() {
        // the screens' last answers reach the main thread from worker threads after the test's checks: they land here
        // (half a second with nothing handed over), not in the next test's start, whose first idle would lay their
        // page out before its application exists
        var quiet = 0
        for (i in 0 until 50) {
            if (quiet == 5) break
            Thread.sleep(100)
            quiet = if (shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0
            shadowOf(Looper.getMainLooper()).idle()
        }
        ProgramStart.forgetTheRouter()
    }

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theQuickPayAgreementOpensInTheBottomBrowserWhichLoadsItAndCloses() {
        ProgramStart.home()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        ARouter.getInstance().build("/pay/CloseQuickPayActivity")
            .withString("agreementName", "Quick pay terms")
            .withString("agreementUrl", "https://m.shop.example/terms")
            .navigation()
        val page = ProgramStart.open(CloseQuickPayActivity::class.java, ProgramStart.nextStartedActivity())
        // the page's clicks are dropped within 500 ms of the clock's start (a device is up far longer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        page.findViewById<View>(R.id.tvQuickPayInfoRight)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<BrowserBottomDialog>().single()
        val root = dialog.rootView!!
        assertEquals("Quick pay terms", root.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals("https://m.shop.example/terms", shadowOf(webViewIn(root.findViewById(R.id.contentContainer)!!)).lastLoadedUrl)

        root.findViewById<View>(R.id.closeIcon)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.fragments.none { it is BrowserBottomDialog })
    }

    /** Runs the main looper until [done] holds (the answers come on the network threads), for up to 15 s. */
    private fun idleUntil(done: () -> Boolean): Boolean {
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(100)
        }
        return false
    }

    /** Opens the routed pick-up to cancel (its one order OA1 is cancellable), picks the first reason and confirms. */
    private fun cancelThePickUpWithTheFirstReason(cancelAnswer: String): Pair<AppCompatActivity, StandInServer> {
        UserSession.instance = null
        ProgramStart.home()
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001" })
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/order-interfaces/appointment/detail", 200, "ok",
            """{"appointmentOrder":{"bizType":2,"eaNo":"EA1","detailStatus":10},"orderList":[{"oaNo":"OA1","appointmentStatus":2}]}""")
        server.answerWith("/api/v1/app/biz-aggregate/appointment/cancel/reason/list", 200, "ok",
            """[{"id":7,"name":"Plans changed","isSelected":false},{"id":8,"name":"Sold elsewhere","isSelected":false}]""")
        server.answerWith(CANCEL, 200, "ok", cancelAnswer)
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // the route of a pick-up to cancel: type 1 opens the detail page with cancelPickUp
        ARouter.getInstance().build("/order/ReservationDetailPageV2").withInt("type", 1).withString("eaNo", "EA1").navigation()
        var intent = ProgramStart.nextStartedActivity()!!
        while (intent.component!!.className == LoginActivity::class.java.name) intent = ProgramStart.nextStartedActivity()!!
        val page = ProgramStart.open(intent) as AppCompatActivity
        assertEquals(DepositPickUpDetailActivity::class.java, page.javaClass)

        var dialog: CancelAppointmentReasonDialog? = null
        assertTrue(server.log().toString(), idleUntil {
            dialog = page.supportFragmentManager.fragments.filterIsInstance<CancelAppointmentReasonDialog>().firstOrNull()
            dialog?.isResumed == true
        })
        val root = dialog!!.rootView!!
        val reasons = root.findViewById<RecyclerView>(R.id.reasonList)!!
        val confirm = root.findViewById<View>(R.id.confirmButton)!!
        assertEquals(2, reasons.adapter!!.itemCount)
        // nothing chosen yet: confirm takes no click
        assertTrue(!confirm.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        assertTrue(idleUntil { server.log().any { it.contains(CANCEL) } })
        return page to server
    }

    @Test
    fun cancellingAPickUpAsksTheReasonsAndCancelsTheOrderWithTheChosenOne() {
        val (page, server) = cancelThePickUpWithTheFirstReason("""{"cancelStatus":0}""")

        assertTrue(idleUntil { page.isFinishing })
        val cancel = server.log().last { it.contains(CANCEL) }
        assertTrue(cancel, cancel.contains("\"oaNoList\":[\"OA1\"]") && cancel.contains("\"cancelReasonCode\":7"))
    }

    @Test
    fun aRefusedCancelKeepsThePickUpPageOpen() {
        val (page, _) = cancelThePickUpWithTheFirstReason("""{"cancelStatus":1,"cancelFailMsg":"Courier on the way"}""")

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(!page.isFinishing)
        assertEquals(1222, shadowOf(page).resultCode)
    }

    /** The views of that type under [view], in layout order. */
    private inline fun <reified T : View> viewsIn(view: View): List<T> = allViewsIn(view).filterIsInstance<T>()

    private fun allViewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViewsIn(view.getChildAt(it)) } else emptyList()

    /** Routes the path and opens the screen that it starts; the login page, which the start opens for a guest, is passed over. */
    private fun openByRoute(postcard: com.alibaba.android.arouter.facade.Postcard): AppCompatActivity {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        postcard.navigation()
        var intent = ProgramStart.nextStartedActivity()!!
        while (intent.component!!.className == LoginActivity::class.java.name) intent = ProgramStart.nextStartedActivity()!!
        val page = ProgramStart.open(intent) as AppCompatActivity
        // the app's clicks are dropped within 500 ms of the clock's start (a device is up far longer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return page
    }

    @Test
    fun aCourierWithTwoNumbersOffersBothOnThePickUpAndDialsThePickedOne() {
        ProgramStart.home()
        ProgramStart.standIn().answerWith("/api/v1/app/order-interfaces/appointment/detail", 200, "ok",
            """{"appointmentOrder":{"bizType":2,"eaNo":"EA1","detailStatus":2,"defaultCourierTel":false,
               "courierInfo":{"courierName":"Lee","courierTelList":["5550101","5550102"],"defaultCourierTel":false}}}""")
        val page = openByRoute(ARouter.getInstance().build("/deposit/PickUpDetailPage").withString("eaNo", "EA1"))
        var info: DeliveryDetailPickUpInfoView? = null
        assertTrue(idleUntil { info = viewsIn<DeliveryDetailPickUpInfoView>(page.window.decorView).firstOrNull(); info != null })
        assertEquals("5550101", info!!.binding.tvPhone.text.toString())

        info!!.binding.iconMobile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<OrderCallPhoneActionDialog>().single()
        val numbers = viewsIn<TextView>(dialog.binding.actionContainer)
        assertEquals(listOf("5550101", "5550102"), numbers.map { it.text.toString() })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        numbers[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:5550102"), dial.data)
        assertTrue(page.supportFragmentManager.fragments.none { it is OrderCallPhoneActionDialog })
    }

    @Test
    fun theBidPagesIncomeQuestionOpensTheFeeDetailsWithTheAnswersTitle() {
        ProgramStart.home()
        ProgramStart.standIn().answerWith("/api/v1/app/newbidding/seller/bidConfirmV2", 200, "ok",
            """{"incomeInfoDTO":{"incomeTitle":"Expected income","prePaidTitle":"Total",
               "incomeDetail":{"helpTag":{"showFlag":true,"showTitle":"How fees are counted","showContent":"https://m.shop.example/fees.png"}}}}""")
        val page = openByRoute(ARouter.getInstance().build("/seller/BidPageV3").withLong("skuId", 7L).withInt("biddingType", 1))
        assertEquals(SellerBidActivityV3::class.java, page.javaClass)
        var question: View? = null
        assertTrue(idleUntil {
            question = page.findViewById(R.id.icSumQuestion)
            page.findViewById<TextView>(R.id.tvSumTitle)?.text?.toString() == "Total"
        })

        question!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<SODPoundageDetailDialog>().single().requireView()
        assertEquals("How fees are counted", dialog.findViewById<TextView>(R.id.descText)!!.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.findViewById<View>(R.id.iconText)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.fragments.none { it is SODPoundageDetailDialog })
    }

    @Test
    fun theSellerBidCheckShowsTheArticleNumberRiskAndConfirmingLetsTheBidGoOn() {
        val home = ProgramStart.home() as AppCompatActivity
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/newbidding/seller/valid", 200, "ok",
            """{"isMerchant":1,"articleNumberTips":{"subTitle":"Check the article number","articleNumber":"DD1391-100","upcFlag":0,"spuId":0}}""")
        val results = mutableListOf<Boolean>()
        // the provider that the mini pages' bid buttons reach by its route
        (ARouter.getInstance().build("/mall_seller/seller_bid_service").navigation() as IMallSellerBidService)
            .checkSellerBid(home, 5L) { results.add(it) }
        var dialog: MallBidRiskDialog? = null
        assertTrue(server.log().toString(), idleUntil {
            dialog = home.supportFragmentManager.fragments.filterIsInstance<MallBidRiskDialog>().firstOrNull()
            dialog?.isResumed == true
        })
        val asked = server.log().last { it.contains("/newbidding/seller/valid") }
        assertTrue(asked, asked.contains("\"spuId\":5"))
        assertEquals("DD1391-100", dialog!!.binding.tvMainNumber.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog!!.binding.btnSure.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, results.last())
        assertTrue(home.supportFragmentManager.fragments.none { it is MallBidRiskDialog })
    }

    @Test
    fun aSellerBidCheckOnAProductLimitedToCompaniesShowsTheLimitAndItsButtonOpensTheMerchantEntry() {
        val home = ProgramStart.home() as AppCompatActivity
        ProgramStart.standIn().answerWith("/api/v1/app/newbidding/seller/valid", 200, "ok",
            """{"isMerchant":1,"checkBiddingAuth":1,"showCheckBiddingAuthLink":true,"checkBiddingAuthTip":"Only companies may bid"}""")
        val results = mutableListOf<Boolean>()
        (ARouter.getInstance().build("/mall_seller/seller_bid_service").navigation() as IMallSellerBidService)
            .checkSellerBid(home, 6L) { results.add(it) }
        var limit: LimitBiddingDialogContent? = null
        assertTrue(idleUntil {
            limit = (ShadowDialog.getLatestDialog() as? MaterialDialog)?.customView as? LimitBiddingDialogContent
            limit?.isShown == true
        })
        assertEquals("Only companies may bid", limit!!.binding.tvContent.text.toString())
        assertEquals(false, results.last())

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        val opened = ProgramStart.nextStartedActivity()!!
        assertTrue(opened.toUri(0), opened.toUri(0).contains("merchantEnterIntroduction"))
    }

    @Test
    fun thePickUpsCollectionLockerOpensTheNearestLockersInABottomDialogThatItsCloseBarCloses() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/order-interfaces/appointment/detail", 200, "ok",
            """{"appointmentOrder":{"bizType":2,"eaNo":"EA1","detailStatus":2},
               "collectionOrderDetail":{"lockerGuide":{"name":"Locker 3","address":"A Rd","longitude":0,"latitude":0}}}""")
        val page = openByRoute(ARouter.getInstance().build("/deposit/PickUpDetailPage").withString("eaNo", "EA1"))
        var locker: DeliveryCollectionLockerView? = null
        assertTrue(idleUntil { locker = viewsIn<DeliveryCollectionLockerView>(page.window.decorView).firstOrNull(); locker != null })

        locker!!.findViewById<View>(R.id.tvAddress)!!.performClick()
        var dialog: NearestLockerDialog? = null
        assertTrue(idleUntil {
            dialog = page.supportFragmentManager.fragments.filterIsInstance<NearestLockerDialog>().firstOrNull()
            dialog?.isResumed == true
        })
        // the bottom dialogs' default bar: the title bar with its close icon on the right
        assertTrue(dialog!!.titleBar is AsRightCloseTitleBar)
        assertTrue(server.log().toString(), idleUntil { server.log().any { it.contains(LOCKERS) && it.contains("\"eaNo\":\"EA1\"") } })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog!!.requireView().findViewById<View>(R.id.imgClose)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.fragments.none { it is NearestLockerDialog })
    }

    @Test
    fun thePickUpsClickableNoticeOpensItsLink() {
        ProgramStart.home()
        ProgramStart.standIn().answerWith("/api/v1/app/order-interfaces/appointment/detail", 200, "ok",
            """{"appointmentOrder":{"bizType":2,"eaNo":"EA1","detailStatus":2},
               "copywritingDetail":{"copywriting":"Pick-up rules","type":1,"redirectUrl":"https://m.shop.example/pickup-rules"}}""")
        val page = openByRoute(ARouter.getInstance().build("/deposit/PickUpDetailPage").withString("eaNo", "EA1"))
        // type 1: the notice takes a click, which opens its link
        var link: View? = null
        assertTrue(idleUntil {
            link = viewsIn<DeliveryDetailNoticeInfoView>(page.window.decorView).firstOrNull()?.let { allViewsIn(it).singleOrNull { v -> v.hasOnClickListeners() } }
            link != null
        })
        link!!.performClick()
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(BrowserActivity::class.java.name, opened.component!!.className)
        assertEquals("https://m.shop.example/pickup-rules", opened.getStringExtra("loadUrl"))
    }

    @Test
    fun thePickUpsFeeRowExplainsItsInsuranceWarningAndItsReturnSubsidyOpensItsPage() {
        ProgramStart.home()
        ProgramStart.standIn().answerWith("/api/v1/app/order-interfaces/appointment/detail", 200, "ok",
            """{"appointmentOrder":{"bizType":2,"eaNo":"EA1","detailStatus":2},"freightPriceItemTextDTO":{"name":"Freight","valueText":"10",
               "freightInsuranceWarn":{"warnText":"Insured up to 500","popupTitle":"Freight insurance","popupDesc":"Covers a lost parcel"},
               "returnFreightSubsidy":{"title":"Return subsidy","url":"https://m.shop.example/return-subsidy"}}}""")
        val page = openByRoute(ARouter.getInstance().build("/deposit/PickUpDetailPage").withString("eaNo", "EA1"))
        var warning: WarningTipView? = null
        assertTrue(idleUntil { warning = viewsIn<WarningTipView>(page.window.decorView).firstOrNull { it.isShown }; warning != null })

        (warning as ViewGroup).getChildAt(0).performClick()
        var dialog: CommonDialog? = null
        assertTrue(idleUntil { dialog = page.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().firstOrNull(); dialog?.isResumed == true })
        val texts = viewsIn<TextView>(dialog!!.requireView()).map { it.text.toString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Freight insurance", "Covers a lost parcel")))
        dialog!!.dismiss()

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        (viewsIn<ReturnFreightSubsidyView>(page.window.decorView).single() as ViewGroup).getChildAt(0).performClick()
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(BrowserActivity::class.java.name, opened.component!!.className)
        assertEquals("https://m.shop.example/return-subsidy", opened.getStringExtra("loadUrl"))
    }

    /** Opens the merchant centre by its route with the stand-in's answer [centre] and returns it once a view of [type] shows. */
    private fun <T : View> merchantCentreWith(centre: String, type: Class<T>): Pair<AppCompatActivity, T> {
        ProgramStart.home()
        ProgramStart.standIn().answerWith("/api/v1/app/merchant-flow-interfaces/ice/saleInfo/newAppMerchantCenter", 200, "ok", centre)
        val page = openByRoute(ARouter.getInstance().build("/seller/individualMerchantPage"))
        var view: T? = null
        assertTrue(idleUntil { view = allViewsIn(page.window.decorView).filterIsInstance(type).firstOrNull(); view != null })
        return page to view!!
    }

    @Test
    fun theNewTasksGuideLinkOpensItsPageInTheSellersWebDialogWhoseButtonClosesIt() {
        val (page, task) = merchantCentreWith(
            """{"taskMenuResponse":{"newTaskV2":{"title":"New seller tasks","onGoing":true,"taskList":[{"title":"Ship fast","onGoing":true,
               "taskContentResponse":{"title":"Shipping guide","desc":"Read the guide","hyperlink":[{"startIndex":9,"length":5,"url":"https://m.shop.example/ship-guide"}]}}]}}}""",
            IMCNewTaskViewV2::class.java)
        val subtitle = task.findViewById<TextView>(R.id.taskSubTitle)!!
        (subtitle.text as Spanned).getSpans(0, subtitle.text.length, ClickableSpan::class.java).single().onClick(subtitle)
        var dialog: SellerCommonWebViewDialog? = null
        assertTrue(idleUntil {
            dialog = page.supportFragmentManager.fragments.filterIsInstance<SellerCommonWebViewDialog>().firstOrNull()
            dialog?.isResumed == true
        })
        val root = dialog!!.requireView()
        assertEquals("Shipping guide", root.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertTrue(idleUntil { webViewIn(root) != null })
        assertEquals("https://m.shop.example/ship-guide", shadowOf(webViewIn(root)).lastLoadedUrl)

        root.findViewById<View>(R.id.actionButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.fragments.none { it is SellerCommonWebViewDialog })
    }

    @Test
    fun theSignInTasksRuleOpensTheBottomTipWithTheRulesWhichItsCloseIconCloses() {
        val (page, sign) = merchantCentreWith(
            """{"taskMenuResponse":{"newTask":{"title":"Novice tasks","appSignInTaskMod":{"taskTimeDesc":"Day 2",
               "signRule":{"tips":"Rules","popupTitle":"Sign-in rules","popupText":"Sign in daily for rewards"}}}}}""",
            IMCSignTaskView::class.java)
        sign.findViewById<View>(R.id.tvSignInTaskRule)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<SimpleBottomTipDialog>().single()
        val root = dialog.requireView()
        assertEquals("Sign-in rules", root.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals("Sign in daily for rewards", root.findViewById<TextView>(R.id.secondText)!!.text.toString())

        root.findViewById<View>(R.id.closeIcon)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.fragments.none { it is SimpleBottomTipDialog })
    }

    @Test
    fun theSkuPagesProductCheckLinkAsksForTheProductsCodesAndItsScanButtonOpensTheScanner() {
        ProgramStart.home()
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001" })
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/inventory/price/sell/querySellerCenterSaleInfo", 200, "ok",
            """{"spuId":15,"spuTitle":"Runner","articleNumber":"DD1391-100","productConfirmText":"Check the product"}""")
        server.answerWith(PRODUCT_CONFIRM, 200, "ok",
            """{"title":"Is this your product?","productName":"Runner","articleNumber":"DD1391-100","commodityCode":"0123456789",
               "upcFlag":1,"spuId":0,"confirmButton":{"type":2,"text":"Scan again"}}""")
        val page = openByRoute(ARouter.getInstance().build("/product/seller/SellerSelectSkuActivity").withLong("spuId", 15L).withBoolean("forceOldPage", true))
        var link: TextView? = null
        assertTrue(idleUntil { link = page.findViewById(R.id.tvOtherArticleNumLabel); link?.text?.toString() == "Check the product" })

        link!!.performClick()
        var dialog: UPCValidTipDialog? = null
        assertTrue(server.log().toString(), idleUntil {
            dialog = page.supportFragmentManager.fragments.filterIsInstance<UPCValidTipDialog>().firstOrNull()
            dialog?.view?.findViewById<TextView>(R.id.tvUpcCode)?.text?.toString() == "0123456789"
        })
        val asked = server.log().last { it.contains(PRODUCT_CONFIRM) }
        assertTrue(asked, asked.contains("\"spuId\":15") && asked.contains("APP_BID_PRODUCT_CONFIRM"))
        assertEquals("DD1391-100", dialog!!.requireView().findViewById<TextView>(R.id.tvMainNumber)!!.text.toString())

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog!!.requireDialog().window!!.decorView.findViewById<View>(R.id.btnBottomPositive)!!.performClick()
        // the button's type 2 scans the product again
        assertEquals(DuScanCodeActivity::class.java.name, ProgramStart.nextStartedActivity()?.component?.className)
    }

    @Test
    fun thePickUpsStationRowListsTheStationsNearTheOrderAndThePickedOneReloadsThePickUp() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith(APPOINT_CONFIRM, 200, "ok",
            """{"requestStamp":"R1","station":{"title":"Post station","nearestStation":{"code":"S1","name":"Station 1","longitude":0,"latitude":0,"isSelect":false}}}""")
        server.answerWith("/api/v1/app/biz-aggregate/appointment/available/station", 200, "ok",
            """{"title":"Stations nearby","list":[{"code":"S2","name":"Station 2","longitude":0,"latitude":0,"isSelect":false}]}""")
        val page = openByRoute(ARouter.getInstance().build("/deposit/DepositAppointPickUpPage").withString("fsNoListStr", "%5B%22FS-5%22%5D"))
        var row: View? = null
        assertTrue(idleUntil { row = page.window.decorView.findViewById(R.id.clNearLocker); row?.isShown == true })

        row!!.performClick()
        var dialog: PostalStationShipDialog? = null
        assertTrue(server.log().toString(), idleUntil {
            dialog = page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<PostalStationShipDialog>().firstOrNull()
            viewsIn<PostalStationItemView>(dialog?.view ?: return@idleUntil false).isNotEmpty()
        })
        val asked = server.log().last { it.contains("/appointment/available/station") }
        assertTrue(asked, asked.contains("\"subOrderNo\":\"FS-5\"") && asked.contains("\"requestStamp\":\"R1\""))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        viewsIn<PostalStationItemView>(dialog!!.requireView()).single().performClick()
        val from = server.log().size
        dialog!!.requireDialog().window!!.decorView.findViewById<View>(R.id.btnBottomPositive)!!.performClick()
        assertTrue(idleUntil { server.log().drop(from).any { it.contains(APPOINT_CONFIRM) } })
        val reload = server.log().drop(from).first { it.contains(APPOINT_CONFIRM) }
        assertTrue(reload, reload.contains("\"stationCode\":\"S2\""))
    }

    /** Opens the routed bid page (price 129) whose guide answer is [adviceGuide], and waits for the guide's button [buttonName]. */
    private fun bidPageGuideButton(adviceGuide: String, buttonName: String): Pair<SellerBidActivityV3, TextView> {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/newbidding/seller/bidConfirmV2", 200, "ok", """{"bidSellerBasicDTO":{"price":12900,"newGuideDisplayFlag":true}}""")
        server.answerWith("/api/v1/app/newbidding/seller/bidConfirmGuide", 200, "ok", """{"newGuideInfo":{"adviceGuide":$adviceGuide}}""")
        val page = openByRoute(ARouter.getInstance().build("/seller/BidPageV3").withLong("skuId", 16L).withInt("biddingType", 1)) as SellerBidActivityV3
        assertTrue(idleUntil { page.viewModel.priceLiveData.value == 12900L })
        // the page's keyboard watcher: shown while the seller edits the price, then hidden; the guide waits 200 ms without a change
        SellerBidActivityResultCallback(page).run { onKeyboardChanged(600, true); onKeyboardChanged(0, false) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        var button: TextView? = null
        // the answer's guide shows its button
        assertTrue(server.log().toString(), idleUntil {
            button = viewsIn<BidGuideCommonView>(page.window.decorView).firstOrNull()?.findViewById(R.id.tvButton)
            button?.isShown == true && button?.text?.toString() == buttonName
        })
        return page to button!!
    }

    @Test
    fun theBidPagesSubsidyGuideOpensTheReduceGuideWhoseButtonFillsTheActivityPrice() {
        val (page, button) = bidPageGuideButton("""{"adviceText":"A subsidy lowers your price","guideType":200,"buttonName":"See subsidy"}""", "See subsidy")
        val server = ProgramStart.standIn()
        server.answerWith(REDUCE_GUIDE, 200, "ok",
            """{"floatTitle":"Subsidy rules","activityPrice":11900,"buttonList":[{"buttonType":3,"buttonDesc":"Use 119"}]}""")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
        var dialog: SellerReduceGuideDialog? = null
        assertTrue(server.log().toString(), idleUntil {
            dialog = page.supportFragmentManager.fragments.filterIsInstance<SellerReduceGuideDialog>().firstOrNull()
            dialog?.isResumed == true
        })
        assertTrue(server.log().last { it.contains(REDUCE_GUIDE) }.contains("\"skuId\":16"))
        val confirm = dialog!!.requireDialog().window!!.decorView.findViewById<TextView>(R.id.btnBottomPositive)!!
        assertEquals("Use 119", confirm.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(11900L, page.viewModel.fillPriceLiveData.value)
        assertTrue(page.supportFragmentManager.fragments.none { it is SellerReduceGuideDialog })
    }

    @Test
    fun theBidPagesActivityGuideJoinsTheActivityFillsItsPriceAndToastsTheJoin() {
        val (page, button) = bidPageGuideButton(
            """{"adviceText":"Join the sale","guideType":301,"buttonName":"Join","activityInfo":{"activityId":"A7","activityPrice":11800}}""", "Join")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        button.performClick()
        assertEquals(11800L, page.viewModel.fillPriceLiveData.value)
        // the toast's own layout (0x7f0c03b8: pinned) with its title, shown after the toast queue's 300 ms
        var title: TextView? = null
        assertTrue(idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            title = ShadowToast.getLatestToast()?.view?.findViewById(R.id.img_toast_title)
            title != null
        })
        assertEquals("已参与活动", title!!.text.toString())
    }

    @Test
    fun theBidPagesGuideLabelLinkOpensItsExplanationWithItsEntriesAndItsButtonClosesIt() {
        val (page, _) = bidPageGuideButton("""{"adviceText":"Fixed rate: sell now","guideType":0,"buttonName":"Sell","adviceTagIndex":[{"startIndex":0,""" +
            """"length":10,"type":1,"title":"Fixed rate","desc":[{"subTitle":"Seven days","content":"The rate holds a week"}]}]}""", "Sell")
        val content = viewsIn<BidGuideCommonView>(page.window.decorView).first().findViewById<TextView>(R.id.tvContent)!!
        (content.text as Spanned).getSpans(0, 1, ClickableSpan::class.java).forEach { it.onClick(content) }
        var dialog: BidActivityExplainDialog? = null
        assertTrue(idleUntil {
            dialog = page.supportFragmentManager.fragments.filterIsInstance<BidActivityExplainDialog>().firstOrNull()
            dialog?.isResumed == true && allViewsIn(dialog!!.binding.rvList).any { it is TextView && it.text.toString() == "Seven days" }
        })
        assertEquals("Fixed rate", dialog!!.binding.dialogTitle.text.toString())
        assertTrue(allViewsIn(dialog!!.binding.rvList).any { it is TextView && it.text.toString() == "The rate holds a week" })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog!!.binding.tvSure.performClick()
        assertTrue(idleUntil { page.supportFragmentManager.fragments.none { it is BidActivityExplainDialog } })
    }

    @Test
    fun aCrossBorderPayMethodAsksThePayersNameAndIdAndTheCashierKeepsThem() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/payment/pay/cashier", 200, "ok", """{"supportPayMethods":[{"methodCode":"weixinPay","methodName":"WeChat",""" +
            """"status":1,"feature":{"prePayAction":"CROSS_ORDER_REAL_NAME_INPUT"}}],"defaultPayMethod":"weixinPay"}""")
        server.answerWith("/api/v1/app/biz-aggregate/userFacade-biz/userOtherApi/queryTexts", 200, "ok",
            """[{"code":"borderWxInfo","content":"{\"title\":\"Who pays\",\"buttonName\":\"Pay\"}"}]""")
        val page = openByRoute(ARouter.getInstance().build("/pay/CheckoutCounterPage").withString("orderNum", "ON-79")) as CashierActivity
        val cashier = page.supportFragmentManager.findFragmentByTag("CASHIER_FRAGMENT") as CashierFragment
        assertTrue(idleUntil { cashier.viewModel.currentPayMethodLiveData.value != null })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        cashier.requireView().findViewById<View>(com.torveria.duapp.modules.pay.R.id.textPrimary)!!.performClick()

        var dialog: OverseaPayerInfoDialog? = null
        assertTrue(server.log().toString(), idleUntil {
            dialog = page.supportFragmentManager.fragments.filterIsInstance<OverseaPayerInfoDialog>().firstOrNull()
            dialog?.view != null
        })
        val root = dialog!!.requireView()
        assertEquals("Pay", root.findViewById<TextView>(R.id.btnSave)!!.text.toString())
        root.findViewById<TextView>(R.id.etName)!!.text = "Li Lei"
        root.findViewById<TextView>(R.id.etIdCard)!!.text = "110101199001011234"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.findViewById<View>(R.id.btnSave)!!.performClick()
        assertTrue(idleUntil { page.supportFragmentManager.fragments.none { it is OverseaPayerInfoDialog } })
        assertEquals("Li Lei", cashier.viewModel.payerName)
        assertEquals("110101199001011234", cashier.viewModel.payerId)
    }

    @Test
    fun aCrossBorderWeChatPayThatFailsAsksThePayLogAndToastsTheRetryOnTheOpenCashier() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/payment/pay/cashier", 200, "ok", """{"isCross":1,"supportPayMethods":[{"methodCode":"weixinPay",""" +
            """"methodName":"WeChat","status":1}],"defaultPayMethod":"weixinPay"}""")
        server.answerWith("/api/v1/app/payment/pay/payLogResultByOrderNum", 200, "ok", """{"tradeStatus":1,"payLogNum":"PL-81"}""")
        val page = openByRoute(ARouter.getInstance().build("/pay/CheckoutCounterPage").withString("orderNum", "ON-81")) as CashierActivity
        val cashier = page.supportFragmentManager.findFragmentByTag("CASHIER_FRAGMENT") as CashierFragment
        assertTrue(idleUntil { cashier.viewModel.cashierLiveData.value != null })
        val before = server.log().size

        // WeChat answers the app's pay entry: the user left the pay
        val app = RuntimeEnvironment.getApplication()
        val left = PayResp().apply { errCode = -2 }
        val args = MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp"
            bundle = android.os.Bundle().apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
        }
        left.toBundle(args.bundle)
        MMessageActV2.send(app, args)
        ProgramStart.open(WXPayEntryActivity::class.java, ProgramStart.nextStartedActivity())

        assertTrue(idleUntil { server.since(before).any { it.contains("/payLogResultByOrderNum") && it.contains("ON-81") } })
        // the unpaid cross-border result runs the action the failed pay chose: the retry toast, shown after the toast queue's 300 ms
        assertTrue(idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            ShadowToast.getLatestToast()?.view?.let { v -> allViewsIn(v).any { it is TextView && it.text.toString() == "支付失败，请稍后重试或更换支付方式" } } == true })
    }

    @Test
    fun aCrossBorderMiniProgramPayLeftUnpaidOffersThePayersAndPaysAsThePreviouslyChosenOne() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/payment/pay/cashier", 200, "ok", """{"isCross":1,"supportPayMethods":[{"methodCode":"weixinPay",""" +
            """"methodName":"WeChat","status":1}],"defaultPayMethod":"weixinPay"}""")
        server.answerWith("/api/v1/app/payment/pay/payLogResultByOrderNum", 200, "ok", """{"tradeStatus":1,"resultExtra":""" +
            """{"crossGuidModifyOrderRealNamePop":true,"payerId":9,"crossLeftButton":"Pick a payer"}}""")
        server.answerWith(PAYERS, 200, "ok", """[{"id":7,"certificateName":"Li Lei","md5CertificateId":"m7"},""" +
            """{"id":9,"certificateName":"Han Meimei","md5CertificateId":"m9"}]""")
        server.answerWith("/api/v1/app/order-interfaces/modify/oversea/real/name", 200, "ok", "true")
        val page = openByRoute(ARouter.getInstance().build("/pay/CheckoutCounterPage").withString("orderNum", "ON-83")) as CashierActivity
        val cashier = page.supportFragmentManager.findFragmentByTag("CASHIER_FRAGMENT") as CashierFragment
        assertTrue(idleUntil { cashier.viewModel.cashierLiveData.value != null })

        // the WeChat mini-program that took the pay answers: the user gave it up
        val app = RuntimeEnvironment.getApplication()
        val gaveUp = WXLaunchMiniProgram.Resp().apply { extMsg = """{"payLogNum":"PL-83","isUserGiveUpPayment":true}""" }
        val args = MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            content = "weixin://sendresp"
            bundle = android.os.Bundle().apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
        }
        gaveUp.toBundle(args.bundle)
        MMessageActV2.send(app, args)
        ProgramStart.open(WXEntryActivity::class.java, ProgramStart.nextStartedActivity())

        // the unpaid result asks to pay under another name: the guide's "other payer" opens the payers
        var pick: View? = null
        assertTrue(server.log().toString(), idleUntil {
            pick = page.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().firstNotNullOfOrNull { d ->
                d.view?.let { v -> viewsIn<TextView>(v).firstOrNull { it.text.toString() == "Pick a payer" } }
            }
            pick != null
        })
        pick!!.performClick()
        var payers: OverseaSelectRealNameDialog? = null
        assertTrue(idleUntil {
            payers = page.supportFragmentManager.fragments.filterIsInstance<OverseaSelectRealNameDialog>().firstOrNull()
            payers?.view != null && server.log().any { it.contains(PAYERS) }
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val before = server.log().size
        payers!!.binding.btnPay.performClick()

        // the payer chosen before (id 9) is the one the order is paid under
        assertTrue(server.log().toString(), idleUntil {
            server.since(before).any { it.contains("/modify/oversea/real/name") && it.contains("Han Meimei") && it.contains("\"payAgentId\":9") }
        })
        assertTrue(idleUntil { page.supportFragmentManager.fragments.none { it is OverseaSelectRealNameDialog } })
    }

    private companion object {
        const val PAYERS = "/api/v1/app/biz-aggregate/userHyrule-biz/userXElementsApi/queryTwoElementsAuthenticate"
        const val CANCEL = "/api/v1/app/order-interfaces/appointment/cancel"
        const val LOCKERS = "/api/v1/app/biz-aggregate/appointment/available/locker"
        const val REDUCE_GUIDE = "/api/v1/app/newbidding/seller/get-subsidy-reduce-guide"
        const val PRODUCT_CONFIRM = "/api/v1/app/newbidding/seller/productConfirm"
        const val APPOINT_CONFIRM = "/api/v1/app/order-biz/appointment/common/confirm"
    }
}
