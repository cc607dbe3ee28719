package com.torveria.duapp.modules.tcc.ui

import android.os.Looper
import android.widget.TextView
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

/** The WeChat merchant's bank-info change list (route /tcc/TccWeChatUpdateBankInfoListActivity). */
@RunWith(RobolectricTestRunner::class)
class TccWeChatUpdateBankInfoListActivityTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun theListLoadsOnceAndNoEntriesShowThatNothingCanChange() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val before = server.log().size
        ARouter.getInstance().build("/tcc/TccWeChatUpdateBankInfoListActivity").navigation()
        // open() lets two seconds of the page's requests and answers pass.
        val page = ProgramStart.open(TccWeChatUpdateBankInfoListActivity::class.java, ProgramStart.nextStartedActivity()!!)

        // The answer runs on worker threads: wait (up to 15 s) for the empty state it leads to.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.findViewById<TextView>(R.id.emptyHint)?.isShown == true) break
            Thread.sleep(100)
        }
        // The loading state doesn't ask again: one request for the WeChat list.
        assertEquals(1, server.log().drop(before).count { it.contains("/ice/merchant/personalLog") })
        val empty = page.findViewById<TextView>(R.id.emptyHint)!!
        assertTrue(empty.isShown)
        assertEquals(page.getString(R.string.tcc_can_not_update), empty.text.toString())
    }
}
