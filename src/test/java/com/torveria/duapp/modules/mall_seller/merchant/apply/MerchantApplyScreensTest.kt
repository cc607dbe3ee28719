package com.torveria.duapp.modules.mall_seller.merchant.apply

import android.content.Intent
import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.ArtistApplyActivity
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.ArtistApplyResultActivity
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view.ArtistApplyProtocolsView
import com.torveria.duapp.modules.mall_seller.merchant.apply.result.MerchantApplySuccessActivity
import com.torveria.duapp.modules.mall_seller.merchant.apply.dialog.MASDetainmentDialog
import com.torveria.duapp.modules.mall_seller.merchant.center.IndividualMerchantCenterActivityV2
import com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.torveria.duapp.modules.mall_seller.merchant.apply.real_name.MerchantIdentificationFragmentV2
import com.torveria.duapp.modules.mall_seller.merchant.apply.real_name.MerchantRealNameAuthActivity
import com.torveria.duapp.modules.du_mall_account.upload.ui.UploadIdCardFragment
import com.melnetec.seller.R
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** The merchant's artist application, its result, the application's entry rule, native page and success page, the real-name check, opened by their routes. */
@RunWith(RobolectricTestRunner::class)
class MerchantApplyScreensTest {
    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    private fun awaitRequest(server: StandInServer, path: String): String? {
        for (i in 0 until 50) {
            server.log().firstOrNull { it.contains(path) }?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return null
    }

    /** The next screen started with that class; the screens that the start opened on its own (the login page) come first. */
    private fun started(screen: Class<*>): Intent? {
        var intent: Intent? = ProgramStart.nextStartedActivity()
        while (intent != null && intent.component?.className != screen.name) {
            intent = ProgramStart.nextStartedActivity()
        }
        return intent
    }

    private fun <T> openByRoute(postcard: Postcard, screen: Class<T>): T {
        postcard.navigation()
        val intent = started(screen)
        assertEquals(screen.name, intent?.component?.className)
        @Suppress("UNCHECKED_CAST")
        return ProgramStart.open(intent) as T
    }

    @Test
    fun theArtistApplicationLoadsItsDetailAndSendsNothingWhileTheFormIsEmpty() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val activity = openByRoute(ARouter.getInstance().build("/product/ArtistApplyPage"), ArtistApplyActivity::class.java)
        assertNotNull(server.log().toString(), awaitRequest(server, "/artist/app/queryArtistApplyDetail"))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.binding.submitTextView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(server.log().toString(), server.log().none { it.contains("/artist/app/submit") })
    }

    @Test
    fun aNewArtistWhoTicksTheAgreementBoxHasAgreedToTheProtocols() {
        ProgramStart.home()
        ProgramStart.standIn()
        val activity = openByRoute(ARouter.getInstance().build("/product/ArtistApplyPage"), ArtistApplyActivity::class.java)
        val protocols = activity.findViewById<ArtistApplyProtocolsView>(R.id.protocolsView)
        // the loaded detail binds the protocols' text and resets the box from its signed flag
        for (i in 0 until 50) {
            if (protocols.viewBinding.tvProtocol.text.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        protocols.viewBinding.iconFontCheck.performClick()
        assertTrue(protocols.validate())
    }

    @Test
    fun aRejectedArtistApplicationIsOpenedAgainForChanges() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/merchant/artist/app/queryArtistApplyStatus", StandInServer.SUCCESS, "ok",
            "{\"auditStatus\":30,\"auditDesc\":\"blurred photos\",\"deposit\":0}")
        val activity = openByRoute(ARouter.getInstance().build("/product/ArtistApplyResultPage"), ArtistApplyResultActivity::class.java)
        assertEquals(30, activity.applyStatus?.auditStatus)

        activity.binding!!.descriptionText.performClick()
        assertNotNull(started(ArtistApplyActivity::class.java))
    }

