package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bill pages: a year's bills, a month's bill, all bills, and the minimum-repayment detail. */
@RunWith(RobolectricTestRunner::class)
class BillPagesTest : FinanceScreenTestSupport() {

    @Test
    fun theYearsBillsLoadForTheRoutedYearAndTheHistoryMenuOpensTheHistory() {
        val page = openByRoute<AllBillActivity>("/financial_stage/allBillsPage") { withInt("year", 2024) }
        val request = awaitRequest("/api/v1/app/finance-loan-center/bill/year")!!
        assertTrue(request, request.contains("\"year\":2024"))
        // The answer's year heads the page.
        assertNotNull(awaitFor { page.findViewById<TextView>(R.id.currentBack)!!.text.takeIf { it.startsWith("2024") } })

        page.findViewById<View>(R.id.historyMenu)!!.performClick()
        val history = ProgramStart.nextStartedActivity()!!
        assertEquals(AllBillActivity::class.java.name, history.component!!.className)
        assertTrue(history.getBooleanExtra("history", false))
        assertEquals(2024, history.getIntExtra("year", 0))
    }

    @Test
    fun aRefusedYearShowsTheServersMessageAndHidesTheHistory() {
        server.answerWith("/api/v1/app/finance-loan-center/bill/year", 500, "bills paused")
        val page = openByRoute<AllBillActivity>("/financial_stage/allBillsPage") { withInt("year", 2024) }
        assertNotNull(awaitRequest("/api/v1/app/finance-loan-center/bill/year"))
        assertNotNull(awaitFor { page.findViewById<TextView>(R.id.networkErrorHint)?.takeIf { it.text.toString() == "bills paused" } })
        assertEquals(View.GONE, page.findViewById<View>(R.id.historyMenu)!!.visibility)
    }

    @Test
    fun theMonthsBillLoadsForTheRoutedMonthAndChannel() {
        openByRoute<BillDetailActivity>("/financial_stage/billDetailPage") {
            withInt("year", 2024)
            withInt("month", 5)
            withString("fundChannelCode", "F1")
        }
        val request = awaitRequest("/api/v1/app/finance-loan-center/bill/month")!!
        assertTrue(request, request.contains("\"year\":2024") && request.contains("\"month\":5") && request.contains("\"fundChannelCode\":\"F1\""))
    }

    @Test
    fun allBillsLoadTheirPageView() {
        openByRoute<FsAllBillPageViewActivity>("/financial_stage/MyAllBillsPage")
        assertNotNull(awaitRequest("/api/v1/app/finance-loan-center/bill/allBillPageView"))
    }

    @Test
    fun theMinimumRepaymentDetailLoadsForTheRoutedOrder() {
        openByRoute<RepayMinDetailActivity>("/financial_stage/RepaymentDetailV2") {
            withString("bizOrderNo", "B1")
            withString("fundChannelCode", "F1")
        }
        val request = awaitRequest("/api/v1/app/finance-loan-center/loan/minimumInstalmentDetail")!!
        assertTrue(request, request.contains("\"bizOrderNo\":\"B1\""))
    }
}
