package com.torveria.duapp.modules.depositv2.module.delivery

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melnetec.seller.R
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.depositv2.module.delivery_manage.DepositPickUpDetailActivity
import com.torveria.duapp.modules.depositv2.module.delivery_manage.dialog.AppointMergeCancelDialog
import com.torveria.duapp.modules.depositv2.module.delivery_manage.dialog.SellerAppointMergeCancelDialog
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.BatchCancelItemView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryCollectionCodeView
import com.torveria.duapp.modules.depositv2.module.delivery_manage.view.DeliveryCollectionLockerView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.MFSBatchVerifyActivity
import com.torveria.duapp.modules.seller_order.module.delivery.fragment.AppointPickUpFragment
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointExpressDialog
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointExpressTimerDialog
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointPaymentView
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointInsuranceDialog
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointInsuranceServiceView
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.AppointTimeDialog
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointPaymentSellerView
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.CompanyItemView
import com.torveria.duapp.modules.seller_order.module.delivery.dialog.ExpressItemView
import com.torveria.duapp.modules.seller_order.module.delivery.view.ExpressMoreView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** The deposit's pick-up and batch-verification screens, opened by their routes after the program's start. */
@RunWith(RobolectricTestRunner::class)
class DepositPickUpScreensTest {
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

    /** Routes the postcard and opens the screen it starts; the screens that the start opened on its own (the login page) come first. */
    private fun <T> openByRoute(postcard: Postcard, screen: Class<T>): T {
        postcard.navigation()
        var intent: Intent? = ProgramStart.nextStartedActivity()
        while (intent != null && intent.component?.className != screen.name) {
            intent = ProgramStart.nextStartedActivity()
        }
        assertEquals(screen.name, intent?.component?.className)
        @Suppress("UNCHECKED_CAST")
        return ProgramStart.open(intent) as T
    }

