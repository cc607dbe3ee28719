package com.torveria.duapp.modules.router

import android.os.Looper
import app.router.ServiceLocator
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login module's provider, as the Hawk login channel asks it: the account's state, and a login event on request. */
@RunWith(RobolectricTestRunner::class)
class LoginModuleServiceTest {

    @After
    fun forgetTheRouter() {
        UserSession.instance = null
        ProgramStart.forgetTheRouter()
    }

    @Test
    fun theStatusRequestAnswersACancelledLoginSignedOutAndTheSellerSignedIn() {
        ProgramStart.home()
        val login = ServiceLocator.getLoginModuleService()

        assertFalse(login.isLoggedIn())
        login.requestLoginStatus()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, login.getLoginEvents().value!!.type)

        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001" })
        assertTrue(login.isLoggedIn())
        assertEquals("token-1001", login.getAccessToken())
        login.requestLoginStatus()
        shadowOf(Looper.getMainLooper()).idle()
        val event = login.getLoginEvents().value!!
        assertEquals(2, event.type)
        assertEquals("1001", event.user!!.userId)
    }
}
