package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import app.abtest.AbTestCache
import app.abtest.AbTestConfig
import app.router.ServiceLocator
import com.melnetec.seller.R
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.du_finance_common.activity.FinanceRouterActivity
import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog
import com.torveria.duapp.modules.financialstagesdk.upload.ui.ZfbSaveIDCardGuideDialog
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The fund transfer pages: the finance router's TransProcessNodePage asks the transfer's process
 * status and opens the page of the node that the answer names.
 */
@RunWith(RobolectricTestRunner::class)
class TransPagesTest : FinanceScreenTestSupport() {

    private val statusQuery = "/api/v1/app/bounty/trans/queryProcessStatus"

    /** The router opened for the signed-in seller's transfer, whose status query gets the given answer. */
    private fun routeTheTransfer(status: Int, answer: String?): FinanceRouterActivity {
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001" })
        server.answerWith(statusQuery, status, "transfers are paused", answer)
        val router = openByRoute<FinanceRouterActivity>("/financial_stage/TransProcessNodePage") {
            withString("sourceScene", "S1")
            withString("transSource", "T1")
        }
        val query = awaitRequest(statusQuery)!!
        assertTrue(query, query.contains("\"bizNo\":\"S1\"") && query.contains("\"transScene\":\"T1\""))
        return router
    }

    /** The transfer at the given node; the intent of the page that the router opens. */
    private fun transferAt(node: String): Intent {
        routeTheTransfer(200, """{"processNode":"$node"}""")
        return ProgramStart.nextStartedActivity()!!
    }

    @Test
    fun aRefusedStatusQueryOpensNoPageAndClosesTheRouter() {
        val router = routeTheTransfer(500, null)
        assertTrue(router.isFinishing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun theUpgradeNodeOpensTheUpgradeFormWhichLoadsTheTransfersScene() {
        val next = transferAt("UPGRADE")
        assertEquals(TransUpgradeActivity::class.java.name, next.component!!.className)
        ProgramStart.open(next)
        assertTrue(awaitRequest("/api/v1/app/bounty/trans/upgrade")!!.contains("\"sourceScene\":\"S1\""))
    }

    @Test
    fun theOcrNodeOpensTheIdentityPageWhoseIdCardUploadOffersTheAlipayGuide() {
        // Alipay is on the device and the experiment shows its guide
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        MMKV.mmkvWithID(AbTestConfig.getInstance().storeId, MMKV.MULTI_PROCESS_MODE).putString("565_AliIDCardGuide", "1")
        AbTestCache.cache.remove("565_AliIDCardGuide") // an earlier page's read keeps the SDK's value in memory
        val next = transferAt("OCR")
        assertEquals(TransIdentityAuthActivity::class.java.name, next.component!!.className)
        val page = ProgramStart.open(next) as TransIdentityAuthActivity
        assertNotNull(awaitRequest("/api/v1/app/bounty/page/pageResourceLoad"))
        val upload = page.supportFragmentManager.findFragmentByTag("TransIdentityAuthTag")!!

        upload.requireView().findViewById<View>(R.id.tvIdCardFront)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as FsBottomListDialog
        assertEquals(3, picker.listLayout.childCount) // camera, album, the Alipay guide
        picker.listLayout.getChildAt(2).performClick()
        assertNotNull(awaitFor { page.supportFragmentManager.fragments.filterIsInstance<ZfbSaveIDCardGuideDialog>().firstOrNull()?.view })
        assertTrue(!picker.isShowing)
    }

    @Test
    fun theSubmittedNodeOpensTheResultWhichShowsARefusal() {
        val next = transferAt("SUBMIT")
        assertEquals(TransApplyResultActivity::class.java.name, next.component!!.className)
        server.answerWith("/api/v1/app/bounty/trans/query/result", 200, "ok",
            """{"accountStatus":"FAIL","statusDesc":"refused","failResetDay":"apply again in 30 days"}""")
        val page = ProgramStart.open(next) as TransApplyResultActivity
        assertNotNull(awaitRequest("/api/v1/app/bounty/trans/query/result"))
        assertEquals("refused", page.binding.statusText.text.toString())
        assertEquals("apply again in 30 days", page.binding.descText.text.toString())
        assertEquals(View.VISIBLE, page.binding.descText.visibility)
    }

    @Test
    fun aClosedChannelOpensTheSystemUpdateNotice() {
        val next = transferAt("CHANNEL_CLOSE")
        assertEquals(WithDrawSystemUpdateActivity::class.java.name, next.component!!.className)
        val page = ProgramStart.open(next)
        assertTrue(page.findViewById<View>(R.id.emptyHint)!!.isShown)
    }
}
