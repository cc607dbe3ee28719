package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.app.Activity
import android.content.Intent
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceScreenTestSupport
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RouteAuthFaceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bridges that lead to setting the withdraw password: the choice between the face check and real-name
 * authentication by the certify status, and the bridges that hand the check's result on to the password page.
 */
@RunWith(RobolectricTestRunner::class)
class RealNameBridgesTest : FinanceScreenTestSupport() {

    private val certifyStatusPath = "/api/v1/app/user_info/verify/getCertifyStatus"

    private fun assertStarted(type: Class<*>): Intent {
        val next = ProgramStart.nextStartedActivity()!!
        assertEquals(type.name, next.component!!.className)
        return next
    }

    @Test
    fun aCertifiedUserGoesToTheFaceCheck() {
        server.answerWith(certifyStatusPath, 200, "ok", "true")
        openByRoute<LiveOrRealNameActivity>("/account/LiveOrRealNameActivity") { withString("wbCloudSceneType", "S1") }

        assertTrue(awaitRequest(certifyStatusPath) != null)
        assertStarted(RouteAuthFaceActivity::class.java)
    }

    @Test
    fun anUncertifiedUserGoesToRealNameAuthentication() {
        server.answerWith(certifyStatusPath, 200, "ok", "false")
        openByRoute<LiveOrRealNameActivity>("/account/LiveOrRealNameActivity") { withString("wbCloudSceneType", "S1") }

        awaitRequest(certifyStatusPath)
        assertEquals("S1", assertStarted(RealNameAuthenticationActivityV2::class.java).getStringExtra("wbCloudSceneType"))
    }

    @Test
    fun theLiveBridgeHandsTheFaceChecksCertifyIdToThePasswordPage() {
        val bridge = openByRoute<LiveSetTransPwdBridgeActivity>("/account/LiveSetTransPwdBridgeActivity")
        val faceCheck = assertStarted(RouteAuthFaceActivity::class.java)

        shadowOf(bridge).receiveResult(faceCheck, Activity.RESULT_OK, Intent().putExtra("certifyId", "C1"))

        assertEquals("C1", assertStarted(UpdateWithdrawPwdV2Activity::class.java).getStringExtra("bizNo"))
    }

    @Test
    fun theRealNameBridgePassesItsExtrasOnAndHandsTheBizNoToThePasswordPage() {
        val bridge = openByRoute<RealNameSetTransPwdBridgeActivity>("/account/RealNameSetTransPwdBridgeActivity") {
            withString("title", "T").withString("aliPayTypeId", "3").withString("wbCloudSceneType", "S1")
        }
        val realName = assertStarted(RealNameAuthenticationActivityV2::class.java)
        assertEquals("3", realName.getStringExtra("aliPayTypeId"))
        assertEquals("S1", realName.getStringExtra("wbCloudSceneType"))

        shadowOf(bridge).receiveResult(realName, Activity.RESULT_OK, Intent().putExtra("bizNo", "B1"))

        assertEquals("B1", assertStarted(UpdateWithdrawPwdV2Activity::class.java).getStringExtra("bizNo"))
    }

    @Test
    fun theRealNameBridgeClosesWhenAuthenticationIsLeft() {
        val bridge = openByRoute<RealNameSetTransPwdBridgeActivity>("/account/RealNameSetTransPwdBridgeActivity")

        shadowOf(bridge).receiveResult(assertStarted(RealNameAuthenticationActivityV2::class.java), Activity.RESULT_CANCELED, null)

        assertTrue(bridge.isFinishing)
    }
}
