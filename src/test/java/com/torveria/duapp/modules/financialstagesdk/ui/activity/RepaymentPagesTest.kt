package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.ui.dialog.RepaymentConfirmInstallmentDialog
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The repayment pages (routes /financial_stage/RepaymentPage and RepaymentPageV2), as the bill pages open them for a month's bill. */
@RunWith(RobolectricTestRunner::class)
class RepaymentPagesTest : FinanceScreenTestSupport() {

    @Test
    fun theRepaymentPageTriesTheRoutedMonthsRepaymentAndLoadsTheCards() {
        openByRoute<RepaymentActivity>("/financial_stage/RepaymentPage") {
            withInt("year", 2024)
            withInt("month", 5)
            withString("fundChannelCode", "F1")
        }
        val trial = awaitRequest("/api/v1/app/finance-loan-center/repay/pre/trial")!!
        assertTrue(trial, trial.contains("\"year\":2024") && trial.contains("\"month\":5") && trial.contains("\"fundChannelCode\":\"F1\""))
        assertNotNull(awaitRequest("/api/v1/app/bounty/v2/bankcard/bankcard"))
    }

    @Test
    fun anInstallmentOnlyRepaymentConfirmsTheTriedTermInItsConfirmDialog() {
        server.answerWith("/api/v1/app/finance-loan-center/repay/pre/trial", 200, "ok",
            """{"repayAmount":9000,"installmentableAmount":9000,"calList":[{"terms":3,"selected":true,"perPeriodDueAmount":3000}]}""")
        val page = openByRoute<RepaymentActivity>("/financial_stage/RepaymentPage") {
            withInt("year", 2024)
            withInt("month", 5)
            withString("fundChannelCode", "F1")
            withBoolean("isOnlyInstallment", true)
        }
        assertNotNull(awaitRequest("/api/v1/app/finance-loan-center/repay/pre/trial"))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        page.binding.tvConfirmToRepay.performClick()
        val dialog = awaitFor {
            page.supportFragmentManager.fragments.filterIsInstance<RepaymentConfirmInstallmentDialog>().firstOrNull()?.takeIf { it.view != null }
        }!!
        dialog.binding.btnConfirm.performClick()
        val confirm = awaitRequest("/api/v1/app/finance-loan-center/bill/installment ")!!
        assertTrue(confirm, confirm.contains("\"installmentNum\":3") && confirm.contains("\"amount\":9000") && confirm.contains("\"fundChannelCode\":\"F1\""))
    }

    @Test
    fun theInstallmentRepaymentFloatTriesTheRepaymentAsTheBillInstallmentFloat() {
        openByRoute<FinanceStageDialogActivity>("/financial_stage/InstallmentRepaymentFloating")
        val trial = awaitRequest("/api/v1/app/finance-loan-center/repay/pre/trial")!!
        assertTrue(trial, trial.contains("\"installmentSource\":\"billInstallmentFloat\""))
    }

    @Test
    fun theMinimumRepaymentPageTriesTheRoutedMonthsRepayment() {
        openByRoute<RepaymentMinActivity>("/financial_stage/RepaymentPageV2") {
            withInt("year", 2024)
            withInt("month", 5)
            withString("fundChannelCode", "F1")
        }
        val trial = awaitRequest("/api/v1/app/finance-loan-center/repay/pre/trial")!!
        assertTrue(trial, trial.contains("\"year\":2024") && trial.contains("\"month\":5"))
    }
}
