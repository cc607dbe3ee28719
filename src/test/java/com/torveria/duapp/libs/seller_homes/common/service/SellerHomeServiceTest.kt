package com.torveria.duapp.libs.seller_homes.common.service

import app.router.ServiceLocator
import com.torveria.duapp.libs.du_hawk.HawkPageActivity
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_homes.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The seller home provider (/seller/homes_service) as the push receiver calls it when a notification is opened. */
@RunWith(RobolectricTestRunner::class)
class SellerHomeServiceTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun anOpenedPushRoutesToItsPageOrElseHome() {
        ProgramStart.agreeToPrivacy()
        val service = ServiceLocator.getSellerHomeService()
        val app = RuntimeEnvironment.getApplication()

        service.onNotificationOpened(app, "sms-1", """{"msgId":"m-1","routerUrl":"https://m.shop.example/router/hawk/hawkPage?appKey=seller-board"}""")
        assertEquals(HawkPageActivity::class.java.name, ProgramStart.nextStartedActivity()!!.component!!.className)

        service.onNotificationOpened(app, "sms-2", """{"msgId":"m-2"}""")
        assertEquals(HomeActivity::class.java.name, ProgramStart.nextStartedActivity()!!.component!!.className)
    }
}
