package com.torveria.duapp.modules.tcc.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The Alipay replacement records page (route /tcc/ReplaceRecordActivity). */
@RunWith(RobolectricTestRunner::class)
class ReplaceRecordActivityTest {

    private lateinit var server: StandInServer
    private val recordsPath = "/api/v1/app/merchant-biz/v1/ice/merchant/alipay/queryReplaceRecord"

    @Before
    fun startTheProgramAgainstTheStandIn() {
        ProgramStart.home()
        server = ProgramStart.standIn()
        // The home page sends a signed-out user on to the login page; that start is not this test's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    @Test
    fun noRecordsShowsTheEmptyStateInPlaceOfTheList() {
        val before = server.log().size
        ARouter.getInstance().build("/tcc/ReplaceRecordActivity").navigation()
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(ReplaceRecordActivity::class.java.name, opened.component!!.className)
        val activity = ProgramStart.open(ReplaceRecordActivity::class.java, opened)
        assertTrue(awaitRequest(recordsPath, before))

        // the stand-in's answer holds no records: the placeholder's empty state covers the list
        assertTrue(activity.findViewById<TextView>(R.id.emptyHint)!!.isShown)
        assertEquals(View.INVISIBLE, activity.binding.recordRecyclerView.visibility)
    }

    /** Requests go out on worker threads; their answers come back on the main thread. */
    private fun awaitRequest(path: String, after: Int): Boolean {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (server.log().drop(after).any { it.contains(path) }) {
                Thread.sleep(200)
                shadowOf(Looper.getMainLooper()).idle()
                return true
            }
            Thread.sleep(100)
        }
        return false
    }
}
