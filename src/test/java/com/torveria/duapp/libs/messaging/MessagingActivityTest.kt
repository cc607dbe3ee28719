package com.torveria.duapp.libs.messaging

import android.content.Intent
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_homes.home.HomeActivity
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push-open screen: a vendor notification's intent is parsed, its click reported, its page opened. */
@RunWith(RobolectricTestRunner::class)
class MessagingActivityTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun anOpenedHuaweiPushReportsTheClickAndOpensItsPage() {
        ProgramStart.home()
        // the screens that the start itself opened (the guest's login) are not this push's
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        val server = ProgramStart.standIn()
        // the run's one stand-in keeps the earlier tests' requests (the push tests' own click reports)
        val earlier = server.log().size
        val intent = Intent(RuntimeEnvironment.getApplication(), MessagingActivity::class.java)
            .putExtra("hw_extra", """{"routerUrl":"https://m.shop.example/router/mini/open?miniId=seller-orders","od":"task-7"}""")
            .putExtra("_push_msgid", "m-7")

        val screen = ProgramStart.open(MessagingActivity::class.java, intent)

        assertTrue(screen.isFinishing)
        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(MiniOpenActivity::class.java.name, opened.component!!.className)
        assertEquals("seller-orders", opened.getStringExtra("miniId"))
        val clicks = server.log().drop(earlier).filter { it.contains("/push/clickClientPush/") }
        assertEquals(1, clicks.size)
        assertTrue(clicks[0], clicks[0].contains("\"originId\":\"task-7\""))
    }

    @Test
    fun anIntentNoVendorParserKnowsStillFinishesAndOpensHome() {
        ProgramStart.home()
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit

        val screen = ProgramStart.open(MessagingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MessagingActivity::class.java).putExtra("unknown_vendor", "{}"))

        assertTrue(screen.isFinishing)
        assertEquals(HomeActivity::class.java.name, ProgramStart.nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun aSecondPushToTheScreenStillOpenOpensItsOwnPage() {
        ProgramStart.home()
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        val screen = Robolectric.buildActivity(MessagingActivity::class.java, push("seller-orders", "task-7")).setup()
        assertEquals("seller-orders", ProgramStart.nextStartedActivity()!!.getStringExtra("miniId"))

        screen.newIntent(push("seller-coupons", "task-8"))

        assertEquals("seller-coupons", ProgramStart.nextStartedActivity()!!.getStringExtra("miniId"))
    }

    private fun push(miniId: String, od: String) = Intent(RuntimeEnvironment.getApplication(), MessagingActivity::class.java)
        .putExtra("hw_extra", """{"routerUrl":"https://m.shop.example/router/mini/open?miniId=$miniId","od":"$od"}""")
        .putExtra("_push_msgid", "m-$od")
}
