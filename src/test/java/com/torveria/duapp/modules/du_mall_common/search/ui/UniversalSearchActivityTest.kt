package com.torveria.duapp.modules.du_mall_common.search.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import api.model.RestClient
import app.debug.StandInConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.dutoolbar.DuToolbar
import com.torveria.duapp.libs.seller_homes.LoginActivity
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.du_mall_common.search.vm.UniversalSearchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.net.ServerSocket

/** The search landing page: opened by its route, it asks the server for its first page and shows the answer. */
@RunWith(RobolectricTestRunner::class)
class UniversalSearchActivityTest {

    /** One port for the class: the search facade keeps the api (and the host) of its first request for the process. */
    companion object {
        private val port = ServerSocket(0).use { it.localPort }
    }

    private val server = StandInServer().start(port)
    private val path = "/api/v1/app/index/ice/flow/product-search/general-adapter"

    @After
    fun forgetTheRouter() {
        server.stop()
        ProgramStart.forgetTheRouter()
    }

    /** Opens the landing page the way the app does: through its route, from the home page, with the stand-in as the server. */
    private fun openTheLandingPage(): UniversalSearchActivity {
        ProgramStart.home()
        // RestClient keeps its Retrofits (and their host) for the process: this test's are built for its stand-in.
        RestClient.instance = null
        StandInConfig.install(server.baseUrl())
        ARouter.getInstance().build("/product/UniversalSearchResultLandingPage")
            .withString("landTitle", "Running shoes")
            .withString("landScene", "brand_wall")
            .withString("sortType", "1")
            .navigation()
        // No user is logged in: the home page has sent the user to the login page before the route ran.
        var intent = ProgramStart.nextStartedActivity()!!
        if (intent.component!!.className == LoginActivity::class.java.name) intent = ProgramStart.nextStartedActivity()!!
        assertEquals(UniversalSearchActivity::class.java.name, intent.component!!.className)
        return ProgramStart.open(UniversalSearchActivity::class.java, intent)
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

        val request = server.log().single { it.contains(path) }
        assertTrue(request, request.contains("\"landScene\":\"brand_wall\"") && request.contains("\"sortType\":\"1\""))
        // The stand-in answers with the request's own fields: the page's title comes back in the answer,
        // and the app's toolbar (DuToolbar, from the activities' inflater factory) shows it in a view of its own.
        assertEquals("Running shoes", answer.titleAndTabFlow.value.title)
        assertEquals("Running shoes", activity.findViewById<DuToolbar>(R.id.toolbar)!!.titleView?.text.toString())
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
