package com.torveria.duapp.libs.seller_homes.home

import android.os.Looper
import app.router.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.LoginActivity
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The home page (/sellerHome/HomePage) of a seller who has logged in. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Before
    fun forgetTheSession() {
        UserSession.instance = null
    }

    @After
    fun forget() {
        // the account outlives the test's application: a seller left logged in would open the next test's home as his
        ServiceLocator.getAccountService().logout()
        UserSession.instance = null
        ProgramStart.forgetTheRouter()
    }

    private fun served(server: StandInServer, part: String): String? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            server.log().firstOrNull { it.contains(part) }?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun aSellerWhoHasLoggedInGetsAHomeThatAsksTheServerForItsTabs() {
        // before the start: the launch builds the request clients on the hosts it points at
        val server = ProgramStart.standIn()
        ProgramStart.home()
        assertEquals(LoginActivity::class.java.name, ProgramStart.nextStartedActivity()!!.component!!.className)
        assertEquals(null, served(server, "/getBottomNavigate"))

        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply {
            userId = "1001"
            userName = "Seller 1001"
            loginToken = "token-1001"
            typeId = 1
        })
        ARouter.getInstance().build("/sellerHome/HomePage").navigation()
        val home = ProgramStart.open(ProgramStart.nextStartedActivity()!!)

        assertEquals(HomeActivity::class.java, home.javaClass)
        assertTrue(served(server, "POST /api/v1/app/biz/home/getBottomNavigate") != null)
    }
}
