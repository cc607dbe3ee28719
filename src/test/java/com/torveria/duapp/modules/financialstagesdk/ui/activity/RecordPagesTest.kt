package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bindcard.FinanceRouter
import app.router.ServiceLocator
import com.melnetec.seller.R
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.du_finance_common.activity.FinanceRouterActivity
import com.torveria.duapp.modules.financialstagesdk.ui.holder.InstallmentContractHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The record pages: repayment records (the finance router's RepayRecordListPage) and their detail
 * pages, refund records (the month bill's more menu) and their detail, and an installment's detail
 * and contracts.
 */
@RunWith(RobolectricTestRunner::class)
class RecordPagesTest : FinanceScreenTestSupport() {

    private val repayList = "/api/v1/app/finance-loan-center/repay/query/list"

    /** Lays the list out as the host would and taps its row (the rows ignore a tap within 500 ms of the device's start). */
    private fun tapRow(page: Activity, position: Int) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The signed-in seller's repayment records (the green channel), opened through the finance router's route. */
    private fun openRepayRecordsAnswering(status: Int, answer: String?): RepayRecordListActivity {
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001" })
        server.answerWith(repayList, status, "records are being settled", answer)
        openByRoute<FinanceRouterActivity>("/financial_stage/RepayRecordListPage")
        val records = ProgramStart.nextStartedActivity()!!
        assertEquals(RepayRecordListActivity::class.java.name, records.component!!.className)
        assertTrue(records.getBooleanExtra("greenChannel", false))
        val page = ProgramStart.open(RepayRecordListActivity::class.java, records)
        assertTrue(awaitRequest(repayList)!!.contains("\"isHistory\":false"))
        return page
    }

    private fun openRepayRecords(): RepayRecordListActivity {
        val page = openRepayRecordsAnswering(200, """{"nextPage":0,"fundChannelCode":"F1","repayResultList":[
            {"repayStatus":1,"repayAmount":1000,"repayApplyNo":"R1","repayStatusDesc":"repaying","repayWayCode":1},
            {"repayStatus":2,"repayAmount":2000,"repayApplyNo":"R2","repayStatusDesc":"repaid","repayWayCode":4,
             "billInstallmentBizOrderNo":"B2","billInstallmentLoanApplyNo":"L2"}]}""")
        assertEquals(2, page.adapter.items.size)
        return page
    }

    @Test
    fun theGreenChannelOffersTheHistoryWhichListsPastRecords() {
        val page = openRepayRecordsAnswering(200, """{"nextPage":0,"showHistory":true,"repayResultList":[]}""")
        assertEquals(View.VISIBLE, page.binding.tvHistory.visibility)
        page.binding.tvHistory.performClick()
        val past = ProgramStart.nextStartedActivity()!!
        assertTrue(past.getBooleanExtra("history", false))
        assertFalse(past.getBooleanExtra("greenChannel", true))
        ProgramStart.open(RepayRecordListActivity::class.java, past)
        assertNotNull(awaitRequest("$repayList {\"isHistory\":true"))
    }

    @Test
    fun aRefusedRecordListHidesTheHistoryAndShowsTheServersMessage() {
        val page = openRepayRecordsAnswering(500, null)
        assertEquals(View.GONE, page.binding.tvHistory.visibility)
        assertEquals("records are being settled",
            page.binding.netErrorLayout.findViewById<TextView>(R.id.networkErrorHint)!!.text.toString())
    }

    @Test
    fun aRepaymentRecordOpensItsDetailWhichQueriesItsResult() {
        tapRow(openRepayRecords(), 0)
        val detail = ProgramStart.nextStartedActivity()!!
        assertEquals(RepayDetailActivity::class.java.name, detail.component!!.className)
        ProgramStart.open(RepayDetailActivity::class.java, detail)
        val query = awaitRequest("/api/v1/app/finance-loan-center/repay/query/result")!!
        assertTrue(query, query.contains("\"repayNo\":\"R1\""))
    }

    @Test
    fun aRepaidInstallmentOpensTheInstallmentDetailAndItsContracts() {
        tapRow(openRepayRecords(), 1)
        val detail = ProgramStart.nextStartedActivity()!!
        assertEquals(InstallmentDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("B2", detail.getStringExtra("orderId"))
        server.answerWith("/api/v1/app/finance-loan-center/loan/instalmentDetail", 200, "ok",
            """{"fundChannelCode":"F1","loanContractList":[{"contractName":"loan contract","contractNo":"C1"}]}""")
        val page = ProgramStart.open(InstallmentDetailActivity::class.java, detail)
        assertTrue(awaitRequest("/api/v1/app/finance-loan-center/loan/instalmentDetail")!!.contains("\"B2\""))

        // the contracts row opens the loan's contract list
        val list = page.findViewById<RecyclerView>(R.id.installmentList)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) }
            .filterIsInstance<InstallmentContractHolder>().single()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        row.binding.clFsInstallmentContract.performClick()
        val contracts = ProgramStart.nextStartedActivity()!!
        assertEquals(LoanContractListActivity::class.java.name, contracts.component!!.className)
        val contractPage = ProgramStart.open(LoanContractListActivity::class.java, contracts)
        assertEquals("C1", contractPage.adapter.items.single().contractNo)
    }

    @Test
    fun theBillMenuOpensTheRefundRecordsWhoseRowOpensTheRefundDetail() {
        val bill = openByRoute<BillDetailActivity>("/financial_stage/billDetailPage") {
            withInt("year", 2024)
            withInt("month", 5)
        }
        awaitRequest("/api/v1/app/finance-loan-center/bill/month")
        val more = bill.findViewById<View>(R.id.menuMore)!!
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        val menu = bill.moreMenuDialog!!
        assertTrue(menu.isShowing)
        server.answerWith("/api/v1/app/finance-loan-center/refund/query/list", 200, "ok", """{"nextPage":0,"refundDetailList":[
            {"refundNo":"N1","fundRefundNo":"FN1","fundLoanApplyNo":"FL1","refundAmount":500,"refundStatus":1,"fundChannelCode":"F1"}]}""")
        (menu.listLayout as ViewGroup).getChildAt(2).performClick()

        val records = ProgramStart.nextStartedActivity()!!
        assertEquals(RefundRecordActivity::class.java.name, records.component!!.className)
        assertFalse(records.getBooleanExtra("greenChannel", true))
        val page = ProgramStart.open(RefundRecordActivity::class.java, records)
        assertTrue(awaitRequest("/api/v1/app/finance-loan-center/refund/query/list")!!.contains("\"isHistory\":false"))

        tapRow(page, 0)
        val detail = ProgramStart.nextStartedActivity()!!
        assertEquals("com.torveria.duapp.modules.financialstagesdk.ui.activity.RefundDetailActivity", detail.component!!.className)
        ProgramStart.open(detail)
        val query = awaitRequest("/api/v1/app/finance-loan-center/refund/query/detail")!!
        assertTrue(query, query.contains("\"refundNo\":\"N1\"") && query.contains("\"fundRefundNo\":\"FN1\""))
    }

    @Test
    fun aRefundDetailShowsItsSummaryAndItsDeductionLines() {
        server.answerWith("/api/v1/app/finance-loan-center/refund/query/detail", 200, "ok", """{"refundNo":"N1","orderAmount":800,
            "productName":"shoes","refundTotalAmount":500,"bizIdentity":"DE_WU","refundStatus":3,"refundStatusDesc":"refunded",
            "refundDeductList":[{"refundDetailDesc":"to the bill","refundAmount":500,"tip":"this month"}]}""")
        val detail = Intent().setClassName(home, "com.torveria.duapp.modules.financialstagesdk.ui.activity.RefundDetailActivity")
            .putExtra("refundNo", "N1").putExtra("fundChannelCode", "F1")
        val page = ProgramStart.open(detail)
        awaitRequest("/api/v1/app/finance-loan-center/refund/query/detail")

        val list = page.findViewById<RecyclerView>(R.id.rv_refund_detail)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val top = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("refunded", top.findViewById<TextView>(R.id.refundStateDesc)?.text?.toString())
        assertTrue(top.findViewById<TextView>(R.id.tv_order_name)?.text?.toString().orEmpty().endsWith(" shoes"))
        val line = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("to the bill", line.findViewById<TextView>(R.id.tv_name_refund)?.text?.toString())
        assertEquals("this month", line.findViewById<TextView>(R.id.tvTip)?.text?.toString())
    }

    @Test
    fun aRefundMadeAtNoonShowsItsTimeAsTwelveNotZero() {
        // a refund detail whose refundTime is 2024-05-01 12:30 (half past noon)
        server.answerWith("/api/v1/app/finance-loan-center/refund/query/detail", 200, "ok", """{"refundNo":"N1","productName":"shoes",
            "refundStatus":3,"refundStatusDesc":"refunded","refundTime":"2024-05-01 12:30"}""")
        val detail = Intent().setClassName(home, "com.torveria.duapp.modules.financialstagesdk.ui.activity.RefundDetailActivity")
            .putExtra("refundNo", "N1").putExtra("fundChannelCode", "F1")
        val page = ProgramStart.open(detail)
        awaitRequest("/api/v1/app/finance-loan-center/refund/query/detail")

        val list = page.findViewById<RecyclerView>(R.id.rv_refund_detail)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val time = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_value_refund_time)?.text?.toString().orEmpty()
        assertTrue(time, time.endsWith("12:30"))
    }

    @Test
    fun anInstallmentTheServerNoLongerHasShowsItsMessage() {
        server.answerWith("/api/v1/app/finance-loan-center/loan/instalmentDetail", 75004, "this installment is settled")
        FinanceRouter.openInstallmentDetail(home, "B1", "L1", "F1")
        val page = ProgramStart.open(ProgramStart.nextStartedActivity()!!) as InstallmentDetailActivity
        assertTrue(awaitRequest("/api/v1/app/finance-loan-center/loan/instalmentDetail")!!.contains("\"B1\""))
        assertEquals("this installment is settled", page.findViewById<TextView>(R.id.emptyHint)!!.text.toString())
    }

    @Test
    fun anInstallmentWithoutAnOrderOpensNothing() {
        FinanceRouter.openInstallmentDetail(home, "", "L1", "F1")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
