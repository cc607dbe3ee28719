package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * What the finance screen tests share: the program has started (privacy agreed, home page open, the later
 * init with the finance kit's FinancialStageTask run), and its requests go to the run's stand-in server.
 */
abstract class FinanceScreenTestSupport {

    protected lateinit var server: StandInServer
    /** The home page that the start opened (the finance pages that an activity opens start from it). */
    protected lateinit var home: Activity
    private var seen = 0

    @Before
    fun startTheProgram() {
        home = ProgramStart.home()
        // The home page sends a signed-out user on to the login page; that start is not the finance test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        server = ProgramStart.standIn()
        seen = server.log().size
    }

    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    /** Opens the screen as the program does, by its route (with the postcard's extras), and checks which screen it is. */
    protected inline fun <reified T : Activity> openByRoute(path: String, extras: Postcard.() -> Unit = {}): T {
        ARouter.getInstance().build(path).apply(extras).navigation()
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(T::class.java.name, opened.component!!.className)
        return ProgramStart.open(T::class.java, opened)
    }

    /** The first request to the path since the test's start (requests go out on worker threads, answers come back on the main thread). */
    protected fun awaitRequest(path: String): String? {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            server.log().drop(seen).firstOrNull { it.contains(path) }?.let {
                Thread.sleep(200)
                shadowOf(Looper.getMainLooper()).idle()
                return it
            }
            Thread.sleep(100)
        }
        return null
    }
}
