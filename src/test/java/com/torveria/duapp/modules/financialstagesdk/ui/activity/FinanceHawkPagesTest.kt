package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
