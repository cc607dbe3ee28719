package com.torveria.duapp.modules.depositv2.module

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.router.ServiceLocator
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.duimageloaderview.initialization.DuImageInitializer
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.depositv2.module.manage.DepositTransferRecordActivity
import com.torveria.duapp.modules.depositv2.module.owner_adjust.DepositOwnerAdjustDetailActivity
import com.torveria.duapp.modules.depositv2.module.owner_adjust.DepositOwnerAdjustListActivity
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositOwnerAdjustMultiView
import com.torveria.duapp.modules.depositv2.module.owner_adjust.view.DepositOwnerAdjustSingleView
import com.torveria.duapp.modules.depositv2.module.recaption.PaySuccessActivity
import com.torveria.duapp.modules.depositv2.module.transfer.DepositTransferDetailActivity
import com.torveria.duapp.modules.depositv2.module.transfer.DepositTransferListActivity
import com.torveria.duapp.modules.depositv2.module.transfer.view.DepositTransferSingleView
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

/** The deposit's stock screens (transfers, owner adjustments, the retrieval's pay result), opened by their routes. */
@RunWith(RobolectricTestRunner::class)
class DepositManageScreensTest {
    @After
    fun forgetTheSellerAndTheRouter() {
        UserSession.instance = null
        ProgramStart.forgetTheRouter()
    }

    /** The mini-program pages that these actions open need a signed-in seller, as the app's users are. */
    private fun signIn() {
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001" })
    }

