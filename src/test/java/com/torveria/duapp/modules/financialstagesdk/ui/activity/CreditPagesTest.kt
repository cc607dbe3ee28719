package com.torveria.duapp.modules.financialstagesdk.ui.activity

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The credit pages: the balance detail, the face-check route and the credit-enhance dialog page. */
@RunWith(RobolectricTestRunner::class)
class CreditPagesTest : FinanceScreenTestSupport() {

    @Test
    fun theAmountDetailLoadsTheBalanceDetail() {
        openByRoute<AmountDetailActivity>("/financial_stage/AmountDetailPage")
        assertNotNull(awaitRequest("/api/v1/app/finance-loan-center/balance/balanceDetail"))
    }

    @Test
    fun theFaceCheckRouteAsksHowManyLivingChecksRemain() {
        openByRoute<RouteAuthFaceActivity>("/financial_stage/RouteAuthFaceActivity")
        assertNotNull(awaitRequest("/api/v1/app/user-hyrule/userAuthenticationApi/getLivingRemaining"))
    }

    @Test
    fun theCreditEnhancePageConfirmsTheEnhancement() {
        openByRoute<FinanceRouterDialogActivity>("/financial_stage/SignIncreaseTaskQueryPage")
        assertNotNull(awaitRequest("/api/v1/app/finance-cash-loan/v5/balance/creditEnhanceConfirm"))
    }
}
