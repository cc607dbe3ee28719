package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceScreenTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest

/** The old withdraw password check (route /account/VerifyOldWithdrawPwdPage), the first step of changing it. */
@RunWith(RobolectricTestRunner::class)
class VerifyOldWithdrawPwdActivityTest : FinanceScreenTestSupport() {

    @Test
    fun aFullGridSendsOnlyTheSaltedDigestAndAnUnconfirmedPasswordIsClearedForAnotherTry() {
        agreeToThePrivacyPolicy()
        ARouter.getInstance().build("/account/VerifyOldWithdrawPwdPage").navigation()
        val opened = nextStartedActivity()!!
        assertEquals(VerifyOldWithdrawPwdActivity::class.java.name, opened.component!!.className)
        val activity = Robolectric.buildActivity(VerifyOldWithdrawPwdActivity::class.java, opened).setup().get()

        // The grid's hidden input takes the keyboard's digits.
        (activity.binding.pwdLayout.getChildAt(0) as EditText).setText("123456")
        assertTrue(awaitRequest("/api/v1/app/payment/users/doVerifyWithdrawPassword"))

        val digest = MessageDigest.getInstance("MD5").digest("123456du".toByteArray()).joinToString("") { "%02x".format(it) }
        val request = server.log().single { it.contains("doVerifyWithdrawPassword") }
        assertTrue(request.contains("oldPassword=$digest"))
        assertFalse(request.contains("=123456"))
        // The stand-in answers without flg = true, so the page asks again instead of opening the new-password page.
        assertEquals("", activity.binding.pwdLayout.passWord)
        assertEquals(null, nextStartedActivity())
    }
}
