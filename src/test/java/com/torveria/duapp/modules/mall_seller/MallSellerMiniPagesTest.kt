package com.torveria.duapp.modules.mall_seller

import android.content.Intent
import app.router.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The seller routes that the bridge screens answer with the merchant mini program's pages, reached from the program's start. */
@RunWith(RobolectricTestRunner::class)
class MallSellerMiniPagesTest {
    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    /** Starts the program with a signed-in seller (these pages ask for one), routes the path and returns the mini page it opens. */
    private fun miniPageOf(path: String): Intent? {
        ProgramStart.home()
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001" })
        ARouter.getInstance().build(path).navigation()
        var intent: Intent? = ProgramStart.nextStartedActivity()
        // the screens that the start opened on its own (the login page) come first
        while (intent != null && intent.component?.className != MiniOpenActivity::class.java.name) {
            intent = ProgramStart.nextStartedActivity()
        }
        return intent
    }

    @Test
    fun theDeliveryAddressRouteOpensTheMerchantsAddressPage() {
        val page = miniPageOf("/seller/DeliverAddressPage")
        assertEquals("DuMerchantBasicRN", page?.getStringExtra("miniId"))
        assertEquals("DeliverAddressPage", page?.getStringExtra("page"))
    }

    @Test
    fun theNoticeListRouteOpensTheAnnouncements() {
        val page = miniPageOf("/order/SellerNoticeListPage")
        assertEquals("DuMerchantBasicRN", page?.getStringExtra("miniId"))
        assertEquals("MerchantAnnouncementV2", page?.getStringExtra("page"))
    }

    @Test
    fun theApplicationListRouteOpensTheProductApplications() {
        val page = miniPageOf("/seller/SellerApplyListPage")
        assertEquals("DuMerchantBasicRN", page?.getStringExtra("miniId"))
        assertEquals("ApplyProductAndSpecifcationListView", page?.getStringExtra("page"))
    }
}
