package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Looper
import android.view.View
import app.bindcard.FinanceRouter
import app.router.ServiceLocator
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.modules.du_finance_common.activity.FinanceRouterActivity
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsForceReadAgreementDialog
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsSupportedBankListDialog
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsTwoElementBindCardDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The credit-application result pages and the bridges that hand on to activation and card binding. */
@RunWith(RobolectricTestRunner::class)
class ApplyAndBindBridgesTest : FinanceScreenTestSupport() {

    @Test
    fun theApplyResultQueriesTheAccountForTheCreditSubmitPage() {
        openByRoute<ApplyResultActivity>("/financial_stage/ApplyResultPage")
        val request = awaitRequest("/api/v1/app/bounty/account/query")!!
        assertTrue(request, request.contains("fromPageScene=CREDIT_SUBMIT_PAGE"))
    }

    @Test
    fun theApplyResultFromPayQueriesTheActiveNodeAndHandsOnToActivation() {
        openByRoute<ApplyResultFromPayActivity>("/financial_stage/ApplyResultPageFromPay")
        assertNotNull(awaitRequest("/api/v1/app/bounty/v2/apply/queryActiveProcessNode"))
        assertEquals(QuotaActivationBridgeActivity::class.java.name, ProgramStart.nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun theMallBindCardBridgeConsultsThePathAndOpensAddingACardWhichListsItsSupportedBanks() {
        openByRoute<MallBindBankCardBridgeActivity>("/financial_stage/MallBindBankCardBridgePage")
        assertNotNull(awaitRequest("/api/v1/app/bounty/v2/bankcard/preConsultBindCardPathCheckOrder"))
        val adding = ProgramStart.nextStartedActivity()!!
        assertEquals(AddBankCardActivityNew::class.java.name, adding.component!!.className)

        // the card page's supported-banks row lists the banks of its channel
        server.answerWith("/api/v1/app/bounty/v2/bankcard/support", 200, "ok", """[{"bankName":"Bank A"},{"bankName":"Bank B"}]""")
        val page = ProgramStart.open(AddBankCardActivityNew::class.java, adding)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        page.findViewById<View>(R.id.clSupportBanks)!!.performClick()
        assertNotNull(awaitRequest("/api/v1/app/bounty/v2/bankcard/support"))
        val banks = awaitFor {
            page.supportFragmentManager.fragments.filterIsInstance<FsSupportedBankListDialog>().firstOrNull()?.adapter?.takeIf { it.itemCount == 2 }
        }
        assertNotNull(banks)
    }

    @Test
    fun theTwoFactorPathBindsTheHistoryCardWithItsStoredMobileAndAsksForTheSmsCode() {
        server.answerWith("/api/v1/app/bounty/trans/bankcard/history", 200, "ok",
            """{"bankCardNo":"6222000011112222","maskCardNo":"6222 **** 2222","bindCardMobile":"13800000000","maskMobile":"138****0000","availableAmount":0}""")
        server.answerWith("/api/v1/app/bounty/v2/bankcard/bind", 200, "ok", """{"bindCardNo":"B1"}""")
        val bridge = openByRoute<MallBindBankCardBridgeActivity>("/financial_stage/MallBindBankCardBridgePage") {
            withString("targetPath", "twoFactorsBindCard")
        }
        val dialog = awaitFor { bridge.supportFragmentManager.fragments.filterIsInstance<FsTwoElementBindCardDialog>().firstOrNull()?.view }!!
        assertNotNull(awaitRequest("/api/v1/app/bounty/trans/bankcard/history"))

        // the history card's masked mobile stands in the phone field: binding sends the stored mobile
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        dialog.findViewById<View>(R.id.tvConfirmToBind)!!.performClick()
        val bind = awaitRequest("/api/v1/app/bounty/v2/bankcard/bind")!!
        assertTrue(bind, bind.contains("\"cardNo\":\"6222000011112222\"") && bind.contains("\"phone\":\"13800000000\""))
        assertNotNull(awaitFor { bridge.supportFragmentManager.findFragmentByTag("FinanceBottomVerCodeDialog") })
    }

    @Test
    fun aCardWhoseAgreementsMustBeReadOpensTheForcedReadingWhoseAgreeUnlocksAfterTheCountdownAndBindsTheCard() {
        server.answerWith("/api/v1/app/bounty/trans/bankcard/history", 200, "ok",
            """{"popFlag":true,"popAgreementList":[{"title":"Loan contract","h5LocationUrl":"https://agreements.example/loan"},{"title":"Privacy"}],"availableAmount":0}""")
        server.answerWith("/api/v1/app/bounty/v2/bankcard/bind", 200, "ok", """{"bindCardNo":"B1"}""")
        val page = ProgramStart.open(AddBankCardActivityNew::class.java,
            FinanceRouter.addBankCardIntent(home, source = "loan", extraInfoModelJsonStr = null))
        assertNotNull(awaitRequest("/api/v1/app/bounty/trans/bankcard/history"))
        page.cardNoEditText.setText("6222000011112222")
        page.binding.bankCardMobileView.duInputViewCardMobile.etContent.setText("13800000000")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        page.binding.tvSubmit.performClick()

        val dialog = awaitFor { page.supportFragmentManager.fragments.filterIsInstance<FsForceReadAgreementDialog>().firstOrNull()?.binding }!!
        assertFalse(dialog.tvAgree.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7)) // the reading countdown
        assertTrue(dialog.tvAgree.isEnabled)
        dialog.tvAgree.performClick()
        val bind = awaitRequest("/api/v1/app/bounty/v2/bankcard/bind")!!
        assertTrue(bind, bind.contains("\"cardNo\":\"6222000011112222\"") && bind.contains("\"phone\":\"13800000000\""))
    }

    @Test
    fun theAlipayBindBridgeSignsForRepaymentsAndCloses() {
        val bridge = openByRoute<FinanceBindAlipayAccountBridgeActivity>("/financial_stage/FinanceBindAlipayAccountBridgeActivity")
        val request = awaitRequest("/api/v1/app/card-center/sign")!!
        assertTrue(request, request.contains("\"businessCode\":\"FINANCIAL_REPAYMENTS\""))
        assertTrue(bridge.isFinishing)
    }

    @Test
    fun theApplyProcessRouterAsksTheSignedInUsersStatusAndOpensTheOcrStepOfItsNode() {
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001" })
        server.answerWith("/api/v1/app/bounty/v2/apply/queryProcessStatus", 200, "ok", """{"status":"INIT","processNode":"identify"}""")
        openByRoute<FinanceRouterActivity>("/financial_stage/ApplyProcessNodePage") { withString("finance_entrance", "E7") }
        val query = awaitRequest("/api/v1/app/bounty/v2/apply/queryProcessStatus")!!
        assertTrue(query, query.contains("\"source\":\"E7\""))
        val step = ProgramStart.nextStartedActivity()!!
        assertEquals(ApplyAuthActivity::class.java.name, step.component!!.className)
        assertEquals(1, step.getIntExtra("currentStep", 0))
        assertEquals("E7", step.getStringExtra("finance_entrance"))
    }
}
