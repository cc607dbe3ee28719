package com.torveria.duapp.libs.seller_rn.dubridge

import android.content.ClipboardManager
import android.content.Context
import app.router.ServiceLocator
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.melnetec.seller.R
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.libs.seller_homes.home.HomeActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import com.facebook.react.bridge.ReadableMap
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.rn.MiniApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The seller bridge that the mini pages call, as the React host gets it from the mini platform's package. */
@RunWith(RobolectricTestRunner::class)
class DuSellerBridgeModuleTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun aPageCopiesTextToTheClipboardAndReadsTheGrayFlags() {
        ProgramStart.agreeToPrivacy()
        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.getReactNativeService().initReactNative(app)
        val bridge = MiniApi.config.reactPackage!!.createNativeModules(ReactApplicationContext(app))
            .filterIsInstance<DuSellerBridgeModule>().single()

        bridge.copyTextToPaste("SO-2041")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SO-2041", clipboard.primaryClip!!.getItemAt(0).text.toString())

        var flags: ReadableMap? = null
        bridge.getPersonalGrayConfig { args -> flags = args[1] as ReadableMap }
        assertEquals(false, flags!!.getBoolean("checkPersonalGray"))
        assertEquals(false, flags!!.getBoolean("personalSubCard"))
    }

    @Test
    fun aWarningAlertAnswersWithTheTappedButton() {
        val home = ProgramStart.home() as HomeActivity
        ProgramStart.nextStartedActivity()
        val page = ReactApplicationContext(RuntimeEnvironment.getApplication())
        page.onHostResume(home)
        var answer: Array<out Any?>? = null

        DuSellerBridgeModule(page).showCustomWarningAlert(
            JavaOnlyMap.of("title", "Lower the price?", "message", "Your bid drops below cost", "rightButtonTitle", "Lower"),
            Callback { answer = it })
        shadowOf(Looper.getMainLooper()).idle()
        val alert = home.supportFragmentManager.fragments.filterIsInstance<DuCommonDialog>().single()
        val view = alert.requireView()
        assertEquals("Lower the price?", view.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("取消", view.findViewById<TextView>(R.id.tvCancel)!!.text.toString())

        // the buttons drop taps within 500 ms of the device's start (their throttle's first window)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.findViewById<View>(R.id.tvSure)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", answer!![0])
        assertEquals("1", (answer!![1] as ReadableMap).getString("selectedIndex"))
        assertEquals("Lower", (answer!![1] as ReadableMap).getString("buttonText"))
        assertTrue(home.supportFragmentManager.fragments.none { it is DuCommonDialog })
    }

    @Test
    fun aPageReadsTheSignedInSeller() {
        val home = ProgramStart.home() as HomeActivity
        ProgramStart.nextStartedActivity()
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply {
            userId = "1001"
            userName = "Seller 1001"
            loginToken = "token-1001"
            merchantId = 77
        })
        val page = ReactApplicationContext(RuntimeEnvironment.getApplication())
        page.onHostResume(home)
        var login: ReadableMap? = null

        try {
            DuSellerBridgeModule(page).getLogin { args -> login = args[1] as ReadableMap }

            assertEquals("Seller 1001", login!!.getString("merchantName"))
            assertEquals("77", login!!.getString("merchantId"))
        } finally {
            // the account outlives the test's application: the next test starts with a guest
            ServiceLocator.getAccountService().logout()
        }
    }
}
