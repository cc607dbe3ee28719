package com.torveria.duapp.modules.mall_seller.correction

import android.content.Intent
import android.os.Looper
import app.debug.StandInConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.dialog.PrivacyDialogV2
import com.torveria.duapp.libs.seller_homes.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The product correction screen, opened by its route after DuApplication's start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProductCorrectionActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun pointTheAppAtTheStandIn() {
        server = StandInServer().start(0)
        StandInConfig.install(server.baseUrl())
    }

    /** Each test has an application of its own; the router keeps its first init in statics, so it starts over. */
    @After
    fun forgetTheRouter() {
        server.stop()
        for (name in arrayOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            Class.forName(name).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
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

    private fun awaitRequest(part: String): String? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            server.log().firstOrNull { it.contains(part) }?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The program's start as a user makes it: the launcher screen, whose privacy dialog is agreed to. */
    private fun startAndAgree() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialogV2>().first()
            .binding.tvAgreeAndContinue.performClick()
        nextStartedActivity()
    }

    @Test
    fun theRouteOpensTheScreenAndItAsksForTheCategorysCorrectionMenu() {
        startAndAgree()
        ARouter.getInstance().build("/seller/ProductCorrection")
            .withLong("spuId", 1001L).withInt("categoryId", 30)
            .withInt("level1CategoryId", 10).withInt("level2CategoryId", 20)
            .navigation()
        val intent = nextStartedActivity()
        assertEquals(ProductCorrectionActivity::class.java.name, intent?.component?.className)

        Robolectric.buildActivity(ProductCorrectionActivity::class.java, intent).setup()

        val request = awaitRequest("/feedback/menu")
        assertTrue(server.log().toString(), request != null)
        assertTrue(request!!, request.contains("\"level1CategoryId\":10") && request.contains("\"categoryId\":30"))
    }
}
