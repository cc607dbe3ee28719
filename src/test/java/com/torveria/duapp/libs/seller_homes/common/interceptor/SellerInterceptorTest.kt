package com.torveria.duapp.libs.seller_homes.common.interceptor

import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_homes.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The seller interceptor: a route to the customer-service session list mini opens home's native list instead. */
@RunWith(RobolectricTestRunner::class)
class SellerInterceptorTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    @Test
    fun theSessionListMiniRouteOpensHomesNativeList() {
        ProgramStart.agreeToPrivacy()

        ARouter.getInstance().build("/mini/open").withString("miniId", "DuCustomerServiceSessionListRN").navigation()

        val opened = ProgramStart.nextStartedActivity()!!
        assertEquals(HomeActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("showCustomerServiceList", false))
    }
}
