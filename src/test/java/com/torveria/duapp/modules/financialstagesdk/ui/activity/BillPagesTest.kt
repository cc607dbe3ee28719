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
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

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
    fun theMinimumRepaymentDetailLoadsForTheRoutedOrderAndItsRepayAllEntryOpensTheCalculatedHawkPage() {
        server.answerWith("/api/v1/app/finance-loan-center/loan/minimumInstalmentDetail", 200, "ok",
            """{"loanApplyNo":"L1","fundLoanApplyNo":"FL1","preRepay":true,"preRepayBtnStr":"Repay all early"}""")
        server.answerWith("/api/v1/app/finance-loan-center/repay/pre/minimumCal", 200, "ok",
            """{"hawkStandardizeData":{"appid":"A1","path":"pages/repay/index"}}""")
        val page = openByRoute<RepayMinDetailActivity>("/financial_stage/RepaymentDetailV2") {
            withString("bizOrderNo", "B1")
            withString("fundChannelCode", "F1")
        }
        val request = awaitRequest("/api/v1/app/finance-loan-center/loan/minimumInstalmentDetail")!!
        assertTrue(request, request.contains("\"bizOrderNo\":\"B1\""))

        val entry = awaitFor { ArrayList<View>().also { page.window.decorView.findViewsWithText(it, "Repay all early", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() }!!
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the button ignores taps within 500 ms of the clock's start
        entry.performClick()
        val cal = awaitRequest("/api/v1/app/finance-loan-center/repay/pre/minimumCal")!!
        assertTrue(cal, cal.contains("\"loanApplyNo\":\"L1\"") && cal.contains("\"repayMin\":true"))
        // the calculation names the Hawk page that settles the loan
        val hawk = ProgramStart.nextStartedActivity()!!
        assertEquals(ForwardRepayMinHawkActivity::class.java.name, hawk.component!!.className)
        assertEquals("A1", hawk.getStringExtra("appKey"))
        assertEquals("pages/repay/index", hawk.getStringExtra("path"))
        assertEquals("FL1", hawk.getStringExtra("fundLoanApplyNo"))
        assertEquals("B1", hawk.getStringExtra("bizOrderNo"))
    }
}
