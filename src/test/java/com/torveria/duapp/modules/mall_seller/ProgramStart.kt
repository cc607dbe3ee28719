package com.torveria.duapp.modules.mall_seller

import android.content.Intent
import android.os.Looper
import api.model.RestClient
import app.debug.StandInConfig
import com.torveria.duapp.common.dialog.PrivacyDialogV2
import com.torveria.duapp.libs.seller_homes.SplashActivity
import org.robolectric.Robolectric
import retrofit2.Retrofit
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The program's start for the seller area's screen tests: DuApplication (Robolectric makes it from the
 * manifest), the app's hosts pointed at a stand-in server, and the launcher screen whose privacy dialog a
 * user agrees to (until then every screen sends the user back to it).
 */
object ProgramStart {
    /**
     * One stand-in for the whole run: the app's network layer keeps its clients (and their host) in statics, and
     * the facades their api objects. Each start selects it again and drops RestClient's Retrofits, in case a test
     * of another area built them for a stand-in of its own.
     */
    val server: StandInServer by lazy { StandInServer().start(0) }

    private fun pointTheAppAtTheServer() {
        StandInConfig.install(server.baseUrl())
        val client = RestClient.getInstance()
        RestClient::class.java.declaredFields.filter { it.type == Retrofit::class.java }
            .forEach { it.isAccessible = true; it.set(client, null) }
    }

    fun agreeToPrivacy() {
        com.torveria.duapp.libs.seller_homes.ProgramStart.createTheProviders()
        pointTheAppAtTheServer()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialogV2>().first()
            .binding.tvAgreeAndContinue.performClick()
        nextStartedActivity()
    }

    /** The router hands a navigation to its interceptors on a worker thread, then starts the screen on the main thread. */
    fun nextStartedActivity(): Intent? {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /** The first request to the stand-in whose line ("METHOD /path body") holds the given text. */
    fun awaitRequest(part: String): String? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            server.log().firstOrNull { it.contains(part) }?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** Each test has an application of its own; the router keeps its first init in statics, so it starts over. */
    fun forgetTheRouter() {
        for (name in arrayOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            Class.forName(name).getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
    }
}
