package com.torveria.duapp.libs.seller_rn.customerservice

import android.content.Intent
import android.os.Looper
import app.router.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.react.bridge.CatalystInstanceImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.rn.MiniApi
import com.torveria.duapp.libs.seller_rn.dubridge.DuSellerBridgeModule
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The customer-service chat page: a route to the chat mini opens it, once the session list holds the IM core, for the
 * signed-in seller (a request made before that waits for it); it hosts the chat mini and closes when the seller changes or the intent breaks its rules.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceActivityTest {

    @Before
    fun forgetTheSession() {
        UserSession.instance = null
    }

    @After
    fun forget() {
        ServiceLocator.getAccountService().logout()
        UserSession.instance = null
        ProgramStart.forgetTheRouter()
        CustomerServiceBroker.currentEndpoint = null
        CustomerServiceBroker.endpoints.clear()
    }

    /** Home for a signed-in seller. */
    private fun sellerHome() {
        ProgramStart.home()
        ProgramStart.nextStartedActivity()
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply {
            userId = "1001"
            userName = "Seller 1001"
            loginToken = "token-1001"
            merchantId = 77
        })
    }

    /** The session list mini takes the IM core, as the list registers it. */
    private fun listTakesTheCore(): ReactApplicationContext {
        val list = ReactApplicationContext(RuntimeEnvironment.getApplication())
        list.initializeWithInstance(CatalystInstanceImpl())
        list.hostMiniId = "DuCustomerServiceSessionListRN"
        val bridge = MiniApi.config.reactPackage!!.createNativeModules(list).filterIsInstance<DuSellerBridgeModule>().single()
        bridge.registerCustomerServiceIMCore { }
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    private fun sellerWithTheCore(): ReactApplicationContext {
        sellerHome()
        return listTakesTheCore()
    }

    private fun openTheChat() = ARouter.getInstance().build("/mini/open").withString("miniId", "DuCustomerServiceChatPageRN")
        .withString("options", """{"params":{"userId":"buyer-9"}}""").navigation()

    private fun chatIntent(user: String = "1001", params: String = """{"userId":"buyer-9"}""") =
        Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity::class.java)
            .putExtra("customerServiceParams", params)
            .putExtra("customerServiceAccountUser", user)
            .putExtra("customerServiceAccountMerchant", "77")

    @Test
    fun theChatRouteOpensThePageForTheSellerAndAnotherSellerClosesIt() {
        val list = sellerWithTheCore()

        openTheChat()
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(CustomerServiceActivity::class.java.name, opened.component!!.className)
        assertEquals("1001", opened.getStringExtra("customerServiceAccountUser"))

        val controller = Robolectric.buildActivity(CustomerServiceActivity::class.java, opened).setup()
        val page = controller.get()
        assertFalse(page.isFinishing)
        val option = page.mainFragment!!.miniOption
        assertEquals("DuCustomerServiceChatPageRN", option.miniId)
        assertEquals("DuChartPage", option.page)
        assertEquals("buyer-9", JSONObject(option.paramsStr!!).getJSONObject("params").getString("userId"))

        controller.pause()
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply {
            userId = "2002"
            loginToken = "token-2002"
            merchantId = 88
        })
        controller.resume()
        assertTrue(page.isFinishing)
        assertTrue(list.hasActiveCatalystInstance())
    }

    @Test
    fun aChatAskedForBeforeTheListHoldsTheCoreWaitsAndOpensOnceItDoes() {
        sellerHome()
        val pending = Class.forName("com.torveria.duapp.libs.seller_homes.customerservice.CustomerServiceNavigator").getField("pending")

        openTheChat()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (pending.get(null) != null) break
            Thread.sleep(100)
        }
        assertTrue(pending.get(null) != null)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        listTakesTheCore()
        assertEquals(CustomerServiceActivity::class.java.name, ProgramStart.nextStartedActivity()!!.component!!.className)
        assertEquals(null, pending.get(null))
    }

    @Test
    fun anIntentOfAnotherSellerAnUnlistedPageOrABadContractClosesThePage() {
        sellerWithTheCore()

        for (intent in listOf(
            chatIntent(user = "2002"),
            chatIntent(params = """{"customerServicePage":"SettingsPage"}"""),
            chatIntent(params = """{"contractModel":"4"}"""),
        )) {
            assertTrue(Robolectric.buildActivity(CustomerServiceActivity::class.java, intent).setup().get().isFinishing)
        }
        assertFalse(Robolectric.buildActivity(CustomerServiceActivity::class.java, chatIntent(params = """{"contractModel":"2"}""")).setup().get().isFinishing)
    }
}
