package com.torveria.duapp.libs.du_hawk.debug

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.hawk.runtime.HawkBundleRegistry
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The Hawk debug download page (/hawk/bundleDownload): it asks the resource console for its test build and installs it. */
@RunWith(RobolectricTestRunner::class)
class HawkDebugDownloadActivityTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun theTestBuildIsQueriedAtTheSelectedHostAndItsUnpackedBuildInstalled() {
        ProgramStart.agreeToPrivacy()
        // the first Hawk page starts the Hawk SDK, which registers the bundled base library
        ARouter.getInstance().build("/hawk/hawkPage").withString("appKey", "seller-board").navigation()
        ProgramStart.open(ProgramStart.nextStartedActivity()!!)
        val standIn = ProgramStart.standIn()
        val path = "/api/v1/app/wireless-resource-console/client/getResource"
        standIn.answerWith(path, 200, "ok", "{\"list\":[{\"hawkAppId\":\"debug-board\",\"buildNo\":12}]}")
        val build = File(RuntimeEnvironment.getApplication().filesDir, "hawk/debug-board/12")
        build.mkdirs()
        File(build, "app.json").writeText("{\"app_config\":{\"pages\":[{\"page\":\"pages/index\"}]}}")

        ARouter.getInstance().build("/hawk/bundleDownload").withInt("testId", 7).navigation()
        val page = ProgramStart.open(ProgramStart.nextStartedActivity()!!) as HawkDebugDownloadActivity

        var dialog: CommonDialog? = null
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = page.supportFragmentManager.findFragmentByTag("dialogTag") as CommonDialog?
            if (dialog != null) break
            Thread.sleep(100)
        }
        assertTrue(standIn.log().any { it.contains(path) && it.contains("\"testId\":7") })
        assertTrue(dialog != null)
        val installed = HawkBundleRegistry.bundleMap.map["debug-board"]!!
        assertEquals(listOf("pages/index"), installed.pages)
        assertTrue(installed.forceUse)
    }
}
