package com.torveria.duapp.libs.seller_rn.dubridge

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.router.ServiceLocator
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.torveria.duapp.common.base.delegate.tasks.net.RestClientInitTask
import com.torveria.duapp.libs.seller_common.dialog.CommonDialogFragment
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.rn.MiniApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The MiniBBridge module that the React package hands the mini pages: their requests and the pop-up pre-check. */
@RunWith(RobolectricTestRunner::class)
class MiniBBridgeModuleTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    private lateinit var context: ReactApplicationContext
    private lateinit var server: StandInServer

    private fun bridge(): MiniBBridgeModule {
        val home = ProgramStart.home()
        server = ProgramStart.standIn()
        val app = RuntimeEnvironment.getApplication()
        // the launch builds the request clients once a process, and the run's process has hosted other tests' apps
        RestClientInitTask(app, "TASK_RESTCLIENT", false).onTaskRun(app.packageName)
        ServiceLocator.getReactNativeService().initReactNative(app)
        context = ReactApplicationContext(app)
        context.onHostResume(home)
        return MiniApi.config.reactPackage!!.createNativeModules(context).filterIsInstance<MiniBBridgeModule>().single()
    }

    private fun served(part: String): String? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            server.log().firstOrNull { it.contains(part) }?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun aPageRequestReachesTheServerWithThePagesParameters() {
        val bridge = bridge()

        bridge.requestNetwork("GET", "api/v1/app/merchant/order/detail", JavaOnlyMap.of("orderNo", "SO-2041"), JavaOnlyMap(), "",
            Callback { }, JavaOnlyMap())

        assertTrue(served("GET /api/v1/app/merchant/order/detail?orderNo=SO-2041") != null)
    }

    @Test
    fun thePopUpPreCheckAsksTheServerForThePagesPopUpAndShowsNoneWhenNoneIsDue() {
        val bridge = bridge()

        bridge.showAlertPreCheck("/order/list")

        val request = served("/popup/queryPopup")!!
        assertTrue(request, request.startsWith("POST ") && request.contains("\"touchPageUrl\":\"/order/list\""))
        val page = context.currentActivity as AppCompatActivity
        assertEquals(null, page.supportFragmentManager.findFragmentByTag("queryPop"))
    }

    @Test
    fun aDuePopUpShowsAndItsMainButtonOpensItsUrl() {
        val bridge = bridge()
        server.answerWith("/api/v1/app/biz/v2/sgr/merchantApp/popup/queryPopup", 200, "ok",
            """{"popupId":"p-7","deliveryId":"d-7","styleType":"NOTICE","reachConfigExtendDto":{"title":"New rules",""" +
                """"content":"Read them","mainBtnText":"Read","mainBtnActionType":"URL","mainBtnActionUrl":"https://m.example/rules"}}""")

        bridge.showAlertPreCheck("/order/list")

        val page = context.currentActivity as AppCompatActivity
        var popUp: CommonDialogFragment? = null
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            popUp = page.supportFragmentManager.findFragmentByTag("queryPop") as CommonDialogFragment?
            if (popUp?.view != null) break
            Thread.sleep(50)
        }
        assertEquals("New rules", popUp!!.binding!!.title.text.toString())
        // the screens the start opened on its own (the login page) go first
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue

        popUp.binding!!.btnConfirm.performClick()

        assertTrue(served("/popup/clickPopup")!!.contains("URL_JUMP"))
        val opened = ProgramStart.nextStartedActivity()!!
        assertTrue(opened.toString() + opened.extras, opened.extras.toString().contains("https://m.example/rules"))
    }
}
