package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import app.crypto.Md5Util
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceScreenTestSupport
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsBottomVerCodeDialog
import com.torveria.duapp.modules.financialstagesdk.ui.view.gridpasswordview.FsGridPasswordView
import com.torveria.duapp.modules.financialstagesdk.utils.RealNameConst.RealNameType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The withdraw password pages: checking the old password, changing it, and resetting it through the verify-way picker. */
@RunWith(RobolectricTestRunner::class)
class WithdrawPasswordPagesTest : FinanceScreenTestSupport() {

    /** Types into the grid's hidden input, as the keyboard does. */
    private fun FsGridPasswordView.type(digits: String) = (getChildAt(0) as EditText).setText(digits)

    @Test
    fun theRightOldPasswordOpensTheChangePageWithItsBizNo() {
        server.answerWith("/api/v1/app/payment/users/doVerifyWithdrawPassword", 200, "ok", """{"flg":true,"bizNo":"B1"}""")
        val page = openByRoute<VerifyOldWithdrawPwdActivity>("/account/VerifyOldWithdrawPwdPage")

        page.binding.pwdLayout.type("135790")

        // only the digest goes to the server
        assertTrue(awaitRequest("/api/v1/app/payment/users/doVerifyWithdrawPassword")!!.contains("oldPassword=" + Md5Util.md5("135790du")))
        val next = ProgramStart.nextStartedActivity()!!
        assertEquals(UpdateWithdrawPwdV2Activity::class.java.name, next.component!!.className)
        assertEquals("135790", next.getStringExtra("oldPassword"))
        assertEquals("B1", next.getStringExtra("bizNo"))
    }

    @Test
    fun aWrongOldPasswordClearsTheGridAndOpensNothing() {
        server.answerWith("/api/v1/app/payment/users/doVerifyWithdrawPassword", 200, "ok", """{"flg":false}""")
        val page = openByRoute<VerifyOldWithdrawPwdActivity>("/account/VerifyOldWithdrawPwdPage")

        page.binding.pwdLayout.type("135790")

        awaitRequest("/api/v1/app/payment/users/doVerifyWithdrawPassword")
        assertEquals("", page.binding.pwdLayout.passWord)
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun theChangePageRefusesAPasswordOfOneRepeatedDigit() {
        val page = openByRoute<UpdateWithdrawPwdV2Activity>("/account/UpdateWithdrawPwdV2Page") {
            withString("oldPassword", "135790").withString("bizNo", "B1").withInt("verifyType", 0)
        }

        page.binding.pwdLayout.type("111111")

        assertEquals(0, page.binding.containerSwitcher.displayedChild)
        assertEquals("", page.binding.pwdLayout.passWord)
    }

    @Test
    fun aChangeTheServerWantsVerifiedBySmsAsksTheCodeAndSendsTheChangeAgainWithIt() {
        val change = "/api/v1/app/payment/users/doChangeWithdrawPasswordV5"
        server.answerWith(change, 200, "ok", """{"riskResult":2,"verifyType":2}""")
        server.answerWith("/api/v1/app/payment/pay/sendSmsCode", 200, "ok", """{"maskMobile":"138****0001"}""")
        val before = server.log().count { it.contains(change) }
        val page = openByRoute<UpdateWithdrawPwdV2Activity>("/account/UpdateWithdrawPwdV2Page") {
            withString("oldPassword", "135790").withString("bizNo", "B1").withInt("verifyType", 0)
        }
        page.binding.pwdLayout.type("246801")
        page.binding.pwdConfirmLayout.type("246801")
        page.binding.completeText.performClick()

        // the page stays and asks for the code sent to the masked phone
        val dialog = awaitFor { page.supportFragmentManager.fragments.filterIsInstance<FsBottomVerCodeDialog>().firstOrNull()?.takeIf { it.phoneHintView != null } }!!
        assertTrue(dialog.phoneHintView.text.contains("138****0001"))
        assertTrue(!page.isFinishing)

        dialog.passwordView.type("123456")
        val again = awaitFor { server.log().filter { it.contains(change) }.getOrNull(before + 1) }!!
        assertTrue(again.contains("verifyCode=123456") && again.contains("verifyType=2"))
        assertTrue(awaitFor { page.isFinishing.takeIf { it } } == true)
    }

    @Test
    fun aChangeTheServerWantsVerifiedByTheLiveCheckIsSentAgainWithTheChecksCertifyId() {
        val change = "/api/v1/app/payment/users/doChangeWithdrawPasswordV5"
        server.answerWith(change, 200, "ok", """{"riskResult":2,"verifyType":1}""")
        val before = server.log().count { it.contains(change) }
        val page = openByRoute<UpdateWithdrawPwdV2Activity>("/account/UpdateWithdrawPwdV2Page") {
            withString("oldPassword", "135790").withString("bizNo", "B1").withInt("verifyType", 0)
        }
        page.binding.pwdLayout.type("246801")
        page.binding.pwdConfirmLayout.type("246801")
        page.binding.completeText.performClick()

        val check = awaitFor { ProgramStart.nextStartedActivity() }!!
        assertEquals(LiveOrRealNameActivity::class.java.name, check.component!!.className)
        shadowOf(page).receiveResult(check, Activity.RESULT_OK, Intent().putExtra("certifyId", "CERT1"))
        val again = awaitFor { server.log().filter { it.contains(change) }.getOrNull(before + 1) }!!
        assertTrue(again.contains("verifyCode=CERT1") && again.contains("verifyType=1"))
    }

    @Test
    fun theResetBridgeOpensTheVerifyWayPickerThenTheResetPageForTheWayChosen() {
        val bridge = openByRoute<ResetWithdrawPwdBridgeActivity>("/account/ResetWithdrawPwdBridgeActivity")
        val picker = ProgramStart.nextStartedActivity()!!
        assertEquals(SelectRealNameVerifyWayActivity::class.java.name, picker.component!!.className)

        // the user verified by bank card
        shadowOf(bridge).receiveResult(picker, Activity.RESULT_OK,
            Intent().putExtra("bizTypeId", RealNameType.BankCard.bizTypeId).putExtra("bankCardVerifyNo", "V1"))

        val reset = ProgramStart.nextStartedActivity()!!
        assertEquals(ResetWithdrawPwdActivity::class.java.name, reset.component!!.className)
        assertEquals(RealNameType.BankCard.bizTypeId, reset.getIntExtra("bizTypeId", 0))
        assertEquals("V1", reset.getStringExtra("bankCardVerifyNo"))
    }

    @Test
    fun theResetBridgeClosesWhenThePickerIsLeft() {
        val bridge = openByRoute<ResetWithdrawPwdBridgeActivity>("/account/ResetWithdrawPwdBridgeActivity")

        shadowOf(bridge).receiveResult(ProgramStart.nextStartedActivity()!!, Activity.RESULT_CANCELED, null)

        assertTrue(bridge.isFinishing)
    }
}
