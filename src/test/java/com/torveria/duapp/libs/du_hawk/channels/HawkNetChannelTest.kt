package com.torveria.duapp.libs.du_hawk.channels

import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The Hawk pages' "net" channel: a request to the java host, answered through the success or the error callback. */
@RunWith(RobolectricTestRunner::class)
class HawkNetChannelTest {
    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun aGetTheServerAnswersWithStatus200ReachesTheSuccessCallback() {
        // The launch and the home page build the app's api client on the stand-in, as a device's first pages do.
        ProgramStart.home()
        val answers = LinkedBlockingQueue<String>()
        HawkNetChannel.startHttpTask("/api/v1/app/hawk/page", "GET", JSONObject().put("pageId", 7), null, null,
            { answers.add("success $it") }, { code, msg, _ -> answers.add("error $code $msg") })

        val answer = answers.poll(10, TimeUnit.SECONDS)
        assertTrue(answer, answer.orEmpty().startsWith("success") && answer.orEmpty().contains("\"pageId\""))
    }
}
