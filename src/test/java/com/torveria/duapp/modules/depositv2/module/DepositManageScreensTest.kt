package com.torveria.duapp.modules.depositv2.module

import app.router.ServiceLocator
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.depositv2.module.manage.DepositTransferRecordActivity
import com.torveria.duapp.modules.depositv2.module.owner_adjust.DepositOwnerAdjustDetailActivity
import com.torveria.duapp.modules.depositv2.module.owner_adjust.DepositOwnerAdjustListActivity
import com.torveria.duapp.modules.depositv2.module.recaption.PaySuccessActivity
import com.torveria.duapp.modules.depositv2.module.transfer.DepositTransferDetailActivity
import com.torveria.duapp.modules.depositv2.module.transfer.DepositTransferListActivity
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
    private fun openByRoute(postcard: Postcard, screen: Class<*>): StandInServer {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        postcard.navigation()
        val intent: Intent? = ProgramStart.nextStartedActivity()
        assertEquals(screen.name, intent?.component?.className)
        ProgramStart.open(intent)
        return server
    }

    @Test
    fun theTransferRecordAsksForTheRoutesSku() {
        val server = openByRoute(ARouter.getInstance().build("/deposit/DepositTransferRecordPage").withLong("skuId", 5005L),
            DepositTransferRecordActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/allocation/skuRecord/page")!!.contains("\"skuId\":5005"))
    }

    @Test
    fun theTransferListAsksForItsFirstPage() {
        val server = openByRoute(ARouter.getInstance().build("/deposit/DepositTransferListPage"), DepositTransferListActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/deposit-biz/allocation/page")!!.contains("\"lastId\":\"\""))
    }

    @Test
    fun theTransferDetailAsksForTheRoutesAllocation() {
        val server = openByRoute(ARouter.getInstance().build("/deposit/DepositTransferDetailPage").withString("allocationNo", "AL-1"),
            DepositTransferDetailActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/allocation/detail/page")!!.contains("\"allocationNo\":\"AL-1\""))
    }

    @Test
    fun theOwnerAdjustListAsksForItsFirstPage() {
        val server = openByRoute(ARouter.getInstance().build("/deposit/DepositOwnerAdjustListPage"), DepositOwnerAdjustListActivity::class.java)
        assertNotNull(server.log().toString(), awaitRequest(server, "/adjustment/owner/list"))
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
