package com.torveria.duapp.modules.mall_seller.correction

import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The product correction screen, opened by its route after the program's start, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProductCorrectionActivityTest {
    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    @Test
    fun theRouteOpensTheScreenAndItAsksForTheCategorysCorrectionMenu() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        ARouter.getInstance().build("/seller/ProductCorrection")
            .withLong("spuId", 1001L).withInt("categoryId", 30)
            .withInt("level1CategoryId", 10).withInt("level2CategoryId", 20)
            .navigation()
        val intent = ProgramStart.nextStartedActivity()
        assertEquals(ProductCorrectionActivity::class.java.name, intent?.component?.className)

        ProgramStart.open(intent)

        val request: String = server.log().firstOrNull { it.contains("/feedback/menu") } ?: ""
        assertTrue(server.log().toString(), request.contains("\"level1CategoryId\":10") && request.contains("\"categoryId\":30"))
    }
}
