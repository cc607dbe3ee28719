package com.torveria.duapp.libs.seller_homes.home

import android.os.Looper
import app.router.ServiceLocator
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.libs.seller_homes.LoginActivity
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_homes.common.helper.SwitchAccountHelper
import com.torveria.duapp.libs.seller_homes.http.HomeFacade
import com.torveria.duapp.libs.seller_homes.http.HomeService
import com.torveria.duapp.modules.web.handlers.defaults.NetLogoutHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home page of a signed-in seller and the events it answers: a web page's logout signs the seller out and opens the login page. */
@RunWith(RobolectricTestRunner::class)
class HomeSellerEventsTest {

    @After
    fun forget() {
        ServiceLocator.getAccountService().logout()
        UserSession.instance = null
        ProgramStart.forgetTheRouter()
    }

    private val switchAccount = "/api/v1/app/biz/v1/account/switchAccount"

    /** The program's start as a guest (home sends to login), then a seller signed in through the account switch. */
    private fun sellerHome(): HomeActivity {
        val home = ProgramStart.home() as HomeActivity
        ProgramStart.nextStartedActivity()
        ProgramStart.standIn().answerWith(switchAccount, 200, "ok",
            """{"resultType":2,"tipMsg":"switched","switchAccount":{"accessToken":"token-1001","userId":1001,"typeId":3,"merchantId":77,"name":"Shop 1001"}}""")
        // HomeFacade makes its service once a process: an earlier test of the run may have made it before the stand-in
        // was set, where the program's own process makes it on its first request
        val lazy = HomeFacade::class.java.getDeclaredField("serviceApi\$delegate").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, ApiFacade.getApi(HomeService::class.java))
        SwitchAccountHelper(home).switchAccount(1, "acc-1001", null, {}, {})
        waitFor { ServiceLocator.getAccountService().isUserLogin }
        return home
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun aWebPagesLogoutSignsTheSellerOutAndOpensTheLoginPage() {
        val home = sellerHome()
        val server = ProgramStart.standIn()
        server.answerWith(switchAccount, 200, "ok", """{"resultType":1}""")

        NetLogoutHandler().handleRequest(home, mutableMapOf())
        waitFor { home.isFinishing }

        assertTrue(server.log().any { it.contains("/account/switchAccount") && it.contains("token-1001") })
        assertFalse(ServiceLocator.getAccountService().isUserLogin)
        assertTrue(home.isFinishing)
        assertEquals(LoginActivity::class.java.name, ProgramStart.nextStartedActivity()!!.component!!.className)
    }
}
