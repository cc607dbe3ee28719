package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The credit-application result pages and the bridges that hand on to activation and card binding. */
@RunWith(RobolectricTestRunner::class)
class ApplyAndBindBridgesTest : FinanceScreenTestSupport() {

    @Test
    fun theApplyResultQueriesTheAccountForTheCreditSubmitPage() {
        openByRoute<ApplyResultActivity>("/financial_stage/ApplyResultPage")
        val request = awaitRequest("/api/v1/app/bounty/account/query")!!
        assertTrue(request, request.contains("fromPageScene=CREDIT_SUBMIT_PAGE"))
    }

    @Test
    fun theApplyResultFromPayQueriesTheActiveNodeAndHandsOnToActivation() {
        openByRoute<ApplyResultFromPayActivity>("/financial_stage/ApplyResultPageFromPay")
        assertNotNull(awaitRequest("/api/v1/app/bounty/v2/apply/queryActiveProcessNode"))
        assertEquals(QuotaActivationBridgeActivity::class.java.name, ProgramStart.nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun theMallBindCardBridgeConsultsThePathAndOpensAddingACard() {
        openByRoute<MallBindBankCardBridgeActivity>("/financial_stage/MallBindBankCardBridgePage")
        assertNotNull(awaitRequest("/api/v1/app/bounty/v2/bankcard/preConsultBindCardPathCheckOrder"))
        assertEquals(AddBankCardActivityNew::class.java.name, ProgramStart.nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun theAlipayBindBridgeSignsForRepaymentsAndCloses() {
        val bridge = openByRoute<FinanceBindAlipayAccountBridgeActivity>("/financial_stage/FinanceBindAlipayAccountBridgeActivity")
        val request = awaitRequest("/api/v1/app/card-center/sign")!!
        assertTrue(request, request.contains("\"businessCode\":\"FINANCIAL_REPAYMENTS\""))
        assertTrue(bridge.isFinishing)
    }
}
