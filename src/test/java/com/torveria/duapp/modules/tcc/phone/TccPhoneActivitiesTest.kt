package com.torveria.duapp.modules.tcc.phone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The merchant account's phone screens: a new number gets a code, and the code confirms it. */
@RunWith(RobolectricTestRunner::class)
class TccPhoneActivitiesTest {
    private lateinit var server: StandInServer

    @Before
    fun startTheProgram() {
        ProgramStart.home()
        server = ProgramStart.standIn()
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    private fun requestsSince(before: Int, path: String): List<String> {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            val found = server.log().drop(before).filter { it.contains(path) }
            if (found.isNotEmpty()) {
                Thread.sleep(200)
                shadowOf(Looper.getMainLooper()).idle()
                return found
            }
            Thread.sleep(100)
        }
        return emptyList()
    }

    private fun waitUntilFinishing(page: Activity) {
        for (i in 0 until 150) {
            if (page.isFinishing) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aNewNumberGetsACodeWhichConfirmsItAndClosesBothPages() {
        // Both requests answer success with no data, as the server does.
        server.answerWith("/api/v1/app/merchant-biz/v1/ice/merchant/personalMobile", 200, "ok")
        server.answerWith("/api/v1/app/merchant-biz/v1/ice/merchant/personalMessage", 200, "ok")
        ARouter.getInstance().build("/account/TccUpdateMobileActivity").navigation()
        val numberPage = ProgramStart.open(TccUpdateMobileActivity::class.java, ProgramStart.nextStartedActivity()!!)
        val form = numberPage.binding!!

        form.etPhoneNumber.setText("1381234")
        assertFalse(form.btnSure.isEnabled)
        form.etPhoneNumber.setText("13812345678")
        assertEquals("138 1234 5678", form.etPhoneNumber.text.toString())
        assertTrue(form.btnSure.isEnabled)
        var before = server.log().size
        form.btnSure.performClick()

        assertTrue(requestsSince(before, "personalMessage").single().contains("\"mobile\":\"13812345678\""))
        val codeIntent = shadowOf(numberPage).nextStartedActivityForResult
        assertEquals(TccUpdateMobileVerCodeActivity::class.java.name, codeIntent.intent.component!!.className)
        assertEquals(100, codeIntent.requestCode)

        val codePage = ProgramStart.open(TccUpdateMobileVerCodeActivity::class.java, codeIntent.intent)
        before = server.log().size
        codePage.binding!!.codeEditText.setText("2468")
        val verify = requestsSince(before, "personalMobile").single()
        assertTrue(verify, verify.contains("\"mobile\":\"13812345678\"") && verify.contains("\"message\":\"2468\""))
        waitUntilFinishing(codePage)
        assertEquals(Activity.RESULT_OK, shadowOf(codePage).resultCode)

        shadowOf(numberPage).receiveResult(codeIntent.intent, Activity.RESULT_OK, Intent())
        assertTrue(numberPage.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(numberPage).resultCode)
    }

    @Test
    fun theApplyCheckSendsACodeOnOpeningAndAWrongCodeKeepsThePageOpen() {
        server.answerWith("/api/v1/app/merchant-biz/v1/ice/merchant/doMessagePass", 400, "wrong code")
        var before = server.log().size
        ARouter.getInstance().build("/account/TccBeforeApplyVerCodeActivity").navigation()
        val page = ProgramStart.open(TccBeforeApplyVerCodeActivity::class.java, ProgramStart.nextStartedActivity()!!)
        assertEquals(1, requestsSince(before, "/ice/merchant/doMessageCode").size)

        before = server.log().size
        page.binding!!.codeEditText.setText("1357")

        assertTrue(requestsSince(before, "doMessagePass").single().contains("\"code\":\"1357\""))
        assertFalse(page.isFinishing)
    }

    @Test
    fun aDigitCorrectedInTheMiddleOfTheNumberLandsWhereItWasTyped() {
        ARouter.getInstance().build("/account/TccUpdateMobileActivity").navigation()
        val numberPage = ProgramStart.open(TccUpdateMobileActivity::class.java, ProgramStart.nextStartedActivity()!!)
        val field = numberPage.binding!!.etPhoneNumber
        field.setText("13812345678")

        // The cursor after the fourth digit ("138 1|234 5678"): a backspace, then the right digit.
        field.setSelection(5)
        field.text!!.delete(4, 5)
        field.text!!.insert(field.selectionEnd, "9")

        assertEquals("138 9234 5678", field.text.toString())
    }
}
