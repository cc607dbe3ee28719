package com.torveria.duapp.modules.financialstagesdk.ui.activity

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
