package com.torveria.duapp.modules.du_mall_common.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.pay.ui.CloseQuickPayActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The mall's shared dialogs, shown by the screens that use them. */
@RunWith(RobolectricTestRunner::class)
class MallDialogsTest {

    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theQuickPayAgreementOpensInTheBottomBrowserWhichLoadsItAndCloses() {
        ProgramStart.home()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        ARouter.getInstance().build("/pay/CloseQuickPayActivity")
            .withString("agreementName", "Quick pay terms")
            .withString("agreementUrl", "https://m.shop.example/terms")
            .navigation()
        val page = ProgramStart.open(CloseQuickPayActivity::class.java, ProgramStart.nextStartedActivity())
        // the page's clicks are dropped within 500 ms of the clock's start (a device is up far longer)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        page.findViewById<View>(R.id.tvQuickPayInfoRight)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<BrowserBottomDialog>().single()
        val root = dialog.rootView!!
        assertEquals("Quick pay terms", root.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals("https://m.shop.example/terms", shadowOf(webViewIn(root.findViewById(R.id.contentContainer)!!)).lastLoadedUrl)

        root.findViewById<View>(R.id.closeIcon)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.fragments.none { it is BrowserBottomDialog })
    }
}
