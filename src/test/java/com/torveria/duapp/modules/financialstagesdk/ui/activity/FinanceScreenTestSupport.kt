package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Looper
import app.debug.StandInConfig
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * What the finance screen tests share: the app's hosts point at the stand-in server, and the program has
 * started as a user starts it (privacy agreed, the home page drawn, so the later init has configured the
 * finance kit).
 */
abstract class FinanceScreenTestSupport {

    protected val server: StandInServer = StandInServer().start(0)

    @Before
    fun startTheProgramAgainstTheStandIn() {
        StandInConfig.install(server.baseUrl())
        ProgramStart.home()
    }

    @After
    fun stopTheStandInAndForgetTheRouter() {
        server.stop()
        ProgramStart.forgetTheRouter()
    }

    /** Requests go out on worker threads; their answers come back on the main thread. */
    protected fun awaitRequest(path: String): Boolean {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (server.log().any { it.contains(path) }) {
                Thread.sleep(200)
                shadowOf(Looper.getMainLooper()).idle()
                return true
            }
            Thread.sleep(100)
        }
        return false
    }
}
