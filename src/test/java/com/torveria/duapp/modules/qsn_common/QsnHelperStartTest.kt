package com.torveria.duapp.modules.qsn_common

import android.os.Looper
import app.router.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_homes.qsn.QsnHelper2
import com.torveria.duapp.modules.qsn_common.net.QsnApi
import com.torveria.duapp.modules.qsn_common.net.QsnFacade
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mall pages' questionnaire helper learns its page ids when a seller's home page opens, as the seller's own one does. */
@RunWith(RobolectricTestRunner::class)
class QsnHelperStartTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun aSellersHomeFetchesTheQuestionnairePagesAndAPageThenAsksForItsRules() {
        // both helpers start once a process: this test's process starts here
        QsnHelper2.enabled = false
        QsnHelper.configStore.pageDataStatus = 0
        // a guest's start sends to the login page; once signed in, the seller's home page opens again
        ProgramStart.home()
        ProgramStart.nextStartedActivity()
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001"; typeId = 1 })
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/dnps/v1/rule/page-id-list", 200, "ok", """{"pageIdList":[45]}""")
        // QsnFacade makes its service once a process: an earlier test may have made it before the stand-in was set
        val lazy = QsnFacade::class.java.getDeclaredField("service\$delegate").apply { isAccessible = true }.get(QsnFacade)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, ApiFacade.getJavaGoApi(QsnApi::class.java))
        ARouter.getInstance().build("/sellerHome/HomePage").navigation()
        ProgramStart.open(ProgramStart.nextStartedActivity()!!)

        waitFor { 45 in QsnHelper.configStore.pageIds }
        // the bid page asks for its rules when it opens (BatchBidActivityV2, SellerBidActivityV3)
        QsnHelper.configStore.fetchPageRule(45, null)
        waitFor { server.log().any { it.contains("/api/v1/app/dnps/v1/rule/list") && it.contains("45") } }
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue(done())
    }
}
