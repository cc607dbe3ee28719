package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.os.Looper
import api.model.RestClient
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

    /**
     * The first request to the path since the test's start, once its answer has landed: requests go out on worker
     * threads and their answers come back on the main thread. Waits up to 15 s (a loaded 2-core machine is slow).
     */
    protected fun awaitRequest(path: String): String? {
        val request = awaitFor { server.log().drop(seen).firstOrNull { it.contains(path) } } ?: return null
        awaitFor { RestClient.instance?.apiClient?.dispatcher?.takeIf { it.runningCallsCount() == 0 } }
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return request
    }

    /** What the finder finds, idling the main thread between tries, up to 15 s; null if it never does. */
    protected fun <T : Any> awaitFor(find: () -> T?): T? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            find()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }
}
