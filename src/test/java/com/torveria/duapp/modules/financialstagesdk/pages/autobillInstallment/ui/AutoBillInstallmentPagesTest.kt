package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.dialog.AutoBillInstallmentMoreActionDialog
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.dialog.AutoBillInstallmentQuestionDialog
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.AutoBillInstallmentResult
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.LabelItem
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceScreenTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The automatic bill-installment reservation page and the result page that its submit opens. */
@RunWith(RobolectricTestRunner::class)
class AutoBillInstallmentPagesTest : FinanceScreenTestSupport() {

    @Test
    fun theReservationPageLoadsItsPageInfo() {
        openByRoute<AutoBillInstallmentActivity>("/financial_stage/InstallmentReserveOpenPage") { withString("enterSource", "bid") }
        assertNotNull(awaitRequest("/api/v1/app/finance-loan-center/bill/installment/reserve/pageInfo"))
    }

    @Test
    fun theFloatingPagesQuestionMarkListsTheLoadedQuestionsInItsSheet() {
        val pageInfo = "/api/v1/app/finance-loan-center/bill/installment/reserve/pageInfo"
        server.answerWith(pageInfo, 200, "ok", """{"faqItems":[{"question":{"text":"When is it split?"},"content":{"text":"On the bill day"}}]}""")
        val page = openByRoute<AutoBillInstallmentActivity>("/financial_stage/InstallmentReserveOpenPage") {
            withString("enterSource", "bid")
            withBoolean("isFinanceFloating", true)
        }
        awaitRequest(pageInfo)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the mark ignores a tap within 500 ms of the device's start
        page.findViewById<View>(R.id.ivQuestion)!!.performClick()

        val sheet = awaitFor { (page.supportFragmentManager.findFragmentByTag("AutoBillInstallmentQuestionDialog") as? AutoBillInstallmentQuestionDialog)?.view }!!
        assertEquals("When is it split?", sheet.findViewById<TextView>(R.id.questionText2)!!.text.toString())
        assertEquals("On the bill day", sheet.findViewById<TextView>(R.id.answerText2)!!.text.toString())
    }

    @Test
    fun theMoreSheetsAlertRowAsksFirstAndItsCancelButtonCancelsTheReservation() {
        val pageInfo = "/api/v1/app/finance-loan-center/bill/installment/reserve/pageInfo"
        server.answerWith(pageInfo, 200, "ok", """{"moreQuestionItems":[{"text":"Cancel the reservation","actionType":"alert",
            "alertInfo":{"titleText":"Cancel it?","textDetail":"Bills are no longer split","leftButtonTitle":"Keep","rightButtonTitle":"Cancel it"}}]}""")
        val page = openByRoute<AutoBillInstallmentActivity>("/financial_stage/InstallmentReserveOpenPage") { withString("enterSource", "bid") }
        awaitRequest(pageInfo)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // each control ignores a tap within 500 ms of the last one
        page.findViewById<View>(R.id.moreAction)!!.performClick()

        val sheet = awaitFor { (page.supportFragmentManager.findFragmentByTag("AutoBillInstallmentMoreActionDialog") as? AutoBillInstallmentMoreActionDialog)?.view }!!
        val row = sheet.findViewById<TextView>(R.id.tvAction)!!
        assertEquals("Cancel the reservation", row.text.toString())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        (row.parent as View).performClick()

        // the sheet closes and the alert asks; its right-hand button cancels
        val alert = awaitFor { page.supportFragmentManager.fragments.filterIsInstance<DuCommonDialog>().firstOrNull()?.view }!!
        val cancel = alert.findViewById<TextView>(R.id.tvCancel)!!
        assertEquals("Cancel it", cancel.text.toString())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        cancel.performClick()
        assertNotNull(awaitRequest("/api/v1/app/finance-loan-center/bill/installment/reserve/cancelReserve"))
    }

    @Test
    fun aSucceededResultShowsItsTitleInTheSheetWhoseCompleteButtonClosesIt() {
        // as the reservation's submit hands it on (BaseCallBack.navigateToResult)
        val page = openByRoute<AutoBillInstallmentResultActivity>("/financial_stage/AutoBillInstallmentResultPage") {
            withParcelable("extra_auto_bill_installment_result", AutoBillInstallmentResult(true, LabelItem("Opened")))
            withBoolean("isFinanceFloating", true)
        }
        val sheet = page.sheetBinding!!
        assertEquals("Opened", sheet.tvResultTitle.text.toString())

        // the button takes a click half a second after the last one (the host's clock starts near zero)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet.btnComplete.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aFailedResultWithoutATitleShowsTheFailureTitleOnTheFullPage() {
        val page = openByRoute<AutoBillInstallmentResultActivity>("/financial_stage/AutoBillInstallmentResultPage") {
            withParcelable("extra_auto_bill_installment_result", AutoBillInstallmentResult(false))
        }
        assertEquals(page.getString(R.string.fs_auto_bill_installment_failed), page.fullBinding!!.tvResultTitle.text.toString())
        assertTrue(page.binding.ivBack.isShown)
    }
}
