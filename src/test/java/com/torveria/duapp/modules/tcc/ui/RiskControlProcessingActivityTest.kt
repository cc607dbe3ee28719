package com.torveria.duapp.modules.tcc.ui

import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The merchant account's risk-control page (route /tcc/RiskControlProcessingPage). */
@RunWith(RobolectricTestRunner::class)
class RiskControlProcessingActivityTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun aRiskWithNoStepsShowsTheEmptyState() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val before = server.log().size
        ARouter.getInstance().build("/tcc/RiskControlProcessingPage").navigation()
        val page = ProgramStart.open(RiskControlProcessingActivity::class.java, ProgramStart.nextStartedActivity()!!)
        var emptyHint: View? = null
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            emptyHint = page.findViewById(R.id.emptyHint)
            if (emptyHint?.isShown == true) break
            Thread.sleep(100)
        }

        assertTrue(server.log().drop(before).any { it.startsWith("POST /api/v1/app/finance-mif-service/mchid/risk/qryMchidRiskDetailForApp") })
        // The answer holds no risk steps: the list stays empty under the empty state.
        assertTrue(emptyHint!!.isShown)
        assertEquals(0, page.listAdapter.itemCount)
    }
}