    @Test
    fun theApplicationsSuccessPageOpensTheArtistApplicationAndCloses() {
        ProgramStart.home()
        ProgramStart.standIn()
        val activity = openByRoute(ARouter.getInstance().build("/product/MerchantApplyResultPage"), MerchantApplySuccessActivity::class.java)

        // Taps within 500 ms of the clock's start are dropped; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.tvBtnAct.performClick()
        assertNotNull(started(ArtistApplyActivity::class.java))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingTheSuccessPageWithAnExitNoticeAsksToStayAndItsLeaveButtonOpensTheMerchantCentre() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/merchant-biz/inner/merchant/enter/send-coupon", StandInServer.SUCCESS, "ok",
            """{"isValid":1,"exitBtn":{"noticeMessage":"Leave now and lose#in coupons","noticeAmount":"50","exitBtnText":"Leave",""" +
                """"biddingBtnText":"Bid now","taskCoupons":[{"title":"Bid coupon","benefitValue":"20","limitDesc":"Over 100"}]}}""")
        val activity = openByRoute(ARouter.getInstance().build("/product/MerchantApplyResultPage"), MerchantApplySuccessActivity::class.java)
        assertNotNull(server.log().toString(), awaitRequest(server, "/merchant/enter/send-coupon"))
        var dialog: MASDetainmentDialog? = null
        for (i in 0 until 150) {
            if (activity.exitBtn != null) {
                activity.onBackPressed()
                shadowOf(Looper.getMainLooper()).idle()
                dialog = activity.supportFragmentManager.fragments.filterIsInstance<MASDetainmentDialog>().firstOrNull()
                break
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertEquals("Leave now and lose ¥50 in coupons", dialog!!.binding.clTitle.text.toString())
        assertEquals(1, dialog.binding.llCoupon.childCount)
        assertTrue(!activity.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding.tvExit.performClick()
        assertNotNull(started(IndividualMerchantCenterActivityV2::class.java))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theApplicationRouteRefusesAChannelWithACategoryAndOpensNothing() {
        ProgramStart.agreeToPrivacy()
        // The table's target is the native application page; the mall interceptor hands the route to the merchant mini
        // program instead, except for a channel that names a category, which may not apply.
        val postcard = ARouter.getInstance().build("/product/MerchantApplyPage")
        LogisticsCenter.completion(postcard)
        assertEquals(MerchantApplyNewActivity::class.java, postcard.destination)

        ARouter.getInstance().build("/product/MerchantApplyPage").withInt("categoryId", 5).navigation()
        val started = mutableListOf<String?>()
        for (i in 0 until 20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { started += it.component?.className }
        }
        assertTrue(started.toString(), started.none { it == MiniOpenActivity::class.java.name || it == MerchantApplyNewActivity::class.java.name })
    }

    @Test
    fun theNativeApplicationPageOpensWithItsStepsSheet() {
        ProgramStart.home()
        ProgramStart.standIn()
        // The mall interceptors hand the route to the merchant mini program; the route's own page is the one that opens
        // when they let the route go on (the green channel passes them).
        val activity = openByRoute(ARouter.getInstance().build("/product/MerchantApplyNewPage").greenChannel(), MerchantApplyNewActivity::class.java)
        val steps = activity.bottomBinding!!.stepsLayout
        val sheet = steps.parent as View
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.state)
        assertTrue("steps at ${steps.top}, ${steps.height} high, in ${sheet.height}", steps.isShown && steps.height > 0 && steps.top < sheet.height)
    }

    @Test
    fun theRealNameCheckEmbedsTheIdCardUploadAndHoldsItsSubmitUntilBothSidesAreRead() {
        ProgramStart.home()
        val activity = openByRoute(ARouter.getInstance().build("/product/MerchantRealNameAuthActivity"), MerchantRealNameAuthActivity::class.java)
        val check = activity.supportFragmentManager.fragments.filterIsInstance<MerchantIdentificationFragmentV2>().single()
        assertTrue(check.childFragmentManager.findFragmentByTag("MerchantIdentificationFragmentV2Tag") is UploadIdCardFragment)
        assertTrue(!check.requireView().findViewById<android.view.View>(R.id.tvSubmit)!!.isEnabled)
    }
}
