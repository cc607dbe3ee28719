package com.torveria.duapp.common.base.delegate.service

import app.router.ServiceLocator
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.router.service.account.IAccountService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account provider that "/accountApi/service" hands out: logging a user in and out. */
@RunWith(RobolectricTestRunner::class)
class AccountServiceTest {

    @Before
    fun forgetTheSession() {
        UserSession.instance = null
    }

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    private fun seller(id: String) = UsersModel().apply {
        userId = id
        userName = "Seller $id"
        loginToken = "token-$id"
    }

    @Test
    fun loggingInStoresTheUserAndTellsTheWaitingListenerOnceThenLogoutForgetsIt() {
        ProgramStart.home()
        val account = ServiceLocator.getAccountService()
        var successes = 0
        account.addLoginListener(object : IAccountService.LoginStateListener {
            override fun onLoginSuccess() { successes++ }
            override fun onLogout() {}
        })

        account.setUserInfo(seller("1001"))

        assertTrue(account.isLogin)
        assertEquals("token-1001", account.token)
        assertEquals("Seller 1001", account.name)
        assertTrue(account.isSameAccount("1001"))
        assertFalse(account.isSameAccount("1002"))
        assertFalse(account.isSameAccount(""))
        assertEquals(1, successes)
        assertNull(account.loginStateListener)

        account.logout()
        UserSession.instance = null

        assertFalse(account.isLogin)
        assertFalse(account.isSameAccount("1001"))
    }
}
