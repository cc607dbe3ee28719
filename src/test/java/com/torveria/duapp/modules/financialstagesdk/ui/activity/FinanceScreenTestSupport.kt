package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.os.Looper
import api.model.RestClient
import app.debug.StandInConfig
import com.torveria.duapp.common.dialog.PrivacyDialogV2
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_homes.SplashActivity
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * What the finance screen tests share: DuApplication has started (Robolectric, from the manifest), the app's
 * hosts point at the stand-in server, and the finance kit is configured.
 */
abstract class FinanceScreenTestSupport {

    protected val server: StandInServer = StandInServer().start(0)

    /**
     * The launch graph holds FinancialStageTask back until the later init (the first frame drawn), which
     * doesn't come under Robolectric yet; the test runs the task as the released graph would.
     */
    @Before
    fun startTheFinanceKitAgainstTheStandIn() {
        ProgramStart.createTheProviders()
        // RestClient keeps its Retrofits (and their host) for the process: this test's are built for its stand-in.
        RestClient.instance = null
        StandInConfig.install(server.baseUrl())
        FinancialStageTask(RuntimeEnvironment.getApplication()).onTaskRun("com.melnetec.seller")
    }

    /** Each test has an application of its own; the router keeps its first init in statics, so it starts over. */
    @After
    fun forgetTheRouter() {
        server.stop()
        ProgramStart.forgetTheRouter()
    }

    /** Screens on BaseActivity open only once the privacy policy is agreed to, on the first screen's dialog. */
    protected fun agreeToThePrivacyPolicy() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialogV2>().single()
            .binding.tvAgreeAndContinue.performClick()
        nextStartedActivity()
    }

    /** The router hands a navigation to its interceptors on a worker thread, then starts the screen on the main thread. */
    protected fun nextStartedActivity(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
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
