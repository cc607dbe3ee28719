package com.torveria.duapp.modules.financialstagesdk.ui.activity

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bill-installment reservation pages and the payment/repayment assistants. */
@RunWith(RobolectricTestRunner::class)
class InstallmentPagesTest : FinanceScreenTestSupport() {

    @Test
    fun theReservationDetailLoadsTheCurrentReservation() {
        openByRoute<FsAutoStageSettingActivity>("/financial_stage/InstallmentReserveDetailPage")
        assertNotNull(awaitRequest("/api/v1/app/finance-loan-center/bill/installment/reserve/curRecord"))
    }

    @Test
    fun theReservationRecordsLoad() {
        openByRoute<FsAutoStageRecordListActivity>("/financial_stage/InstallmentReserveRecordPage")
        assertNotNull(awaitRequest("/api/v1/app/finance-loan-center/bill/installment/reserve/records"))
    }

    @Test
    fun thePaymentAssistantLoadsTheRoutedChannelsSetUp() {
        openByRoute<PaymentAssistantActivity>("/financial_stage/paymentAssistant") { withString("fundChannelCode", "F1") }
        val request = awaitRequest("/api/v1/app/finance-loan-center/bill/paySetUp/detail")!!
        assertTrue(request, request.contains("\"fundChannelCode\":\"F1\""))
    }

    @Test
    fun theRepaymentAssistantLoadsItsPageView() {
        openByRoute<RepaymentAssistantActivity>("/financial_stage/repaymentAssistant")
        assertNotNull(awaitRequest("/api/v1/app/finance-loan-center/bill/repaymentAssistantPageView"))
    }
}
