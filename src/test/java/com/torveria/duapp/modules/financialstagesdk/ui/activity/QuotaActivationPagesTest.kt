package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Quota activation, which opens one step page per process node that the server names (each loading its step), and the quota's change records. */
@RunWith(RobolectricTestRunner::class)
class QuotaActivationPagesTest : FinanceScreenTestSupport() {

    private val nodePath = "/api/v1/app/bounty/v2/apply/queryActiveProcessNode"

    private fun assertStarted(type: Class<*>): Intent {
        val next = ProgramStart.nextStartedActivity()!!
        assertEquals(type.name, next.component!!.className)
        return next
    }

    @Test
    fun activationOpensTheStepOfEachNodeAndEndsCancelledWhenAStepIsLeft() {
        server.answerWith(nodePath, 200, "ok", """{"toPage":"SUPPLY_PAGE"}""")
        val bridge = openByRoute<QuotaActivationBridgeActivity>("/financial_stage/bindCardActivate") { withString("fundChannelCode", "F1") }
        assertNotNull(awaitRequest(nodePath))
        val supply = assertStarted(SupplyInfoActivity::class.java)
        // the supply step loads the fields it must ask
        ProgramStart.open(SupplyInfoActivity::class.java, supply)
        assertNotNull(awaitRequest("/api/v1/app/bounty/v2/supply/supplyPageMustField"))

        // the supply step is done: the next node is binding a card
        server.answerWith(nodePath, 200, "ok", """{"toPage":"BIND_CARD"}""")
        shadowOf(bridge).receiveResult(supply, Activity.RESULT_OK, null)
        awaitRequest(nodePath)
        val bindCard = assertStarted(BindBankCardBridgeActivity::class.java)
        assertEquals("F1", bindCard.getStringExtra("fundChannelCode"))
        // the bind-card step consults the binding path and opens adding a card
        ProgramStart.open(BindBankCardBridgeActivity::class.java, bindCard)
        assertNotNull(awaitRequest("/api/v1/app/bounty/v2/bankcard/preConsultBindCardPath"))
        assertStarted(AddBankCardActivityNew::class.java)

        shadowOf(bridge).receiveResult(bindCard, Activity.RESULT_CANCELED, null)
        assertTrue(bridge.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bridge).resultCode)
    }

    @Test
    fun aRoutedNodeSkipsTheFirstQueryAndAnUnknownNextNodeEndsTheActivation() {
        val before = server.log().size
        val bridge = openByRoute<QuotaActivationBridgeActivity>("/financial_stage/bindCardActivate") {
            withString("activeProcessNode", "QUERY_SUPPLY_RESULT")
        }
        val poll = assertStarted(PollSupplyInfoResultActivity::class.java)
        assertTrue(server.log().drop(before).none { it.contains(nodePath) })
        // the result step polls the supply status
        ProgramStart.open(PollSupplyInfoResultActivity::class.java, poll)
        assertNotNull(awaitRequest("/api/v1/app/bounty/v2/supply/querySupplyStatus"))

        server.answerWith(nodePath, 200, "ok", """{"toPage":"INIT_CONTRACT"}""")
        shadowOf(bridge).receiveResult(poll, Activity.RESULT_OK, null)
        awaitRequest(nodePath)
        assertTrue(bridge.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(bridge).resultCode)
    }

    @Test
    fun theChangeRecordsListTheAnsweredRecordsWithTheEndFooter() {
        server.answerWith("/api/v1/app/finance-loan-center/balance/balanceChangeList", 200, "ok",
            """{"balanceChangeRecordList":[{"balanceChangeTitle":"Repaid","changeAmount":"+100"},{"changeAmount":"-50"}]}""")
        val page = openByRoute<AmountRecordListActivity>("/financial_stage/AmountRecordListPage")

        assertNotNull(awaitRequest("/api/v1/app/finance-loan-center/balance/balanceChangeList"))
        assertEquals(listOf("+100", "-50"), page.recordAdapter.items.map { it.changeAmount })
        // no lastId: the last page, which shows the footer
        assertEquals(1, page.footerAdapter.items.size)
    }

    @Test
    fun noChangeRecordsShowTheEmptyView() {
        server.answerWith("/api/v1/app/finance-loan-center/balance/balanceChangeList", 200, "ok", """{"balanceChangeRecordList":[]}""")
        val page = openByRoute<AmountRecordListActivity>("/financial_stage/AmountRecordListPage")

        awaitRequest("/api/v1/app/finance-loan-center/balance/balanceChangeList")
        assertTrue(page.recordAdapter.items.isEmpty())
        // the empty state with the records' own hint
        assertEquals(page.getString(2131755472), page.findViewById<TextView>(R.id.emptyHint)!!.text.toString())
    }
}