    @Test
    fun theAppointedPickUpConfirmsTheRoutesEncodedOrders() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val from = server.log().size
        // fsNoListStr is the URL-encoded JSON array ["FS-1","FS-2"], as a scheme link carries it
        val activity = openByRoute(ARouter.getInstance().build("/deposit/DepositAppointPickUpPage")
            .withString("fsNoListStr", "%5B%22FS-1%22%2C%22FS-2%22%5D"), DepositAppointPickUpActivity::class.java)
        assertTrue(activity.supportFragmentManager.fragments.any { it is AppointPickUpFragment })
        assertTrue(server.log().toString(),
            awaitRequest(server, "/appointment/common/confirm", from)!!.contains("\"orderNoList\":[\"FS-1\",\"FS-2\"]"))
    }

    @Test
    fun theAppointmentsMoreExpressCellListsEveryCompanysProductsAndReloadsWithTheChosenOne() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        // seven products of four companies: the page shows five and a "more" cell, which opens them all beside their companies
        val companies = (1..7).joinToString(",") {
            """{"companyId":${(it + 1) / 2},"companyName":"C${(it + 1) / 2}","productCode":"P$it","productAlias":"Product $it"}"""
        }
        server.answerWith("/api/v1/app/order-biz/appointment/common/confirm", StandInServer.SUCCESS, "ok",
            """{"payment":{"productCode":"P1"},"logisticsCompanyList":[$companies]}""")
        val activity = openByRoute(ARouter.getInstance().build("/deposit/DepositAppointPickUpPage")
            .withString("fsNoListStr", "%5B%22FS-3%22%5D"), DepositAppointPickUpActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitView(activity, ExpressMoreView::class.java).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val chooser = activity.supportFragmentManager.fragments.filterIsInstance<AppointExpressDialog>().single()
        // the companies and the products' rows are laid out side by side, each with room to show
        val rows = allViewsIn(chooser.binding!!.root).filter { it is CompanyItemView || it is ExpressItemView }
        assertTrue(rows.map { it.height }.toString(), rows.size >= 4 && rows.all { it.height > 0 })
        assertEquals(listOf("C1", "C2", "C3", "C4"), textsIn(chooser.binding!!.firstRecyclerView).filter { it.isNotEmpty() })

        rows.filterIsInstance<ExpressItemView>().first { "Product 4" in textsIn(it) }.performClick()
        val from = server.log().size
        chooser.requireDialog().window!!.decorView.findViewById<View>(R.id.btnBottomPositive)!!.performClick()
        assertTrue(server.log().drop(from).toString(), awaitRequest(server, "/appointment/common/confirm", from)!!.contains("P4"))
    }

    @Test
    fun theAppointmentsMoreExpressCellOpensTheCompaniesWhenNoneOfTheirProductsIsChosenYet() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        // seven products of four companies, and the payment names none of them: the chooser has no product to scroll to
        val companies = (1..7).joinToString(",") {
            """{"companyId":${(it + 1) / 2},"companyName":"C${(it + 1) / 2}","productCode":"P$it","productAlias":"Product $it"}"""
        }
        server.answerWith("/api/v1/app/order-biz/appointment/common/confirm", StandInServer.SUCCESS, "ok",
            """{"payment":{},"logisticsCompanyList":[$companies]}""")
        val activity = openByRoute(ARouter.getInstance().build("/deposit/DepositAppointPickUpPage")
            .withString("fsNoListStr", "%5B%22FS-6%22%5D"), DepositAppointPickUpActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        awaitView(activity, ExpressMoreView::class.java).performClick()
        // the chooser's posted scroll to the chosen product runs here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val chooser = activity.supportFragmentManager.fragments.filterIsInstance<AppointExpressDialog>().single()
        assertEquals(listOf("C1", "C2", "C3", "C4"), textsIn(chooser.binding!!.firstRecyclerView).filter { it.isNotEmpty() })
    }

    @Test
    fun theAppointmentsPickUpTimeRowOpensTheCompanysTimesAndReloadsWithTheConfirmedOne() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/order-biz/appointment/common/confirm", StandInServer.SUCCESS, "ok",
            """{"payment":{"productCode":"P1","pickupExpressEnable":true},"logisticsCompanyList":[{"companyId":1,"companyName":"C1",""" +
                """"productCode":"P1","pickUpTimeList":[{"day":"Today","durationList":[{"isEnable":true,"discountRatio":0,""" +
                """"pickUpStartTime":"10:00","pickUpEndTime":"12:00"}]}]}]}""")
        val activity = openByRoute(ARouter.getInstance().build("/deposit/DepositAppointPickUpPage")
            .withString("fsNoListStr", "%5B%22FS-4%22%5D"), DepositAppointPickUpActivity::class.java)
        val payment = awaitView(activity, AppointPaymentSellerView::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        payment.findViewById<View>(R.id.clPickUpTime)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<AppointPickUpFragment>().single()
        val times = page.childFragmentManager.fragments.filterIsInstance<AppointTimeDialog>().single()
        val from = server.log().size
        times.requireDialog().window!!.decorView.findViewById<View>(R.id.tvConfirm)!!.performClick()
        val request = awaitRequest(server, "/appointment/common/confirm", from)
        assertTrue(server.log().drop(from).toString(), request!!.contains("10:00") && request.contains("12:00"))
    }

    @Test
    fun withoutACompanyListThePickUpTimeRowOpensTheExpressAndTimeChooserWhichAsksForTheOrdersCompanies() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/order-biz/appointment/common/confirm", StandInServer.SUCCESS, "ok",
            """{"address":{"senderAddress":{"addressId":12}},"payment":{"productCode":"P1","pickupExpressEnable":true,"pickupTimeText":"Choose"}}""")
        val activity = openByRoute(ARouter.getInstance().build("/deposit/DepositAppointPickUpPage")
            .withString("fsNoListStr", "%5B%22FS-8%22%5D"), DepositAppointPickUpActivity::class.java)
        val payment = awaitView(activity, AppointPaymentView::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val from = server.log().size
        payment.findViewById<View>(R.id.clPickUpTime)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<AppointPickUpFragment>().single()
        assertNotNull(page.childFragmentManager.fragments.filterIsInstance<AppointExpressTimerDialog>().singleOrNull())
        val request = awaitRequest(server, "/appointment/queryAvailablePickUpLogisticCompany", from)
        assertTrue(server.log().drop(from).toString(), request!!.contains("FS-8"))
    }

    @Test
    fun theAppointmentsInsuranceRowOpensTheDeclaredValueWhoseAmountAsksForTheFee() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/order-biz/appointment/common/confirm", StandInServer.SUCCESS, "ok",
            """{"payment":{"productCode":"P1"},"companyInsuranceInfo":{"supportInsure":true,"companyId":3,"lowerLimit":100},""" +
                """"confirmPageTextInfo":{"confirmPageInsuranceTextDto":{"inputMarkedWords":"Declared value"}}}""")
        val activity = openByRoute(ARouter.getInstance().build("/deposit/DepositAppointPickUpPage")
            .withString("fsNoListStr", "%5B%22FS-5%22%5D"), DepositAppointPickUpActivity::class.java)
        val insurance = awaitView(activity, AppointInsuranceServiceView::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        insurance.findViewById<View>(R.id.tvPrice)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AppointInsuranceDialog>().single()
        assertEquals("Declared value", dialog.binding.etInputPrice.hint.toString())
        val from = server.log().size
        dialog.binding.etInputPrice.setText("300")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(server.log().drop(from).toString(), awaitRequest(server, "/appointment/insurance/calculate", from)!!.contains("30000"))
    }

    @Test
    fun thePickUpDetailShowsTheRoutesLockerAndCodeAndCopiesTheLockersAddress() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/order-interfaces/appointment/detail", StandInServer.SUCCESS, "ok",
            """{"appointmentOrder":{"detailStatus":2},"collectionOrderDetail":{"lockerGuide":{"name":"Locker 3","address":"A Rd",""" +
                """"longitude":121.4,"latitude":31.2,"businessTime":"9:00-18:00"},"codeModule":{"codeDesc":"取件码","code":"8848"}}}""")
        val from = server.log().size
        val screen = openByRoute(ARouter.getInstance().build("/deposit/PickUpDetailPage").withString("eaNo", "EA-7"),
            DepositPickUpDetailActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/appointment/detail", from)!!.contains("\"eaNo\":\"EA-7\""))
        val locker = awaitView(screen, DeliveryCollectionLockerView::class.java)
        assertTrue(textsIn(locker).toString(), textsIn(locker).containsAll(listOf("A Rd", "9:00-18:00")))
        assertTrue(textsIn(awaitView(screen, DeliveryCollectionCodeView::class.java)).containsAll(listOf("取件码", "8848")))

        // Taps within 500 ms of the clock's start are dropped; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // no map app is installed here: the locker's right action copies its address
        locker.findViewById<View>(R.id.rightIcon)!!.performClick()
        val clipboard = screen.getSystemService(ClipboardManager::class.java)!!
        assertEquals("A RdLocker 3", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }

    @Test
    fun cancellingAPickUpOfSeveralOrdersAsksWhichAndLooksUpTheReturnFeeOfThoseChosen() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/order-interfaces/appointment/detail", StandInServer.SUCCESS, "ok",
            """{"appointmentOrder":{"detailStatus":2,"bizType":4,"eaNo":"EA-9"},"orderList":[""" +
                """{"oaNo":"OA-1","appointmentStatus":2,"productTitle":"Runner","num":1},{"oaNo":"OA-2","appointmentStatus":2,"productTitle":"Bag","num":1}]}""")
        val screen = openByRoute(ARouter.getInstance().build("/deposit/PickUpDetailPage").withString("eaNo", "EA-9").withBoolean("cancelPickUp", true),
            DepositPickUpDetailActivity::class.java)
        var dialog: SellerAppointMergeCancelDialog? = null
        for (i in 0 until 150) {
            dialog = screen.supportFragmentManager.fragments.filterIsInstance<SellerAppointMergeCancelDialog>().firstOrNull()
            if (dialog != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val window = dialog!!.requireDialog().window!!.decorView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        window.findViewById<View>(R.id.tvCheckAll)!!.performClick()
        val from = server.log().size
        window.findViewById<View>(R.id.btnConfirm)!!.performClick()
        val request = awaitRequest(server, "/appointment/getRefundFeeInfo", from)
        assertTrue(server.log().drop(from).toString(), request!!.contains("\"oaNoList\":[\"OA-1\",\"OA-2\"]"))
    }

    @Test
    fun cancellingABuyersReturnPickUpOfSeveralOrdersAsksWhichAndForAllOfThemAsksForTheCancelReasons() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/order-interfaces/appointment/detail", StandInServer.SUCCESS, "ok",
            """{"appointmentOrder":{"detailStatus":2,"bizType":2,"eaNo":"EA-11"},"orderList":[""" +
                """{"oaNo":"OA-3","appointmentStatus":2,"productTitle":"Runner","num":1},{"oaNo":"OA-4","appointmentStatus":2,"productTitle":"Bag","num":1}]}""")
        val screen = openByRoute(ARouter.getInstance().build("/deposit/PickUpDetailPage").withString("eaNo", "EA-11").withBoolean("cancelPickUp", true),
            DepositPickUpDetailActivity::class.java)
        var rows = emptyList<BatchCancelItemView>()
        var dialog: AppointMergeCancelDialog? = null
        for (i in 0 until 150) {
            dialog = screen.supportFragmentManager.fragments.filterIsInstance<AppointMergeCancelDialog>().firstOrNull()
            rows = dialog?.dialog?.window?.decorView?.let { allViewsIn(it) }.orEmpty().filterIsInstance<BatchCancelItemView>()
            if (rows.size == 2) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertEquals(2, rows.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rows.forEach { it.performClick() }
        val from = server.log().size
        dialog!!.requireDialog().window!!.decorView.findViewById<View>(R.id.btnBottomPositive)!!.performClick()
        assertTrue(server.log().drop(from).toString(), awaitRequest(server, "/appointment/cancel/reason/list", from)!!.contains("EA-11"))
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
    fun theBatchVerificationAsksForItsList() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val from = server.log().size
        openByRoute(ARouter.getInstance().build("/deposit/MfsBatchVerifyPage"), MFSBatchVerifyActivity::class.java)
        assertNotNull(server.log().toString(), awaitRequest(server, "/warehouse/v2/verification/list", from))
    }
}
