package com.torveria.duapp.common.helper

import app.router.ServiceLocator
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An action that needs a logged-in seller (LoginHelper.loginWithCallback), through the account provider; a
 * guest's login goes through the login service (LoginService.showLogin), which signs the customer-service
 * client (KfUnionService) and the account out and tells the app's processes so.
 */
@RunWith(RobolectricTestRunner::class)
class LoginHelperTest {

    @Before
    fun forgetTheSession() {
        UserSession.instance = null
        LoginHelper.lastLoginTime = 0
    }

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    private fun seller() = UsersModel().apply {
        userId = "1001"
        loginToken = "token-1001"
    }

    @Test
    fun aLoggedInSellersActionRunsAtOnceButARepeatWithinASecondDoesNot() {
        ProgramStart.home()
        ServiceLocator.getAccountService().setUserInfo(seller())
        var runs = 0

        LoginHelper.loginWithCallback(RuntimeEnvironment.getApplication()) { runs++ }
        assertEquals(1, runs)

        LoginHelper.loginWithCallback(RuntimeEnvironment.getApplication()) { runs++ }
        assertEquals(1, runs)
    }

    @Test
    fun aGuestsLoginSignsOutAndTellsTheAppsProcesses() {
        ProgramStart.home()
        LoginHelper.lastLoginTime = 0
        var runs = 0

        LoginHelper.loginWithCallback(RuntimeEnvironment.getApplication()) { runs++ }

        assertEquals(0, runs)
        val notified = shadowOf(RuntimeEnvironment.getApplication().contentResolver).notifiedUris.map { it.uri.toString() }
        assertTrue(notified.toString(), "content://com.torveria.duapp.ipc/notification/logout" in notified)
    }
}
