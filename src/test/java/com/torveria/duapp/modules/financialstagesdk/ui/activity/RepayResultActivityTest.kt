package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog
import app.router.RouterHelper
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentConfirmInstallmentStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The installment repayment result page, opened as the minimum-repay page's installment confirm opens it
 * (InstallmentConfirmCallback: the router URL with the confirm's result as installmentResult).
 */
@RunWith(RobolectricTestRunner::class)
class RepayResultActivityTest : FinanceScreenTestSupport() {

    private val loanBannerPath = "/api/v1/app/finance-loan-center/growth/consult/operationInfo"

    private fun openWithResult(status: RepaymentConfirmInstallmentStatus, popWindow: String = "null"): RepayResultActivity {
        // No loan banner is offered: a banner is a Hawk card, whose engine is native code that this host lacks.
        server.answerWith(loanBannerPath, 500, "no banner")
        val extras = Bundle()
        extras.putString("installmentResult", """{"status":"${status.status}","statusDesc":"desc of ${status.status}","repayNo":"R1","popWindow":$popWindow}""")
        extras.putString("repayCase", "billInstallmentPage")
        RouterHelper.navigate(
            RuntimeEnvironment.getApplication(),
            "https://app.example/router/financial_stage/InstallmentRepaymentResult?fundChannelCode=F1",
            extras
        )
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(RepayResultActivity::class.java.name, opened.component!!.className)
        val activity = ProgramStart.open(RepayResultActivity::class.java, opened)
        // On resume the page asks for the loan banner of its repayment, and hides it when none comes.
        assertTrue(awaitRequest(loanBannerPath)!!.contains("R1"))
        assertNull(activity.hawkModuleView)
        return activity
    }

    @Test
    fun aFailedInstallmentShowsTheFailureAndOffersToSubmitAgain() {
        val activity = openWithResult(RepaymentConfirmInstallmentStatus.FAIL)

        assertEquals(View.VISIBLE, activity.binding.layoutInstallmentResult.visibility)
        assertEquals(activity.getString(R.string.repayment_failed), activity.binding.tvInstallmentStatus.text.toString())
        assertEquals("desc of FAIL", activity.binding.tvInstallmentStatusDesc.text.toString())
        assertEquals(View.VISIBLE, activity.binding.tvInstallmentResubmit.visibility)
    }

    @Test
    fun aSucceededInstallmentShowsTheSuccessWithoutResubmit() {
        val activity = openWithResult(RepaymentConfirmInstallmentStatus.SUCCESS)

        assertEquals(activity.getString(R.string.repayment_success2), activity.binding.tvInstallmentStatus.text.toString())
        assertEquals(View.GONE, activity.binding.tvInstallmentResubmit.visibility)
    }

    @Test
    fun aSucceededInstallmentsAlipayPopOffersTheDeductSignWhoseConfirmAsksTheCardCenterToSign() {
        val activity = openWithResult(RepaymentConfirmInstallmentStatus.SUCCESS,
            """{"operationInfo":{"operationInfo":{"bizType":"ALIPAY_DIRECT_DEBIT","title":"Sign Alipay","content":"Repay by Alipay","leftBtnTitle":"Later","rightBtnTitle":"Sign"}}}""")

        val pop = awaitFor { activity.supportFragmentManager.findFragmentByTag("dialogTag") as? FsCommonDialog }!!
        val view = pop.requireView()
        assertEquals("Sign Alipay", view.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("Later", view.findViewById<TextView>(R.id.tvCancel)!!.text.toString())
        // the buttons drop taps within 500 ms of the clock's start (a test's clock starts near 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.findViewById<TextView>(R.id.tvConfirm)!!.performClick()
        val sign = awaitRequest("/api/v1/app/card-center/sign")!!
        assertTrue(sign, sign.contains("signAlipaySource"))
    }
}
