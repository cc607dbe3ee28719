package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsInstallmentOpenDialog
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsYoungAgeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The identity pages of the installment account: the hand-held real-name check and the id-card upload. */
@RunWith(RobolectricTestRunner::class)
class IdentityPagesTest : FinanceScreenTestSupport() {

    @Test
    fun theRealNameCheckLoadsItsHandPageResources() {
        // the hand-held certification link: the finance interceptor hands it on to the real-name check
        openByRoute<FsRealNameAuthActivity>("/financial_stage/HandCertificationPage")
        val load = awaitRequest("/api/v1/app/bounty/page/pageResourceLoad")!!
        assertTrue(load, load.contains("\"pageType\":\"HAND_PAGE\""))
    }

    @Test
    fun aMinorsRealNameShowsTheYoungAgeDialogWhoseApplyResetsTheOcrAndSubmitsAgain() {
        val finish = "/api/v1/app/bounty/v2/apply/finishHandInfo"
        server.answerWith(finish, 200, "ok", """{"authResult":"SALVAGE_AT_YOUNG_AGE","errorMsg":"Under 18","errorMsgTip":"ask a guardian"}""")
        server.answerWith("/api/v1/app/bounty/v2/apply/ocrResetZeroItem", 200, "ok", "\"reset\"")
        val page = openByRoute<FsRealNameAuthActivity>("/financial_stage/FsRealNameAuthActivity")
        awaitRequest("/api/v1/app/bounty/page/pageResourceLoad")
        page.binding.duvName.etContent.setText("Li Lei")
        page.binding.duvIdCardNo.etContent.setText("11010120100307123X")
        page.binding.tvNext.performClick()

        val dialog = awaitFor { page.supportFragmentManager.fragments.filterIsInstance<FsYoungAgeDialog>().firstOrNull()?.takeIf { it.view != null } }!!
        assertEquals("Under 18", dialog.requireView().findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the button ignores taps within 500 ms of the clock's start
        dialog.requireView().findViewById<TextView>(R.id.tvToApplyFqg)!!.performClick()

        assertNotNull(awaitRequest("/api/v1/app/bounty/v2/apply/ocrResetZeroItem"))
        // the reset closes the dialog and the page submits the name again
        assertNotNull(awaitFor { server.log().filter { it.contains(finish) }.size.takeIf { it >= 2 } })
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun aFlowSubmitThatMovesToTheAppAuthorizationShowsTheInstallmentOpeningWhoseConfirmSubmitsTheGuide() {
        val details = "/api/v1/app/bounty/credit/flow/componentDetails"
        val submit = "/api/v1/app/bounty/credit/flow/componentSubmit"
        server.answerWith(details, 200, "ok", """{"nodeData":{"applyNodeDetailResponse":{"needSign":false,"title":"Open installments","buttonText":"Open"}}}""")
        server.answerWith(submit, 200, "ok", """{"component":"appAuthorization","status":"INIT","processId":"P2"}""")
        val page = openByRoute<FsRealNameAuthActivity>("/financial_stage/FsRealNameAuthActivity") {
            withString("extraInfoModelJsonStr", """{"flowSwitch":true,"component":"handInfo","processId":"P1"}""")
        }
        awaitRequest(details)
        page.binding.duvName.etContent.setText("Li Lei")
        page.binding.duvIdCardNo.etContent.setText("110101199001011234")
        page.binding.tvNext.performClick()
        assertNotNull(awaitRequest(submit))

        val opening = awaitFor { page.supportFragmentManager.fragments.filterIsInstance<FsInstallmentOpenDialog>().firstOrNull()?.view
            ?.takeIf { it.findViewById<TextView>(R.id.tvTitle)!!.text.toString() == "Open installments" } }!!
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the button ignores taps within 500 ms of the clock's start
        opening.findViewById<TextView>(R.id.butConfirm)!!.performClick()
        assertNotNull(awaitFor { server.log().lastOrNull { it.contains(submit) }?.takeIf { it.contains("CREDIT_GUIDE_PAGE") } })
    }

    @Test
    fun theIdCardUploadAsksWhetherToShowTheOcr() {
        openByRoute<UpdateAuthActivity>("/financial_stage/InstallmentUploadIDPage")
        assertNotNull(awaitRequest("/api/v1/app/bounty/v2/apply/ocrShow"))
    }
}
