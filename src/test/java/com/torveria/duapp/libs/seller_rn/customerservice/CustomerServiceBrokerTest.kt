package com.torveria.duapp.libs.seller_rn.customerservice

import android.os.Looper
import app.router.ServiceLocator
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.CatalystInstanceImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_rn.dubridge.DuSellerBridgeModule
import com.torveria.duapp.modules.rn.MiniApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The customer-service IM core that the seller bridge lends to one mini runtime: the session list of the logged-in seller. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceBrokerTest {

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
        CustomerServiceBroker.currentEndpoint = null
        CustomerServiceBroker.endpoints.clear()
    }

    /** The seller bridge of a mini runtime, bound to its bridge as the React host binds each runtime. */
    private fun runtimeOf(miniId: String): DuSellerBridgeModule {
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        context.initializeWithInstance(CatalystInstanceImpl())
        context.hostMiniId = miniId
        return MiniApi.config.reactPackage!!.createNativeModules(context).filterIsInstance<DuSellerBridgeModule>().single()
    }

    private fun answer(call: (Callback) -> Unit): Array<out Any?> {
        var args: Array<out Any?>? = null
        call(Callback { args = it })
        shadowOf(Looper.getMainLooper()).idle()
        return args!!
    }

    @Test
    fun theSellersSessionListHoldsTheCoreAndAnotherMiniIsRefused() {
        ProgramStart.home()
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply {
            userId = "1001"
            userName = "Seller 1001"
            loginToken = "token-1001"
            merchantId = 77
        })
        val list = runtimeOf("DuCustomerServiceSessionListRN")
        val other = runtimeOf("DuBusinessMerchantRN")

        val refused = answer { other.registerCustomerServiceIMCore(it) }
        assertEquals("列表账号尚未就绪", (refused[0] as ReadableMap).getString("message"))
        assertEquals(false, (answer { other.isCustomerServiceIMCoreReady(it) }[1] as ReadableMap).getBoolean("ready"))

        val owned = answer { list.registerCustomerServiceIMCore(it) }
        assertEquals(true, (owned[1] as ReadableMap).getBoolean("ready"))
        assertEquals(true, (answer { other.isCustomerServiceIMCoreReady(it) }[1] as ReadableMap).getBoolean("ready"))
    }
}
