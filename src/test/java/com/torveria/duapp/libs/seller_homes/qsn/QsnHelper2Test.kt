package com.torveria.duapp.libs.seller_homes.qsn

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.router.RouterHelper
import app.router.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailCheckDialog
import com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailH5Dialog
import com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailNormalDialog
import com.torveria.duapp.libs.seller_homes.qsn.ui.QsnDetailScoreDialog
import com.torveria.duapp.libs.seller_homes.qsn.views.NpsScoreView
import com.torveria.duapp.modules.web.ui.BrowserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.net.URLEncoder
import java.time.Duration

/** The seller questionnaires: a page's qsn event asks for its page's rule, matches it and shows the matched questionnaire. */
@RunWith(RobolectricTestRunner::class)
class QsnHelper2Test {

    private val NATIVE_TEMPLATE = """"displayType":"1","native":{"questionId":77,"template":"""
    /** The run's stand-in serves every test: this test's requests are those after its start. */
    private var seen = 0

    private fun StandInServer.sent(path: String): String? = log().drop(seen).firstOrNull { it.contains(path) }

    @After
    fun forgetTheRouter() {
        // the client starts once a process, on the bus that the next test replaces: the next signed-in home starts it again
        QsnHelper2.enabled = false
        ProgramStart.forgetTheRouter()
    }

    private fun <T> await(what: () -> T?): T? {
        for (i in 0 until 150) {
            what()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return null
    }

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A signed-in seller's home starts the questionnaire client, which learns its pages; a web page then raises its
     * page's questionnaire event through the bridge, and the rule's match answers with the template's questionnaire.
     */
    private fun raiseTheQsnEvent(match: String, detail: String = "{}"): Pair<StandInServer, FragmentActivity> {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        seen = server.log().size
        server.answerWith("/api/v1/app/biz/dnps/v1/rule/page-id-list", 200, "ok", """{"pageIdList":[301]}""")
        server.answerWith("/api/v1/app/biz/dnps/v1/rule/list", 200, "ok", """{"ruleList":[{"id":9,"sceneType":0}]}""")
        server.answerWith("/api/v1/app/biz/dnps/v1/rule/match", 200, "ok",
            """{"ruleId":9,"isMatch":true,$match}""")
        server.answerWith("/api/v1/app/biz/dnps/v1/questionnaire/detail-app", 200, "ok", detail)
        server.answerWith("/api/v1/app/biz/dnps/v1/questionnaire/submit-app", 200, "ok", "\"done\"")
        // a seller of a type that the questionnaires serve signs in: the home page that follows starts the client
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001"; typeId = 1 })
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        ARouter.getInstance().build("/sellerHome/HomePage").navigation()
        ProgramStart.open(ProgramStart.nextStartedActivity()!!)
        assertNotNull(await { QsnHelper2.configStore.pageIdList.takeIf { 301 in it } })

        RouterHelper.openBrowser(RuntimeEnvironment.getApplication(), "https://h5.shop.example/orders")
        val page = ProgramStart.open(BrowserActivity::class.java, ProgramStart.nextStartedActivity())
        send(webViewIn(page.window.decorView)!!, "triggerQsnEvent", """{"pageId":301}""")
        return server to page
    }

    /** What a page's script does for Jockey.send(type, payload). */
    private fun send(webView: WebView, type: String, payload: String) {
        val envelope = """{"id":1,"type":"$type","payload":$payload}"""
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            "jockey://event?" + URLEncoder.encode(envelope, "UTF-8").replace("+", "%20"))
    }

    @Test
    fun aPagesQsnEventShowsTheMatchedQuestionnaireWhoseSubmitReachesTheServer() {
        val (server, page) = raiseTheQsnEvent(NATIVE_TEMPLATE + "1}", """{"title":"Selling today"}""")

        val dialog = await { page.supportFragmentManager.findFragmentByTag("TAG_DETAIL_DIALOG") as QsnDetailNormalDialog? }
        assertNotNull(server.log().toString(), dialog)
        assertTrue(server.sent("/rule/match")!!.contains("\"ruleId\":9"))

        // taps within 500 ms of the clock's start are dropped; a device has been up longer than that
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog!!.requireView().findViewById<View>(R.id.layoutSubmitButton)!!.performClick()
        assertNotNull(await { server.sent("/questionnaire/submit-app")?.takeIf { it.contains("\"id\":77") } })
    }

