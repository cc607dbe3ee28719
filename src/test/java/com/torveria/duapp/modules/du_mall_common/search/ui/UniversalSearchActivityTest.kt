package com.torveria.duapp.modules.du_mall_common.search.ui

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.dutoolbar.DuToolbar
import com.torveria.duapp.libs.seller_homes.LoginActivity
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.du_mall_common.filter.label.LabelFilterItemView
import com.torveria.duapp.modules.du_mall_common.search.vm.UniversalSearchViewModel
import java.time.Duration
import org.junit.After
import org.junit.FixMethodOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/**
 * The search landing page: opened by its route, it asks the server for its first page and shows the answer.
 * The run's one stand-in keeps the failure answer that the last test sets for the page's path: names in order.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class UniversalSearchActivityTest {

    private lateinit var server: StandInServer
    private val path = "/api/v1/app/index/ice/flow/product-search/general-adapter"

    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    /** Opens the landing page the way the app does: through its route, from the home page, with the stand-in as the server. */
    private fun openTheLandingPage(): UniversalSearchActivity {
        ProgramStart.home()
        server = ProgramStart.standIn()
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

    /** Runs the main looper until [done] holds (the answers come on the network threads), for up to 15 s. */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun aRoutedSortThatNoTabOffersOpensThePageOnTheServersFirstTab() {
        // the routed sort (1) is none of the server's tabs
        ProgramStart.standIn().answerWith(path, 200, "ok",
            """{"landTitle":"Running shoes","landTab":{"sortView":[{"funcType":"0","sortName":"Newest","sortType":"4"}]}}""")
        val activity = openTheLandingPage()
        val tabs = activity.findViewById<View>(R.id.searchFilterView)!!
        idleUntil { allViewsIn(tabs).any { it is TextView && it.text.toString() == "Newest" && it.isShown } }

        assertTrue(allViewsIn(tabs).any { it is TextView && it.text.toString() == "Newest" && it.isShown })
    }

    @Test
    fun aTapOnTheServersPriceTabAsksForTheListSortedByPriceAscending() {
        // the server gives the page its sort tabs: the routed sort (1) and a price sort
        ProgramStart.standIn().answerWith(path, 200, "ok",
            """{"landTitle":"Running shoes","landTab":{"sortView":[{"funcType":"0","sortName":"Best","sortType":"1"},
               {"funcType":"1","sortName":"Price","sortType":"2","sortModeUp":0,"sortModeDown":1}]}}""")
        val activity = openTheLandingPage()
        val tabs = activity.findViewById<View>(R.id.searchFilterView)!!
        var price: TextView? = null
        idleUntil {
            price = allViewsIn(tabs).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Price" }
            price?.isShown == true
        }
        val before = server.log().count { it.contains(path) }
        // the tabs take no tap within 500 ms of the clock's start (a device is up far longer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        (price!!.parent as View).performClick()
        idleUntil { server.log().count { it.contains(path) } > before }
        val sorted = server.log().last { it.contains(path) }
        // the answer's tabs start descending: the first tap sorts ascending
        assertTrue(sorted, sorted.contains("\"sortType\":\"2\"") && sorted.contains("\"sortMode\":0"))
    }

    @Test
    fun theResultPageAsksForItsFiltersAndCountAndShowsTheAnswersLabelRow() {
        val screen = "/api/v1/app/search/ice/screen/general-adapter"
        ProgramStart.standIn().answerWith(screen, 200, "ok",
            """{"screenTabs":[{"key":"brand","title":"Brand","entries":[{"name":"Nike","value":"1"}]}]}""")
        val activity = openTheLandingPage()
        val labels = activity.findViewById<View>(R.id.filterLabel)!!
        idleUntil { labels.isShown && allViewsIn(labels).filterIsInstance<TextView>().any { it.text.toString() == "Brand" } }

        assertTrue(allViewsIn(labels).filterIsInstance<TextView>().map { it.text.toString() }.toString(),
            labels.isShown && allViewsIn(labels).filterIsInstance<TextView>().any { it.text.toString() == "Brand" })
        val asked = server.log().last { it.contains(screen) }
        assertTrue(asked, asked.contains("\"landScene\":\"brand_wall\""))
        assertTrue(server.log().toString(), server.log().any { it.contains("$screen/count") })
        // the label sits on the filter chip's light plate (the drawable 0x7f080101 that LabelFilterItemView names: pinned)
        val plate = allViewsIn(labels).filterIsInstance<LabelFilterItemView>().first().background
        assertTrue(plate.toString(), plate is GradientDrawable && plate.color?.defaultColor == 0xFFF5F5F9.toInt())
    }

    private fun allViewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViewsIn(view.getChildAt(it)) } else emptyList()

    @Test
    fun theLandingRouteAsksForTheFirstPageWithItsExtrasAndShowsTheAnswer() {
        val activity = openTheLandingPage()
        val answer = ViewModelProvider(activity)[UniversalSearchViewModel::class.java]
        idleUntil { answer.titleAndTabFlow.value.title != null && activity.findViewById<TextView>(R.id.emptyHint)?.isShown == true }

        val request = server.log().last { it.contains(path) }
        assertTrue(request, request.contains("\"landScene\":\"brand_wall\"") && request.contains("\"sortType\":\"1\""))
        // The stand-in answers with the request's own fields: the page's title comes back in the answer,
        // and the app's toolbar (DuToolbar, from the activities' inflater factory) shows it in a view of its own.
        assertEquals("Running shoes", answer.titleAndTabFlow.value.title)
        assertEquals("Running shoes", activity.findViewById<DuToolbar>(R.id.toolbar)!!.titleView?.text.toString())
        // It holds no products: the result page shows its empty state.
        assertEquals(activity.getString(2131756284), activity.findViewById<TextView>(R.id.emptyHint)!!.text.toString())
    }

    @Test
    fun whenTheFirstPageFailsTheNetworkErrorsButtonAsksAgain() {
        ProgramStart.standIn().answerWith(path, 500, "busy")
        val before = ProgramStart.standIn().log().count { it.contains(path) }
        val activity = openTheLandingPage()
        idleUntil { activity.findViewById<View>(R.id.networkErrorBt)?.isShown == true }
        assertEquals(before + 1, server.log().count { it.contains(path) })

        activity.findViewById<View>(R.id.networkErrorBt)!!.performClick()
        idleUntil { server.log().count { it.contains(path) } == before + 2 }

        assertEquals(before + 2, server.log().count { it.contains(path) })
    }

    @Test
    fun theFilterTabOpensTheMenuWithTheAnswersGroupsAndItsConfirmAsksForTheListWithThePickedEntry() {
        ProgramStart.standIn().answerWith(path, 200, "ok",
            """{"landTitle":"Running shoes","landTab":{"sortView":[{"funcType":"0","sortName":"Best","sortType":"1"},{"funcType":"3","sortName":"Filter"}]}}""")
        ProgramStart.standIn().answerWith("/api/v1/app/search/ice/screen/general-adapter", 200, "ok",
            """{"screenViews":[{"key":"brand","title":"Brand","entries":[{"name":"Nike","value":"1"}]}]}""")
        val activity = openTheLandingPage()
        val tabs = activity.findViewById<View>(R.id.searchFilterView)!!
        var filter: TextView? = null
        idleUntil {
            filter = allViewsIn(tabs).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Filter" }
            filter?.isShown == true
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (filter!!.parent as View).performClick()
        var menu: View? = null
        idleUntil {
            menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView
            menu != null && allViewsIn(menu!!).any { it is TextView && it.text.toString() == "Brand" && it.isShown }
        }
        // the group opens folded: its header unfolds it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (allViewsIn(menu!!).first { it is TextView && it.text.toString() == "Brand" }.parent as View).performClick()
        idleUntil { allViewsIn(menu!!).any { it is TextView && it.text.toString() == "Nike" && it.isShown } }
        val nike = allViewsIn(menu!!).first { it is TextView && it.text.toString() == "Nike" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        nike.performClick()
        val before = server.log().count { it.contains(path) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the menu's confirm (its count button) asks for the list with the picked entry
        allViewsIn(menu!!).first { it is TextView && it.text.toString() == activity.getString(2131756241) }.performClick()
        idleUntil { server.log().count { it.contains(path) } > before }
        val asked = server.log().last { it.contains(path) }
        assertTrue(asked, server.log().count { it.contains(path) } > before && asked.contains("\"filterData\":{\"brand\":\"1\"}"))
    }
}