    private fun awaitRequest(server: StandInServer, path: String): String? {
        for (i in 0 until 50) {
            server.log().firstOrNull { it.contains(path) }?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return null
    }

    /** Starts the program, routes the postcard and opens the screen that it starts; returns the stand-in. */
    private fun openByRoute(postcard: Postcard, screen: Class<*>, answers: Map<String, String> = emptyMap()): StandInServer {
        ProgramStart.home()
        awaitTheImageLoader()
        val server = ProgramStart.standIn()
        answers.forEach { (path, data) -> server.answerWith(path, StandInServer.SUCCESS, "ok", data) }
        postcard.navigation()
        val intent = nextStarted(screen)
        assertEquals(screen.name, intent?.component?.className)
        screenShown = ProgramStart.open(intent)
        return server
    }

    /** The next start of the screen: the screens that the start opened on its own (the login page) may come first, late on a slow machine. */
    private fun nextStarted(screen: Class<*>): Intent? {
        var intent: Intent? = ProgramStart.nextStartedActivity()
        while (intent != null && intent.component?.className != screen.name) {
            intent = ProgramStart.nextStartedActivity()
        }
        return intent
    }

    private var screenShown: Activity? = null

    /** The launch inits the image loader on a worker thread once the home page has drawn; the rows' product images need it. */
    private fun awaitTheImageLoader() {
        for (i in 0 until 150) {
            if (DuImageInitializer.initialized) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun allViewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViewsIn(view.getChildAt(it)) } else emptyList()

    /** The shown screen's first view of that type, once its list has laid out the answer's rows (up to 15 s). */
    private fun <T : View> awaitView(type: Class<T>): T {
        for (i in 0 until 150) {
            allViewsIn(screenShown!!.window.decorView).firstOrNull { type.isInstance(it) }?.let { return type.cast(it) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        throw AssertionError("no ${type.simpleName} shown")
    }

    private fun textsIn(view: View) = allViewsIn(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun theTransferRecordAsksForTheRoutesSku() {
        val server = openByRoute(ARouter.getInstance().build("/deposit/DepositTransferRecordPage").withLong("skuId", 5005L),
            DepositTransferRecordActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/allocation/skuRecord/page")!!.contains("\"skuId\":5005"))
    }

    @Test
    fun theTransferListShowsItsFirstPageAndATransferOpensItsDetail() {
        val server = openByRoute(ARouter.getInstance().build("/deposit/DepositTransferListPage"), DepositTransferListActivity::class.java,
            mapOf("/api/v1/app/deposit-biz/allocation/page" to """{"lastId":"","list":[{"allocationNo":"AL-7","countSpuNum":1,""" +
                """"productList":[{"productName":"Runner","articleNumber":"RN-1","propertiesState":"42"}],"statusDesc":"调拨中","totalQuantity":2}]}"""))
        assertTrue(server.log().toString(), awaitRequest(server, "/deposit-biz/allocation/page")!!.contains("\"lastId\":\"\""))
        val transfer = awaitView(DepositTransferSingleView::class.java)
        assertTrue(textsIn(transfer).toString(), textsIn(transfer).containsAll(listOf("调拨单号：AL-7", "调拨中", "Runner", "42  数量x2")))

        // Taps within 500 ms of the clock's start are dropped; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        transfer.performClick()
        val detail = nextStarted(DepositTransferDetailActivity::class.java)
        assertEquals(DepositTransferDetailActivity::class.java.name, detail?.component?.className)
        assertEquals("AL-7", detail!!.getStringExtra("allocationNo"))
    }

    @Test
    fun theTransferDetailAsksForTheRoutesAllocation() {
        val server = openByRoute(ARouter.getInstance().build("/deposit/DepositTransferDetailPage").withString("allocationNo", "AL-1"),
            DepositTransferDetailActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/allocation/detail/page")!!.contains("\"allocationNo\":\"AL-1\""))
    }

    @Test
    fun theOwnerAdjustListShowsOneAndSeveralProductAdjustmentsAndOneOpensItsDetail() {
        val server = openByRoute(ARouter.getInstance().build("/deposit/DepositOwnerAdjustListPage"), DepositOwnerAdjustListActivity::class.java,
            mapOf("/api/v1/app/biz-aggregate/allocation-biz/adjustment/owner/list" to """{"lastId":"","list":[""" +
                """{"adjustmentNo":"AD-5","countSpuNum":1,"productList":[{"productName":"Runner","propertiesState":"42"}],"statusDesc":"已完成","totalQuantity":1},""" +
                """{"adjustmentNo":"AD-6","countSpuNum":2,"productList":[{"productName":"Runner"},{"productName":"Boot"}],"statusDesc":"处理中","totalQuantity":3}]}"""))
        assertNotNull(server.log().toString(), awaitRequest(server, "/adjustment/owner/list"))
        val single = awaitView(DepositOwnerAdjustSingleView::class.java)
        assertTrue(textsIn(single).toString(), textsIn(single).containsAll(listOf("转移单号：AD-5", "已完成", "Runner")))
        assertTrue(textsIn(awaitView(DepositOwnerAdjustMultiView::class.java)).contains("共3件"))

        // Taps within 500 ms of the clock's start are dropped; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        single.performClick()
        val detail = nextStarted(DepositOwnerAdjustDetailActivity::class.java)
        assertEquals(DepositOwnerAdjustDetailActivity::class.java.name, detail?.component?.className)
        assertEquals("AD-5", detail!!.getStringExtra("adjustmentNo"))
    }

    /** The requests to the path after the first [seen] of them, once there is one (up to 5 s). */
    private fun requestsAfter(server: StandInServer, path: String, seen: Int): List<String> {
        for (i in 0 until 50) {
            val all = server.log().filter { it.contains(path) }
            if (all.size > seen) return all.drop(seen)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return emptyList()
    }

    /** What a pull released past the header (setStateRefreshing) or a scroll to the list's end (setStateLoading) runs. */
    private fun releaseThe(layout: SmartRefreshLayout, state: String) {
        SmartRefreshLayout::class.java.getDeclaredMethod(state, Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(layout, true)
    }

    @Test
    fun aPullOnAListReloadsItsFirstPageAndTheListsEndLoadsTheNextPage() {
        val path = "/adjustment/owner/list"
        val server = openByRoute(ARouter.getInstance().build("/deposit/DepositOwnerAdjustListPage"), DepositOwnerAdjustListActivity::class.java,
            mapOf("/api/v1/app/biz-aggregate/allocation-biz/adjustment/owner/list" to """{"lastId":"L-2","list":[""" +
                """{"adjustmentNo":"AD-5","countSpuNum":1,"productList":[{"productName":"Runner"}],"statusDesc":"已完成","totalQuantity":1}]}"""))
        awaitView(DepositOwnerAdjustSingleView::class.java)
        val list = screenShown as DepositOwnerAdjustListActivity
        val seen = server.log().count { it.contains(path) }

        releaseThe(list.smartLayout, "setStateRefreshing")
        val pulled = requestsAfter(server, path, seen)
        assertTrue(server.log().toString(), pulled.firstOrNull().orEmpty().contains("\"lastId\":\"\""))
        releaseThe(list.smartLayout, "setStateLoading")
        val more = requestsAfter(server, path, seen + pulled.size)
        assertTrue(server.log().toString(), more.firstOrNull().orEmpty().contains("\"lastId\":\"L-2\""))
    }

    @Test
    fun theOwnerAdjustDetailAsksForTheRoutesAdjustment() {
        val server = openByRoute(ARouter.getInstance().build("/deposit/DepositOwnerAdjustDetailPage").withString("adjustmentNo", "AD-3"),
            DepositOwnerAdjustDetailActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/adjustment/owner/detail")!!.contains("\"adjustmentNo\":\"AD-3\""))
    }

    @Test
    fun theRetrievalsPaySuccessOpensTheRetrievalDetailAndCloses() {
        ProgramStart.agreeToPrivacy()
        signIn()
        ARouter.getInstance().build("/deposit/PaySuccessV2").withInt("type", 10).withString("fsNo", "FS-9").navigation()
        val intent = ProgramStart.nextStartedActivity()
        assertEquals(PaySuccessActivity::class.java.name, intent?.component?.className)
        val activity = ProgramStart.open(PaySuccessActivity::class.java, intent)

        // Taps within 500 ms of the clock's start are dropped; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.showDepositDetail.performClick()
        val detail = ProgramStart.nextStartedActivity()
        // The retrieval detail is a mini-program page, opened with the pay result's number.
        assertEquals(MiniOpenActivity::class.java.name, detail?.component?.className)
        assertEquals("DepositRecaptionDetailPage", detail!!.getStringExtra("page"))
        assertTrue(detail.getStringExtra("options"), detail.getStringExtra("options")!!.contains("\"bizNo\":\"FS-9\""))
        assertTrue(activity.isFinishing)
    }
}
