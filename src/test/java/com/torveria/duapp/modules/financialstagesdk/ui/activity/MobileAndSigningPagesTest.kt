package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.financialstagesdk.FinancialDSLPageType
import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog
import com.torveria.duapp.modules.pay.ui.QuickBindCardActivity
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsCreditRetentionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The account's mobile numbers and signing: changing the account's mobile after the face check or the OCR step,
 * a card's reserved mobile from the cards page, the Alipay deduction signing page, and the credit
 * application's ID step (with its retention on leaving).
 */
@RunWith(RobolectricTestRunner::class)
class MobileAndSigningPagesTest : FinanceScreenTestSupport() {

    @Test
    fun afterTheFaceCheckTheSettingsOpenTheMobileChangeWhichSendsTheNewNumber() {
        ARouter.getInstance().build("/financial_stage/InstallmentSettingPage").navigation()
        val settings = ProgramStart.open(ProgramStart.nextStartedActivity()!!) as FsSettingActivity
        awaitRequest("/api/v1/app/bounty/settings/list")
        settings.binding.changeMobileLayout.performClick()
        val face = shadowOf(settings).nextStartedActivityForResult
        assertEquals(RouteAuthFaceActivity::class.java.name, face.intent.component!!.className)

        // the face check passes and hands back its certifyId
        shadowOf(settings).receiveResult(face.intent, Activity.RESULT_OK, Intent().putExtra("certifyId", "CF1"))
        val change = ProgramStart.nextStartedActivity()!!
        assertEquals(ChangeAccountMobileActivity::class.java.name, change.component!!.className)
        val page = ProgramStart.open(ChangeAccountMobileActivity::class.java, change)
        page.binding.phoneInput.setText("13800000000")
        assertTrue(page.binding.tvNext.isEnabled)
        page.binding.tvNext.performClick()
        val request = awaitRequest("/api/v1/app/bounty/account/preChangeMobile")!!
        assertTrue(request, request.contains("13800000000") && request.contains("\"CF1\""))
    }

    @Test
    fun afterTheOcrTheChangedMobileIsSentWithTheOcrIdAndThePageClosesWithOk() {
        // the intent that the OCR step's change-mobile choice builds (ChangeMobileDialogListener)
        val intent = Intent(home, AuthChangeAccountMobileActivity::class.java).putExtra("ocrId", "OCR1")
        server.answerWith("/api/v1/app/bounty/v2/apply/threeElementAuthChangeMobile", 200, "ok", "\"done\"")
        val page = ProgramStart.open(AuthChangeAccountMobileActivity::class.java, intent)
        page.binding.duInputViewPhone.etContent.setText("13800000000")
        assertTrue(page.binding.tvNext.isEnabled)
        page.binding.tvNext.performClick()
        val request = awaitRequest("/api/v1/app/bounty/v2/apply/threeElementAuthChangeMobile")!!
        assertTrue(request, request.contains("\"mobile\":\"13800000000\"") && request.contains("\"ocrId\":\"OCR1\""))
        assertTrue(awaitFor { page.isFinishing.takeIf { it } } ?: false)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun aCardsEditMenuOpensTheReservedMobileUpdateForThatCard() {
        server.answerWith("/api/v1/app/bounty/v2/bankcard/bankcard", 200, "ok",
            """{"inBoundBankCards":[{"cardId":"C1","bankName":"Bank","bankCardTailNum":"1234"}],"allowedEditMobile":true}""")
        ARouter.getInstance().build("/financial_stage/bankCardPage").navigation()
        val cards = ProgramStart.open(ProgramStart.nextStartedActivity()!!) as BankCardListActivity
        awaitRequest("/api/v1/app/bounty/v2/bankcard/bankcard")
        val list = cards.findViewById<RecyclerView>(R.id.rvBankCard)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_edit)!!.performClick()

        val menu = ShadowDialog.getLatestDialog() as FsBottomListDialog
        (menu.listLayout as ViewGroup).getChildAt(0).performClick()
        val update = shadowOf(cards).nextStartedActivityForResult
        assertEquals(UpdateReservePhoneNumberActivity::class.java.name, update.intent.component!!.className)
        ProgramStart.open(update.intent)
        val request = awaitRequest("/api/v1/app/bounty/v2/bankcard/queryUserSensitiveInfo")!!
        assertTrue(request, request.contains("\"cardId\":\"C1\"") && request.contains("\"source\":\"JRSYSQY\""))
    }

    @Test
    fun theApplicationsIdStepLoadsTheOcrPagesLayout() {
        openByRoute<ApplyAuthActivity>("/financial_stage/ApplyStepOcrPage")
        assertTrue(awaitRequest("/api/v1/app/bounty/page/pageResourceLoad")!!.contains("\"pageType\":\"${FinancialDSLPageType.OCR_PAGE.type}\""))
    }

    @Test
    fun leavingTheApplicationsIdStepWhileTheMarketingAsksForItShowsTheRetentionWhoseLeaveClosesThePage() {
        server.answerWith("/api/v1/app/bounty/page/pageResourceLoad", 200, "ok", """{"dynamicdatas":{"MarketingCopyResponse":{"pop":true}}}""")
        val page = openByRoute<ApplyAuthActivity>("/financial_stage/ApplyStepOcrPage")
        assertNotNull(awaitRequest("/api/v1/app/bounty/page/pageResourceLoad"))
        page.onBackPressedDispatcher.onBackPressed()
        val retention = awaitFor {
            page.supportFragmentManager.fragments.filterIsInstance<FsCreditRetentionDialog>().firstOrNull()?.view
        }!!
        assertTrue(page.isFinishing.not())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        retention.findViewById<View>(R.id.btnLeave)!!.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theApplicationsSupplementStepShowsTheAskedFieldsWithTheSavedAnswerAndItsPickerChangesTheCareer() {
        server.answerWith("/api/v1/app/bounty/v2/apply/queryApplyNodeDetails", 200, "ok",
            """{"showFields":["career"],"userAdditionalInfo":{"career":{"code":"C2","desc":"Teacher"}},""" +
                """"dictionaryList":{"careerList":[{"code":"C1","desc":"Farmer"},{"code":"C2","desc":"Teacher"}]}}""")
        // the credit flow's SUPPLEMENTARY_INFORMATION node opens the page at its third step
        val page = openByRoute<ApplyAuthActivity>("/financial_stage/ApplyStepOcrPage") { withInt("currentStep", 3) }
        assertTrue(awaitRequest("/api/v1/app/bounty/v2/apply/queryApplyNodeDetails")!!.contains("\"nodeType\":\"personal\""))
        val step = page.supportFragmentManager.fragments.filterIsInstance<com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment>().single()
        val personal = step.binding.layoutFsAdditionInfoPersonalInfo
        assertEquals(View.GONE, personal.divEducation.visibility)
        assertEquals("Teacher", personal.divCareer.content)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        personal.divCareer.performClick()
        assertEquals(1, step.optionsPicker.optionsConfig.wheel1.currentItem)
        step.optionsPicker.optionsConfig.wheel1.setCurrentItem(0)
        step.optionsPicker.submitButton.performClick()
        assertEquals("Farmer", personal.divCareer.content)
    }
}
