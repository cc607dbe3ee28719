package com.torveria.duapp.libs.seller_homes

import android.content.Intent
import android.os.Looper
import com.torveria.duapp.common.dialog.PrivacyDialogV2
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The program's start as a user goes through it, for the tests of the screens behind it:
 * DuApplication (from the manifest) is up, the launcher activity shows the privacy dialog and the
 * user agrees, which runs the launch init and routes to home.
 */
object ProgramStart {

    /** Returns the intent of the home screen that agreeing routes to. */
    fun agreeToPrivacy(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialogV2>().single()
        dialog.binding.tvAgreeAndContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return nextStartedActivity()!!
    }

    /** The router hands a navigation to its interceptors on a worker thread, then starts the screen on the main thread. */
    fun nextStartedActivity(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /** Each test has an application of its own; the router keeps its first init in statics, so it starts over. */
    fun forgetTheRouter() {
        for (name in arrayOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            val hasInit = Class.forName(name).getDeclaredField("hasInit")
            hasInit.isAccessible = true
            hasInit.setBoolean(null, false)
        }
        val clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
        clear.isAccessible = true
        clear.invoke(null)
    }
}
