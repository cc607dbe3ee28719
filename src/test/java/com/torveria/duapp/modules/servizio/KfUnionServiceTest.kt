package com.torveria.duapp.modules.servizio

import android.net.Uri
import app.router.ServiceLocator
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.router.model.KfChatOption
import com.torveria.duapp.modules.web.ui.BrowserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The customer-service provider (/servizio/service): a chat opens the chat page in the app's browser. */
@RunWith(RobolectricTestRunner::class)
class KfUnionServiceTest {

    @After
    fun forgetTheRouter() {
        UserSession.instance = null
        ProgramStart.forgetTheRouter()
    }

    private fun homeWithoutItsLoginStart() = ProgramStart.home().also {
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    @Test
    fun aSellersChatOpensTheChatPageWithTheirIdAndToken() {
        val home = homeWithoutItsLoginStart()
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply {
            userId = "1001"
            loginToken = "token-1001"
        })

        ServiceLocator.getServizioService().startChat(home, KfChatOption())

        val intent = ProgramStart.nextStartedActivity()!!
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        val url = intent.getStringExtra("loadUrl")!!
        assertTrue(url, url.contains("/h5?") && url.contains("userId=1001") && url.contains("token=token-1001"))
    }

    @Test
    fun aGuestsChatOpensNothing() {
        val home = homeWithoutItsLoginStart()

        ServiceLocator.getServizioService().startChat(home, KfChatOption())

        assertNull(ProgramStart.nextStartedActivity())
    }

    @Test
    fun anAvatarAddressWithItsOwnQueryReachesTheChatPageWhole() {
        val home = homeWithoutItsLoginStart()
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply {
            userId = "1001"
            loginToken = "token-1001"
            icon = "https://img.example/1001.png?w=80&h=80"
        })

        ServiceLocator.getServizioService().startChat(home, KfChatOption())

        val url = Uri.parse(ProgramStart.nextStartedActivity()!!.getStringExtra("loadUrl")!!)
        assertEquals("https://img.example/1001.png?w=80&h=80", url.getQueryParameter("avatar"))
        assertEquals("token-1001", url.getQueryParameter("token"))
    }
}
