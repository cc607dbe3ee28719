package com.torveria.duapp.modules.du_mall_common.search.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.debug.StandInConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.PrivacyDialogV2
import com.torveria.duapp.common.widget.dutoolbar.DuToolbar
import com.torveria.duapp.libs.seller_homes.SplashActivity
import com.torveria.duapp.modules.du_mall_common.search.vm.UniversalSearchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.net.ServerSocket

/** The search landing page: opened by its route, it asks the server for its first page and shows the answer. */
@RunWith(RobolectricTestRunner::class)
class UniversalSearchActivityTest {

    /** One port for the class: the app's network client keeps the host of its first request. */
    companion object {
        private val port = ServerSocket(0).use { it.localPort }
    }

    private val server = StandInServer().start(port)

    /** Each test has an application of its own; the router keeps its first init in statics, so it starts over. */
    @After
    fun forgetTheRouter() {
        server.stop()
        for (name in arrayOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            val hasInit = Class.forName(name).getDeclaredField("hasInit")
            hasInit.isAccessible = true
            hasInit.setBoolean(null, false)
        }
        val clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
        clear.isAccessible = true
        clear.invoke(null)
    }

    /** The router hands a navigation to its interceptors on a worker thread, then starts the screen on the main thread. */
    private fun nextStartedActivity(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /** A first start shows the privacy dialog; screens open only once it is agreed to. */
    private fun startAndAgreeToThePrivacyPolicy() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialogV2>().single()
            .binding.tvAgreeAndContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        nextStartedActivity()
    }

    private val path = "/api/v1/app/index/ice/flow/product-search/general-adapter"

    /** Opens the landing page the way the app does: through its route, with the stand-in as the server. */
    private fun openTheLandingPage(): UniversalSearchActivity {
        startAndAgreeToThePrivacyPolicy()
        StandInConfig.install(server.baseUrl())
        ARouter.getInstance().build("/product/UniversalSearchResultLandingPage")
            .withString("landTitle", "Running shoes")
            .withString("landScene", "brand_wall")
            .withString("sortType", "1")
            .navigation()
        val intent = nextStartedActivity()!!
        assertEquals(UniversalSearchActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(UniversalSearchActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until [done] holds (the answers come on the network threads), for up to 5 s. */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun theLandingRouteAsksForTheFirstPageWithItsExtrasAndShowsTheAnswer() {
        val activity = openTheLandingPage()
        val answer = ViewModelProvider(activity)[UniversalSearchViewModel::class.java]
        idleUntil { answer.titleAndTabFlow.value.title != null && activity.findViewById<TextView>(R.id.emptyHint)?.isShown == true }
        // The app's toolbar (DuToolbar, from the activities' inflater factory) shows its title in a view of its own.
        val title = activity.findViewById<DuToolbar>(R.id.toolbar)!!.titleView?.text

        val request = server.log().single { it.contains(path) }
        assertTrue(request, request.contains("\"landScene\":\"brand_wall\"") && request.contains("\"sortType\":\"1\""))
        // The stand-in answers with the request's own fields: the page's title comes back in the answer.
        assertEquals("Running shoes", answer.titleAndTabFlow.value.title)
        assertEquals("Running shoes", title.toString())
        // It holds no products: the result page shows its empty state.
        assertEquals(activity.getString(2131756284), activity.findViewById<TextView>(R.id.emptyHint)!!.text.toString())
    }

    @Test
    fun aFailedFirstPageShowsTheNetworkErrorWhoseButtonAsksAgain() {
        server.answerWith(path, 500, "busy")
        val activity = openTheLandingPage()
        idleUntil { activity.findViewById<View>(R.id.networkErrorBt)?.isShown == true }
        assertEquals(1, server.log().count { it.contains(path) })

        activity.findViewById<View>(R.id.networkErrorBt)!!.performClick()
        idleUntil { server.log().count { it.contains(path) } == 2 }

        assertEquals(2, server.log().count { it.contains(path) })
    }
}
