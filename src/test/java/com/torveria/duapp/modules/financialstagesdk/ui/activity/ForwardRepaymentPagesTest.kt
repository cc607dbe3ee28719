package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bindcard.FinanceRouter
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FenQiAgreementsDialog
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.SelectBankCardDialog
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.PrePaymentTipDialog
import com.torveria.duapp.modules.financialstagesdk.ui.holder.BillHeaderViewHolder
import com.torveria.duapp.modules.financialstagesdk.ui.holder.PendingRepaymentHeaderViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Paying off early: the month bill's repay-all opens all pending bills, whose repay-all opens the early
 * settlement; the settlement binds a card when there is none, or confirms with the SMS code and
 * opens the result page.
 */
@RunWith(RobolectricTestRunner::class)
class ForwardRepaymentPagesTest : FinanceScreenTestSupport() {

    private val calculate = "/api/v1/app/finance-loan-center/repay/pre/cal"
    private val cards = "/api/v1/app/bounty/v2/bankcard/bankcard"

    /** Lays the list out as the host would (its buttons ignore a tap within 500 ms of the device's start). */
    private fun laidOut(list: RecyclerView): RecyclerView {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** The settlement of loan L1 as the loan's pages open it, once its amount and cards have loaded. */
    private fun openSettlement(cardsAnswer: String, calculated: String = """{"useCashier":false}"""): ForwardRepaymentActivity {
        server.answerWith(calculate, 200, "ok", calculated)
        server.answerWith(cards, 200, "ok", cardsAnswer)
        FinanceRouter.openForwardRepayment(home, loanApplyNo = "L1", fundChannelCode = "F1")
        val page = ProgramStart.open(ProgramStart.nextStartedActivity()!!) as ForwardRepaymentActivity
        assertTrue(awaitRequest(calculate)!!.contains("\"loanApplyNo\":\"L1\""))
        assertTrue(awaitRequest(cards)!!.contains("\"scene\":\"JRZDHK\""))
        return page
    }

    @Test
    fun theBillsRepayAllOpensThePendingBillsWhoseRepayAllSettlesTheWholeLoan() {
        server.answerWith("/api/v1/app/finance-loan-center/bill/month", 200, "ok", """{"year":2024,"month":5,"fundChannelCode":"F1","canRepayAllBtn":"Repay all"}""")
        val bill = openByRoute<BillDetailActivity>("/financial_stage/billDetailPage") {
            withInt("year", 2024)
            withInt("month", 5)
            withString("fundChannelCode", "F1")
        }
        awaitRequest("/api/v1/app/finance-loan-center/bill/month")
        val header = laidOut(bill.findViewById(R.id.billList)!!).findViewHolderForAdapterPosition(0) as BillHeaderViewHolder
        header.binding.headerLayout.tvRepayAll.performClick()

        val pending = ProgramStart.nextStartedActivity()!!
        assertEquals(AllPendingRepaymentBillActivity::class.java.name, pending.component!!.className)
        server.answerWith("/api/v1/app/finance-loan-center/bill/waitRepayList", 200, "ok", """{"totalRepayAmount":1000,"allRepayBtn":"Repay all"}""")
        val pendingPage = ProgramStart.open(AllPendingRepaymentBillActivity::class.java, pending)
        assertTrue(awaitRequest("/api/v1/app/finance-loan-center/bill/waitRepayList")!!.contains("\"fundChannelCode\":\"F1\""))
        val pendingHeader = laidOut(pendingPage.binding.billList).findViewHolderForAdapterPosition(0) as PendingRepaymentHeaderViewHolder
        pendingHeader.binding.repayAllBtn.performClick()

        val settlement = ProgramStart.nextStartedActivity()!!
        assertEquals(ForwardRepaymentActivity::class.java.name, settlement.component!!.className)
        ProgramStart.open(settlement)
        val request = awaitRequest(calculate)!!
        assertTrue(request, request.contains("\"repayAll\":true") && request.contains("\"fundChannelCode\":\"F1\""))
    }

    @Test
    fun confirmingWithoutACardOpensCardBinding() {
        val page = openSettlement("""{"inBoundBankCards":[]}""")
        page.binding.tvConfirmRepay.performClick()
        val next = ProgramStart.nextStartedActivity()!!
        assertEquals(BindBankCardBridgeActivity::class.java.name, next.component!!.className)
        assertEquals("F1", next.getStringExtra("fundChannelCode"))
    }

    @Test
    fun theSmsCodeConfirmsTheSettlementAndTheResultPageQueriesItsResult() {
        val page = openSettlement("""{"inBoundBankCards":[{"cardId":"C1","bankName":"Bank","bankCardTailNum":"1234"}]}""")
        server.answerWith("/api/v1/app/finance-loan-center/repay/pre/order", 200, "ok", """{"repayApplyNo":"A1","promptType":false,"mobileNo":"13800000000"}""")
        page.binding.tvConfirmRepay.performClick()
        assertTrue(awaitRequest("/api/v1/app/finance-loan-center/repay/pre/order")!!.contains("\"cardId\":\"C1\""))

        // the SMS sheet opened; the entered code confirms the repayment
        val sheet = page.verCodeDialog as FinanceBottomVerCodeDialog
        server.answerWith("/api/v1/app/finance-loan-center/repay/confirm", 200, "ok", """{"repayApplyNo":"A1","repayStatus":1,"repayAmount":1000}""")
        sheet.listener!!.onCodeEntered(sheet, "123456")
        val confirm = awaitRequest("/api/v1/app/finance-loan-center/repay/confirm")!!
        assertTrue(confirm, confirm.contains("\"A1\"") && confirm.contains("\"123456\""))

        val result = ProgramStart.nextStartedActivity()!!
        assertEquals(ForwardRepayResultActivity::class.java.name, result.component!!.className)
        assertEquals("A1", result.getStringExtra("repayNo"))
        server.answerWith("/api/v1/app/finance-loan-center/repay/query/result", 200, "ok", """{"status":2}""")
        ProgramStart.open(result)
        assertTrue(awaitRequest("/api/v1/app/finance-loan-center/repay/query/result")!!.contains("\"repayNo\":\"A1\""))
    }

    @Test
    fun aRepaymentThatAsksForVerificationOpensTheCardCheckFilledWithTheHolder() {
        val page = openSettlement("""{"inBoundBankCards":[{"cardId":"C1","bankName":"Bank","bankCardTailNum":"1234"}]}""")
        server.answerWith("/api/v1/app/finance-loan-center/repay/pre/order", 200, "ok",
            """{"repayApplyNo":"A1","promptType":true,"name":"Li Lei","cardNo":"6222000011112222","certNo":"110101199001011234","mobileNo":"13800000000"}""")
        page.binding.tvConfirmRepay.performClick()
        awaitRequest("/api/v1/app/finance-loan-center/repay/pre/order")

        // the prompt's confirm opens the card check for the repayment
        val prompt = page.supportFragmentManager.findFragmentByTag("dialogTag") as FsCommonDialog
        prompt.requireView().findViewById<View>(R.id.tv_ok)!!.performClick()
        val verify = shadowOf(page).nextStartedActivityForResult
        assertEquals(BankCardVerifyActivity::class.java.name, verify.intent.component!!.className)
        assertEquals(1004, verify.requestCode)
        val check = ProgramStart.open(BankCardVerifyActivity::class.java, verify.intent)
        assertEquals("Li Lei", check.binding.nameInput.getContent())
        assertEquals("13800000000", check.binding.mobileInput.getContent())
    }
    @Test
    fun thePrepaymentEntryOpensItsTipWithTheServersTextsAndItsButtonClosesIt() {
        val page = openSettlement("""{"inBoundBankCards":[]}""",
            """{"useCashier":false,"prepaymentMain":{"prepaymentEntryBtn":"About prepaying","prepaymentTitle":"Prepaying","prepaymentInstruction":"Pay before the due day","prepaymentConfirmBtn":"Got it"}}""")
        assertEquals("About prepaying", page.binding.tvPrepaymentEntry.text.toString())
        page.binding.tvPrepaymentEntry.performClick()

        val tip = awaitFor { page.supportFragmentManager.fragments.filterIsInstance<PrePaymentTipDialog>().firstOrNull()?.view }!!
        assertEquals("Prepaying", tip.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("Pay before the due day", tip.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        tip.findViewById<TextView>(R.id.tvAgree)!!.performClick()
        assertTrue(awaitFor { page.supportFragmentManager.fragments.none { it is PrePaymentTipDialog }.takeIf { it } } == true)
    }
    @Test
    fun theAgreementRowListsTheRepaymentAgreementsOfTheLoansChannel() {
        val agreements = "/api/v1/app/bounty/v2/apply/queryAgreements"
        server.answerWith(agreements, 200, "ok", """[{"title":"Repayment terms"},{"title":"Privacy"}]""")
        val page = openSettlement("""{"inBoundBankCards":[]}""", """{"useCashier":false,"agreements":["Repayment terms"]}""")
        assertEquals(View.VISIBLE, page.binding.agreementLayout.visibility)
        page.binding.agreementLayout.performClick()

        val request = awaitRequest(agreements)!!
        assertTrue(request, request.contains("\"scene\":8") && request.contains("\"fundChannelCode\":\"F1\""))
        assertNotNull(awaitFor {
            page.supportFragmentManager.fragments.filterIsInstance<FenQiAgreementsDialog>().firstOrNull()?.agreementsAdapter?.takeIf { it.itemCount == 2 }
        })
    }
    @Test
    fun choosingAnotherCardInTheCardSheetShowsItOnTheSettlement() {
        val page = openSettlement("""{"inBoundBankCards":[{"cardId":"C1","bankName":"Bank A","cardNo":"6222000011111111"},{"cardId":"C2","bankName":"Bank B","cardNo":"6222000022222222"}],"allowedChangeCard":false}""")
        page.binding.bankCardLayout.performClick()
        val sheet = awaitFor { page.supportFragmentManager.fragments.filterIsInstance<SelectBankCardDialog>().firstOrNull()?.view }!!

        laidOut(sheet.findViewById(R.id.recyclerView)!!).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Bank B (2222)", awaitFor { page.binding.cardInfoText.text.toString().takeIf { it.contains("2222") } })
    }
}
