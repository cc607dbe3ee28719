package com.torveria.duapp.modules.depositv2.module.delivery

import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.depositv2.module.delivery_manage.DepositPickUpDetailActivity
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.MFSBatchVerifyActivity
import com.torveria.duapp.modules.seller_order.module.delivery.fragment.AppointPickUpFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The deposit's pick-up and batch-verification screens, opened by their routes after the program's start. */
@RunWith(RobolectricTestRunner::class)
class DepositPickUpScreensTest {
    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    /** The first request to the path after the log's first [from] lines (the run's one stand-in keeps every test's requests). */
    private fun awaitRequest(server: StandInServer, path: String, from: Int): String? {
        for (i in 0 until 50) {
            server.log().drop(from).firstOrNull { it.contains(path) }?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return null
    }

    /** Routes the postcard and opens the screen it starts; the screens that the start opened on its own (the login page) come first. */
    private fun <T> openByRoute(postcard: Postcard, screen: Class<T>): T {
        postcard.navigation()
        var intent: Intent? = ProgramStart.nextStartedActivity()
        while (intent != null && intent.component?.className != screen.name) {
            intent = ProgramStart.nextStartedActivity()
        }
        assertEquals(screen.name, intent?.component?.className)
        @Suppress("UNCHECKED_CAST")
        return ProgramStart.open(intent) as T
    }

    @Test
    fun theAppointedPickUpConfirmsTheRoutesEncodedOrders() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val from = server.log().size
        // fsNoListStr is the URL-encoded JSON array ["FS-1","FS-2"], as a scheme link carries it
        val activity = openByRoute(ARouter.getInstance().build("/deposit/DepositAppointPickUpPage")
            .withString("fsNoListStr", "%5B%22FS-1%22%2C%22FS-2%22%5D"), DepositAppointPickUpActivity::class.java)
        assertTrue(activity.supportFragmentManager.fragments.any { it is AppointPickUpFragment })
        assertTrue(server.log().toString(),
            awaitRequest(server, "/appointment/common/confirm", from)!!.contains("\"orderNoList\":[\"FS-1\",\"FS-2\"]"))
    }

    @Test
    fun thePickUpDetailAsksForTheRoutesAppointment() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val from = server.log().size
        openByRoute(ARouter.getInstance().build("/deposit/PickUpDetailPage").withString("eaNo", "EA-7"), DepositPickUpDetailActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/appointment/detail", from)!!.contains("\"eaNo\":\"EA-7\""))
    }

    @Test
    fun theBatchVerificationAsksForItsList() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val from = server.log().size
        openByRoute(ARouter.getInstance().build("/deposit/MfsBatchVerifyPage"), MFSBatchVerifyActivity::class.java)
        assertNotNull(server.log().toString(), awaitRequest(server, "/warehouse/v2/verification/list", from))
    }
}
