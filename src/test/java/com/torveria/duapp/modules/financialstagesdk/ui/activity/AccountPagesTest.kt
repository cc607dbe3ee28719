package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import android.widget.TextView
import com.melnetec.seller.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The installment account pages: account management, closing the account, and the system-update notice. */
@RunWith(RobolectricTestRunner::class)
class AccountPagesTest : FinanceScreenTestSupport() {

    @Test
    fun accountManagementLoadsTheSettingsAndOffersNoClosingWhenTheAnswerHasNone() {
        val page = openByRoute<FsStageAccountManageActivity>("/financial_stage/InstallmentAccountManagerPage")
        assertNotNull(awaitRequest("/api/v1/app/bounty/settings/list"))
        assertEquals(View.GONE, page.findViewById<View>(R.id.clCloseAccount)!!.visibility)
    }

    @Test
    fun closingTheAccountAsksThePreCancelRules() {
        openByRoute<CloseAccountWebPageActivity>("/financial_stage/StageCloseAccountPage")
        assertNotNull(awaitRequest("/api/v1/app/bounty/account/preCancel"))
    }

    @Test
    fun aRefusedCloseShowsTheServersMessageInTheErrorView() {
        server.answerWith("/api/v1/app/bounty/account/preCancel", 500, "closing paused")
        val page = openByRoute<CloseAccountWebPageActivity>("/financial_stage/StageCloseAccountPage")
        assertNotNull(awaitRequest("/api/v1/app/bounty/account/preCancel"))
        val hint = awaitFor { page.findViewById<TextView>(R.id.networkErrorHint)?.takeIf { it.text.toString() == "closing paused" } }
        assertNotNull(hint)
        assertEquals(View.VISIBLE, hint!!.visibility)
    }

    @Test
    fun theSystemUpdateNoticeShowsItsDefaultMessageWhenTheAnswerHasNone() {
        val page = openByRoute<SystemUpdateActivity>("/financial_stage/SystemUpdateActivity")
        assertNotNull(awaitRequest("/api/v1/app/bounty/v2/apply/queryDescription"))
        assertEquals(SystemUpdateActivity.defaultMessage, page.findViewById<TextView>(R.id.emptyHint)!!.text.toString())
    }
}
