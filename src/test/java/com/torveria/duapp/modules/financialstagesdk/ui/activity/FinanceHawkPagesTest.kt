package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.hawk.HawkActivity
import com.torveria.duapp.libs.du_hawk.HawkModuleView
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The finance pages that host a Hawk page, and the bridge through which a Hawk page submits. */
@RunWith(RobolectricTestRunner::class)
class FinanceHawkPagesTest : FinanceScreenTestSupport() {

    @Test
    fun theInstallmentGuideLoadsItsComponentsAndAFaceNodeSubmittedThroughTheBridgeStartsTheFaceCheck() {
        openByRoute<FsInstallmentOpenHawkActivity>("/financial_stage/TradeGuide") {
            withString("financeEntrance", "cashier")
            withString("extraInfoModelJsonStr", """{"orderNo":"O-5"}""")
        }
        val request = awaitRequest("/api/v1/app/bounty/credit/flow/componentDetails")!!
        assertTrue(request, request.contains("O-5"))

        // the Hawk page submits by opening the bridge's route
        val bridge = openByRoute<FsInstallmentOpenSubmitBridgeActivity>("/financial_stage/ComponentSubmit") {
            withString("submitData", """{"nodeId":"APP_INTEGRATION_FACE"}""")
        }
        assertTrue(bridge.isFinishing)
        assertEquals(RouteAuthFaceActivity::class.java.name, ProgramStart.nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun theHawkDialogPageClosesAtOnceWhenItsHawkPageIsNotAvailable() {
        val page = openByRoute<FinanceHawkDialogActivity>("/financeHawk/clearPage") { withString("hawkPath", "pages/clear/index") }
        assertTrue(page.isFinishing)
    }

    // The Hawk UI manager posts a frame callback each frame and Robolectric's frames come at once, so these tests pause
    // the frames (as ForwardRepayMinHawkPageTest does); with them paused the router starts no route after a Hawk page,
    // so each page opens in a test of its own.
    @Test
    fun theCloseAccountHawkPageOpensWithoutContentFromItsRoute() {
        ShadowChoreographer.setPaused(true)
        val page = openByRoute<CloseAccountWebPageHawkActivity>("/financial_stage/CloseAccountWebPageHawkActivity")
        assertTrue(page.findViewById<ViewGroup>(R.id.hawkContainer).getChildAt(0) is HawkModuleView)
    }

    @Test
    fun theAccountManageHawkPageOpensWithoutContentFromItsRoute() {
        ShadowChoreographer.setPaused(true)
        val page = openByRoute<FsStageAccountManageHawkActivity>("/financial_stage/InstallmentAccountManagerHawkPage")
        assertTrue(page.findViewById<ViewGroup>(R.id.hawkContainer).getChildAt(0) is HawkModuleView)
    }

    @Test
    fun theHawkActivityOpensWithoutContentFromItsIntent() {
        ShadowChoreographer.setPaused(true)
        val intent = Intent(home, HawkActivity::class.java).putExtra("path", "pages/home/index")
        assertNotNull(ProgramStart.open(HawkActivity::class.java, intent).delegate.surface)
    }
}
