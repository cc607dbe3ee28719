package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import com.torveria.duapp.modules.financialstagesdk.AgreementType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The agreements page (route /financial_stage/AgreementList), as the loan pages open it with their terms. */
@RunWith(RobolectricTestRunner::class)
class FsAgreementsPageActivityTest : FinanceScreenTestSupport() {

    @Test
    fun theRouteAsksForTheAgreementsOfTheLoanAndAgreeingReturnsOk() {
        val page = openByRoute<FsAgreementsPageActivity>("/financial_stage/AgreementList") {
            withInt("agreementType", AgreementType.TYPE_REPAYMENT.type)
            withString("loanTerm", "12")
            withString("loanPrincipal", "3000")
        }
        val request = awaitRequest("/api/v1/app/bounty/v2/apply/queryAgreements")!!
        assertTrue(request, request.contains("\"scene\":8") && request.contains("\"loanTerm\":12") && request.contains("\"loanPrincipal\":3000"))

        page.binding.tvAgree.performClick()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }
}
