package com.torveria.duapp.modules.depositv2.module.apply

import app.router.ServiceLocator
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity
import android.os.Looper
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.depositv2.module.search.common.DepositSearchSceneType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** The deposit application's task, collect-list and consign-protocol screens, opened by their routes after the program's start. */
@RunWith(RobolectricTestRunner::class)
class DepositApplyScreensTest {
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

    @Test
    fun theDesignatedTaskPageListsTheRoutesTaskAndItsSearchOpensTheTaskSearch() {
        ProgramStart.agreeToPrivacy()
        signIn()
        val server = ProgramStart.standIn()
        ARouter.getInstance().build("/deposit/DepositDesignatedTaskPage").withInt("taskType", 1).withLong("taskId", 77L).navigation()
        val intent = ProgramStart.nextStartedActivity()
        assertEquals(DepositDesignatedTaskActivity::class.java.name, intent?.component?.className)

        val activity = ProgramStart.open(DepositDesignatedTaskActivity::class.java, intent)
        val request = awaitRequest(server, "/task/app/queryTaskCommodityList")
        assertTrue(server.log().toString(), request!!.contains("\"taskId\":77"))
        assertEquals("指定入仓商品", activity.title.toString())

        // Taps within 500 ms of the clock's start are dropped; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.searchShelfView.performClick()
        val search = ProgramStart.nextStartedActivity()
        // The deposit search is a mini-program page: the route's interceptor opens it with the task.
        assertEquals(MiniOpenActivity::class.java.name, search?.component?.className)
        assertEquals("DepositWarehouseSearchPage", search!!.getStringExtra("page"))
        val options = search.getStringExtra("options")!!
        assertTrue(options, options.contains("\"designatedTaskId\":77") &&
            options.contains("\"searchScene\":${DepositSearchSceneType.DEPOSIT_DESIGNATED_TASK_SEARCH.scene}"))
    }

    @Test
    fun theCollectListLoadsItsFiltersAndItsSearchIconOpensTheCollectSearch() {
        ProgramStart.agreeToPrivacy()
        signIn()
        val server = ProgramStart.standIn()
        ARouter.getInstance().build("/deposit/collectListPage").withString("source", "home").navigation()
        val intent = ProgramStart.nextStartedActivity()
        assertEquals(DepositFocusListActivity::class.java.name, intent?.component?.className)

        val activity = ProgramStart.open(DepositFocusListActivity::class.java, intent)
        assertTrue(server.log().toString(), awaitRequest(server, "/deposit-biz/js/collect/filterCondition") != null)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.iconSearch.performClick()
        val search = ProgramStart.nextStartedActivity()
        assertEquals(MiniOpenActivity::class.java.name, search?.component?.className)
        assertEquals("DepositWarehouseSearchPage", search!!.getStringExtra("page"))
        val options = search.getStringExtra("options")!!
        assertTrue(options, options.contains("\"searchScene\":${DepositSearchSceneType.DEPOSIT_FOCUS_LIST_SEARCH.scene}"))
    }

    @Test
    fun theConsignProtocolUnlocksAfterItsReadingTimeAndAgreeingSignsItAndCloses() {
        ProgramStart.agreeToPrivacy()
        signIn()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/deposit-interfaces/js/apply/agreeConsignText", 200, "ok", "true")
        ARouter.getInstance().build("/deposit/InsureSellProtocolPageV2").withString("protocolUrl", server.baseUrl() + "consign.html").navigation()
        val intent = ProgramStart.nextStartedActivity()
        assertEquals(InsureSellProtocolActivity::class.java.name, intent?.component?.className)
        val activity = ProgramStart.open(InsureSellProtocolActivity::class.java, intent)
        assertTrue(activity.binding.firstTextView.text.toString(), activity.binding.firstTextView.text.contains("3"))
        assertTrue(!activity.binding.firstTextView.isEnabled && !activity.binding.secondTextView.isEnabled)

        // The host has loaded the page: the three-second reading countdown starts.
        val web = activity.webController!!.getCoreWebView() as WebView
        shadowOf(web).webViewClient.onPageFinished(web, server.baseUrl() + "consign.html")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(activity.getString(com.melnetec.seller.R.string.deposit_already_read_agreements_and_submit), activity.binding.firstTextView.text.toString())
        assertTrue(activity.binding.firstTextView.isEnabled && activity.binding.secondTextView.isEnabled)

        activity.binding.firstTextView.performClick()
        val request = awaitRequest(server, "/apply/agreeConsignText")
        assertTrue(server.log().toString(), request!!.contains("bizType=10001"))
        for (i in 0 until 30) {
            if (activity.isFinishing) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(activity.isFinishing)
    }
}