    @Test
    fun theScoreQuestionnaireSubmitsOnlyOnceItsRequiredScoreIsChosen() {
        val (server, page) = raiseTheQsnEvent(NATIVE_TEMPLATE + "3}", """{"title":"Rate us","pages":[{"id":1,"questions":[{"id":5,"questionType":8,""" +
            """"scores":{"lowestScore":0,"highestScore":10},"customAttr":{"rule":{"required":true}}}]}]}""")

        val dialog = await { page.supportFragmentManager.findFragmentByTag("TAG_DETAIL_DIALOG") as QsnDetailScoreDialog? }
        assertNotNull(server.log().toString(), dialog)
        val submit = dialog!!.requireView().findViewById<View>(R.id.layoutSubmitButton)!!
        assertFalse(submit.isEnabled)

        val list = dialog.contentBinding.recyclerView
        val score = await {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 2000)
            (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<NpsScoreView>().firstOrNull()
        }!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        score.scoreViewList[9].performClick()
        assertTrue(submit.isEnabled)
        submit.performClick()
        val submitted = await { server.sent("/questionnaire/submit-app") }
        assertNotNull(submitted)
        assertTrue(submitted, submitted!!.contains("{\"questionId\":5,\"questionType\":8,\"content\":\"9\",\"mark\":1}"))
    }

    @Test
    fun theCheckQuestionnairesNegativeChoiceSubmitsItsOptionWithTheWrittenReason() {
        val (server, page) = raiseTheQsnEvent(NATIVE_TEMPLATE + "2}", """{"title":"Was it easy?","pages":[{"id":4,"questions":[""" +
            """{"id":5,"questionType":1,"options":[{"id":57,"title":"Yes"},{"id":58,"title":"No"}]},{"id":6,"questionType":3,"title":"Why not?"}]}]}""")

        val dialog = await { page.supportFragmentManager.findFragmentByTag("TAG_DETAIL_DIALOG") as QsnDetailCheckDialog? }
        assertNotNull(server.log().toString(), dialog)
        assertEquals("No", dialog!!.checkOneBinding.titleText.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.checkOneBinding.contentContainer.performClick()
        assertEquals(View.VISIBLE, dialog.fillInBinding.rootView.visibility)
        // the reason holds 200 characters at most: a longer one is cut, and the limit's toast says so
        dialog.fillInBinding.rootView.setText("x".repeat(201))
        assertEquals(200, dialog.fillInBinding.rootView.text.length)
        // the toast handler shows a toast 300 ms after it is asked
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(dialog.getString(R.string.length_limit_exceeded), await {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.dutoast_img_text)?.text?.toString() })
        dialog.fillInBinding.rootView.setText("Too many steps")
        dialog.submitBinding.rightText.performClick()
        val submitted = await { server.sent("/questionnaire/submit-app") }
        assertNotNull(submitted)
        assertTrue(submitted, submitted!!.contains("{\"questionId\":5,\"questionType\":1,\"content\":\"[58]\",\"mark\":1}"))
        assertTrue(submitted, submitted.contains("{\"questionId\":6,\"questionType\":3,\"content\":\"Too many steps\",\"mark\":1}"))
    }

    @Test
    fun theWebQuestionnaireLoadsItsPageInTheDialogAndThePagesCommitClosesIt() {
        val (server, page) = raiseTheQsnEvent(""""displayType":"2","h5":{"template":3,"href":"https://h5.shop.example/survey?id=5"}""")

        val dialog = await { page.supportFragmentManager.findFragmentByTag("TAG_DETAIL_DIALOG") as QsnDetailH5Dialog? }
        assertNotNull(server.log().toString(), dialog)
        val webView = await { dialog!!.childFragmentManager.findFragmentByTag("dialog_web")?.view?.let { webViewIn(it) } }!!
        assertEquals("https://h5.shop.example/survey?id=5&container=dialog", await { shadowOf(webView).lastLoadedUrl })

        send(webView, "surveyCommited", "{}")
        assertNotNull(await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            page.supportFragmentManager.findFragmentByTag("TAG_DETAIL_DIALOG")?.let { null } ?: true
        })
    }
}
