package com.torveria.duapp.libs.seller_homes.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.router.ServiceLocator
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_homes.common.helper.SwitchAccountHelper
import com.torveria.duapp.libs.seller_homes.common.notification.PrivacyLetterManager
import com.torveria.duapp.libs.seller_homes.http.HomeFacade
import com.torveria.duapp.libs.seller_homes.http.HomeService
import com.torveria.duapp.libs.seller_rn.dubridge.DuSellerBridgeModule
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import standin.server.StandInServer

/**
 * The home page (/sellerHome/HomePage) once a seller is signed in, here through the account switch that a push for
 * another account offers: the server's tab list makes the bar, a tab opens its page, and the seller's important messages
 * are polled and shown as a letter; the mini pages switch and hide the bar through the seller bridge.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val bottomNavigate = "/api/v1/app/biz/home/getBottomNavigate"
    private val importMessage = "/api/v1/app/biz/v2/sgr/merchantApp/appMessageQueryApi/queryImportMessage"
    private val switchAccount = "/api/v1/app/biz/v1/account/switchAccount"
    private val switched = """{"resultType":2,"tipMsg":"switched","switchAccount":{"accessToken":"token-2002","userId":2002,"typeId":3,"name":"Shop 2002"}}"""

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    /** Starts the program as a guest (the home page sends to login) and sets the stand-in's answers. */
    private fun guestHome(answers: StandInServer.() -> Unit): HomeActivity {
        val home = ProgramStart.home() as HomeActivity
        ProgramStart.nextStartedActivity()
        ProgramStart.standIn().answers()
        // HomeFacade makes its service once a process: in this run an earlier test may have made it before the stand-in
        // was set, where the program's own process makes it on its first request
        val lazy = HomeFacade::class.java.getDeclaredField("serviceApi\$delegate").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, ApiFacade.getApi(HomeService::class.java))
        return home
    }

    private fun switchAndWait(home: HomeActivity, done: () -> Boolean) {
        SwitchAccountHelper(home).switchAccount(1, "acc-2002", "token-1001", {}, {})
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(100)
        }
    }

    private fun tabNames(home: HomeActivity) =
        (0 until home.tabLayout!!.childCount).map { (home.tabLayout!!.getChildAt(it) as HomeTabView).binding.tvName.text.toString() }

    @Test
    fun aSwitchedSellerGetsTheServersTabsAndATabOpensItsPage() {
        val home = guestHome {
            answerWith(switchAccount, 200, "ok", switched)
            answerWith(bottomNavigate, 200, "ok", """{"navigateItems":[
                {"key":"homepage","name":"Desk","targetUrl":"https://m.seller-app.example/router/mini/createMiniViewController?miniId=DuBusinessMerchantRN&page=HomePage"},
                {"key":"my","name":"Mine","targetUrl":"https://m.seller-app.example/router/mini/createMiniViewController?miniId=DuBusinessMerchantRN&page=MinePage"}]}""")
        }
        switchAndWait(home) { home.tabLayout!!.childCount > 0 }

        assertEquals("2002", ServiceLocator.getAccountService().userId)
        assertTrue(ProgramStart.standIn().log().any { it.contains(bottomNavigate) })
        assertEquals(listOf("Desk", "Mine"), tabNames(home))
        assertTrue(home.supportFragmentManager.findFragmentByTag("homepage")!!.isAdded)

        // the tab drops taps within 500 ms of the device's start (its throttle's first window)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        home.tabLayout!!.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("my", home.viewModel().currentSelectedTab.value)
        val mine = home.supportFragmentManager.findFragmentByTag("my")!!
        assertTrue(mine.isVisible)
        assertTrue(mine.requireArguments().getString("targetUrl")!!.endsWith("page=MinePage"))
    }

    @Test
    fun aMiniPagesBridgeSwitchesHidesAndShowsTheTabBar() {
        val home = guestHome {
            answerWith(switchAccount, 200, "ok", switched)
            answerWith(bottomNavigate, 200, "ok", """{"navigateItems":[{"key":"homepage","name":"Desk"},{"key":"reception","name":"Chats"},{"key":"my","name":"Mine"}]}""")
        }
        switchAndWait(home) { home.tabLayout!!.childCount > 0 }
        val page = ReactApplicationContext(RuntimeEnvironment.getApplication())
        page.onHostResume(home)
        val bridge = DuSellerBridgeModule(page)

        bridge.changeNavTabBar(JavaOnlyMap.of("key", "my"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("my", home.viewModel().currentSelectedTab.value)

        bridge.hideNavTabBar()
        assertEquals(View.GONE, home.tabLayout!!.visibility)
        bridge.showNavTabBar()
        assertEquals(View.VISIBLE, home.tabLayout!!.visibility)

        bridge.gotoMessageNotificationTab()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("reception", home.viewModel().currentSelectedTab.value)
        // the chats tab keeps the bar
        bridge.hideNavTabBar()
        assertEquals(View.VISIBLE, home.tabLayout!!.visibility)
    }

    @Test
    fun aFailedTabListGivesTheBundledThreeTabs() {
        val home = guestHome {
            answerWith(switchAccount, 200, "ok", switched)
            answerWith(bottomNavigate, 500, "busy")
        }
        switchAndWait(home) { home.tabLayout!!.childCount > 0 }

        assertEquals(3, home.tabLayout!!.childCount)
        assertEquals("homepage", home.viewModel().currentSelectedTab.value)
        assertTrue(home.supportFragmentManager.findFragmentByTag("homepage")!!.isAdded)
    }

    @Test
    fun aSwitchedSellersImportantMessageShowsItsLetter() {
        val home = guestHome {
            answerWith(switchAccount, 200, "ok", switched)
            answerWith(importMessage, 200, "ok", """{"nextInvokeInterval":60,"messageInfo":{"id":5,"title":"Deposit due","content":"Top up by Friday"}}""")
        }
        switchAndWait(home) { PrivacyLetterManager.popViews.any { it.get() != null } }

        val letter = PrivacyLetterManager.popViews.first().get()!!
        assertEquals("Deposit due", letter.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals("Top up by Friday", letter.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        PrivacyLetterManager.dismiss(true)
    }

    @Test
    fun anExpiredSessionsMessageQueryStopsThePolling() {
        val home = guestHome {
            answerWith(switchAccount, 200, "ok", switched)
            answerWith(importMessage, 401, "expired")
        }
        val seen = ProgramStart.standIn().log().size
        val queried = { ProgramStart.standIn().log().drop(seen).any { it.contains(importMessage) } }
        switchAndWait(home) { queried() && home.messagePoller.pollTimer == null }

        assertTrue(queried())
        assertNull(home.messagePoller.pollTimer)
    }

    @Test
    fun aRefusedSwitchKeepsTheGuest() {
        val home = guestHome { answerWith(switchAccount, 200, "ok", """{"resultType":1,"tipMsg":"no","groupId":"g-7"}""") }
        var group: String? = "none"
        SwitchAccountHelper(home).switchAccount(1, "acc-2002", "token-1001", {}, { group = it })
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (group != "none") break
            Thread.sleep(100)
        }

        assertEquals("g-7", group)
        assertFalse(ServiceLocator.getAccountService().isUserLogin)
        assertEquals(0, home.tabLayout!!.childCount)
    }
}
