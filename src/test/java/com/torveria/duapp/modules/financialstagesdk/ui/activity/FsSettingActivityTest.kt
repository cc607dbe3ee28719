package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.os.Looper
import app.debug.StandInConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.FinancialStageTask
import com.torveria.duapp.modules.financialstagesdk.StageOcrFinanceSource
import com.torveria.duapp.modules.financialstagesdk.StageOcrType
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

/** The installment settings page (route /financial_stage/InstallmentSettingPage), after DuApplication starts. */
@RunWith(RobolectricTestRunner::class)
class FsSettingActivityTest {

    private val server = StandInServer().start(0)

    /**
     * The launch graph holds FinancialStageTask back until the later init (the first frame drawn), which
     * doesn't come under Robolectric yet; the test runs the task as the released graph would.
     */
    @Before
    fun startTheFinanceKitAgainstTheStandIn() {
        StandInConfig.install(server.baseUrl())
        FinancialStageTask(RuntimeEnvironment.getApplication()).onTaskRun("com.melnetec.seller")
    }

    /** Each test has an application of its own; the router keeps its first init in statics, so it starts over. */
    @After
    fun forgetTheRouter() {
        server.stop()
        for (name in arrayOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            val hasInit = Class.forName(name).getDeclaredField("hasInit")
            hasInit.isAccessible = true
            hasInit.setBoolean(null, false)
        }
        val clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
        clear.isAccessible = true
        clear.invoke(null)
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

    private fun awaitRequest(path: String): Boolean {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (server.log().any { it.contains(path) }) return true
            Thread.sleep(100)
        }
        return false
    }

    @Test
    fun theRouteOpensThePageWhichLoadsItsSettingsAndTheIdCardRowOpensTheOcrPage() {
        ARouter.getInstance().build("/financial_stage/InstallmentSettingPage").navigation()
        val opened = nextStartedActivity()!!
        assertEquals(FsSettingActivity::class.java.name, opened.component!!.className)

        val activity = Robolectric.buildActivity(FsSettingActivity::class.java, opened).setup().get()
        assertTrue(awaitRequest("/api/v1/app/bounty/settings/list"))

        activity.binding.idCardLayout.performClick()
        val ocr = nextStartedActivity()!!
        assertEquals(UpdateAuthActivity::class.java.name, ocr.component!!.className)
        assertEquals(StageOcrType.TYPE_SUPPLEMENT_ID_CARD.type, ocr.getStringExtra("type"))
        assertEquals(
            StageOcrFinanceSource.FINANCE_SOURCE_SUPPLEMENT_ID_CARD_SET_OCR_MANAGER.financeSource,
            ocr.getStringExtra("financeSource")
        )
    }
}
