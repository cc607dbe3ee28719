package com.torveria.duapp.libs.seller_rn

import android.view.View
import app.router.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.rn.models.MiniOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The floating mini page (/mini/open/floating): a bottom sheet of the route's height holding the route's mini. */
@RunWith(RobolectricTestRunner::class)
class FloatingMiniOpenActivityTest {

    @After
    fun forgetTheRouter() {
        UserSession.instance = null
        ProgramStart.forgetTheRouter()
    }

    @Test
    fun thePageSitsInASheetOfTheRoutesHeight() {
        ProgramStart.agreeToPrivacy()
        ARouter.getInstance().build("/mini/open/floating").withString("miniId", "seller-coupon").withString("page", "pick")
            .withInt("requireLogin", 0).withInt("fixedHeight", 300).navigation()
        val sheet = Robolectric.buildActivity(FloatingMiniOpenActivity::class.java, ProgramStart.nextStartedActivity()).setup().get()

        val page = sheet.supportFragmentManager.findFragmentByTag("RnFragment")!!
        val option = page.requireArguments().getParcelable<MiniOption>("mini_options")!!
        assertEquals("seller-coupon", option.miniId)
        assertEquals("pick", option.page)
        assertEquals(300, sheet.findViewById<View>(R.id.container)!!.layoutParams.height)
    }

    @Test
    fun aSignedInSellerGetsThePageThatAsksForLogin() {
        ProgramStart.agreeToPrivacy()
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001" })
        ARouter.getInstance().build("/mini/open/floating").withString("miniId", "seller-coupon").navigation()
        val sheet = Robolectric.buildActivity(FloatingMiniOpenActivity::class.java, ProgramStart.nextStartedActivity()).setup().get()

        assertFalse(sheet.isFinishing)
        assertNotNull(sheet.supportFragmentManager.findFragmentByTag("RnFragment"))
    }
}
