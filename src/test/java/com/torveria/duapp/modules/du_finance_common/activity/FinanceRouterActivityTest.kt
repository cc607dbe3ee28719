package com.torveria.duapp.modules.du_finance_common.activity

import app.router.ServiceLocator
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.financialstagesdk.cashloan.activity.ClConsumerUpdateIdCardActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceScreenTestSupport
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RepayRecordListActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.UpdateReservePhoneNumberActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The finance router page: the loan links' routes open it; it signs the seller in, then acts on the route that the
 * finance interceptor handed it (the repayment records, or the lender's process query).
 */
@RunWith(RobolectricTestRunner::class)
class FinanceRouterActivityTest : FinanceScreenTestSupport() {

    @Before
    fun signIn() {
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001" })
    }

    @After
    fun forgetTheSeller() {
        UserSession.instance = null
    }

    @Test
    fun theRepaymentRecordsRouteOpensTheRecordsAndCloses() {
        val router = openByRoute<FinanceRouterActivity>("/financial_stage/RepayRecordListPage")
        assertEquals("/financial_stage/RepayRecordListPage", router.path)
        assertTrue(router.isFinishing)

        val records = ProgramStart.nextStartedActivity()!!
        assertEquals(RepayRecordListActivity::class.java.name, records.component!!.className)
        assertFalse(records.getBooleanExtra("history", true))
        assertTrue(records.getBooleanExtra("greenChannel", false))
    }

    @Test
    fun theReservedPhoneRouteOpensThePhoneUpdateForTheCard() {
        val router = openByRoute<FinanceRouterActivity>("/financial_stage/UpdateReversePhoneNum") {
            withString("cardId", "C-9"); withString("fundChannelCode", "F-1")
        }
        assertTrue(router.isFinishing)
        val update = ProgramStart.nextStartedActivity()!!
        assertEquals(UpdateReservePhoneNumberActivity::class.java.name, update.component!!.className)
        assertEquals("F-1", update.getStringExtra("fundChannelCode"))
        assertEquals("C-9", update.getParcelableExtra<BankCardInfo>("bankCardInfo")!!.cardId)
    }

    @Test
    fun theMultiCreditRouteOpensThePageThatTheQueryNames() {
        // The lender's process is at the ID card step.
        server.answerWith("/api/v1/app/finance-cash-loan/v5/multi/credit/queryCreditNode", 200, "ok", "{\"toPage\":\"OCR_PAGE\"}")
        openByRoute<FinanceRouterActivity>("/financial_stage/ClConsumerMultiProcessNodePage") {
            withString("multiCreditType", "bigAmountMultiCredit")
        }
        val request = awaitRequest("/v5/multi/credit/queryCreditNode")
        assertTrue(server.log().toString(), request!!.contains("\"multiCreditType\":\"bigAmountMultiCredit\""))

        val idCard = ProgramStart.nextStartedActivity()!!
        assertEquals(ClConsumerUpdateIdCardActivity::class.java.name, idCard.component!!.className)
        assertEquals("bigAmountMultiCredit", idCard.getStringExtra("multiCreditType"))
        assertEquals("402", idCard.getStringExtra("financeSource"))
    }
}
