package com.torveria.duapp.modules.mall_seller.merchant

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import app.router.ServiceLocator
import com.torveria.duapp.common.base.delegate.utils.UserSession
import com.torveria.duapp.common.bean.UsersModel
import com.torveria.duapp.libs.seller_rn.MiniOpenActivity
import android.view.ViewGroup
import com.torveria.duapp.modules.mall_seller.merchant.grade.SellerGradeInfoActivity
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.AccelerateGrowthTaskLabelView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.duimageloaderview.initialization.DuImageInitializer
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.mall_seller.merchant.address.MerchantPickUpAddressActivity
import com.torveria.duapp.modules.mall_seller.merchant.data_center.activity.DataCenterEmptyActivity
import com.torveria.duapp.modules.mall_seller.merchant.camera.MallMultiPhotoCameraActivity
import com.torveria.model.UsersAddressModel
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.modules.mall_seller.merchant.info.module.intelligence.MerchantIntelligenceActivity
import com.torveria.duapp.modules.mall_seller.merchant.photo.crop.SellerImageCropActivity
import com.melnetec.seller.R
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.MerchantTaskDetailActivity
import com.torveria.duapp.modules.mall_seller.merchant.task.detail.view.process.MTDetailProcessDepositView
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.MerchantPhotoTaskResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** The merchant's task, data-centre, image-crop, qualification, pick-up address and multi-photo camera screens, opened by their routes after the program's start. */
@RunWith(RobolectricTestRunner::class)
class MerchantScreensTest {
    @After
    fun forgetTheRouter() {
        UserSession.instance = null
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

    private fun <T> openByRoute(postcard: Postcard, screen: Class<T>): T {
        postcard.navigation()
        // the screens that the start opened on its own (the login page) come first
        var intent: Intent? = ProgramStart.nextStartedActivity()
        while (intent != null && intent.component?.className != screen.name) {
            intent = ProgramStart.nextStartedActivity()
        }
        assertEquals(screen.name, intent?.component?.className)
        @Suppress("UNCHECKED_CAST")
        return ProgramStart.open(intent) as T
    }

    /** The stand-in's echo holds no code image (the screen decodes one); the image request is refused instead, as a busy server would. */
    private fun refuseTheCodeImage(server: StandInServer) {
        server.answerWith("/api/v1/app/merchant/ice/merchant/doVerificateCode", 400, "busy")
    }

    /** Taps within 500 ms of the clock's start are dropped; a device has been up longer than that. */
    private fun afterTheTapGuard() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun theTaskDetailShowsTheRoutesDepositTasksProgress() {
        ProgramStart.home()
        awaitTheImageLoader()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/investment/task/app/queryTaskDetail", StandInServer.SUCCESS, "ok",
            """{"id":42,"taskType":1,"taskName":"Stock up","status":1,"taskResult":0,"isReceived":true,""" +
                """"taskProgress":[{"showProgress":true,"desc":"已入仓","rate":35,"upperText":"目标10件"}]}""")
        val activity = openByRoute(ARouter.getInstance().build("/seller/merchantTaskDetailPage").withLong("taskId", 42L),
            MerchantTaskDetailActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/task/app/queryTaskDetail")!!.contains("\"taskId\":42"))
        var progress: MTDetailProcessDepositView? = null
        for (i in 0 until 150) {
            progress = allViewsIn(activity.window.decorView).filterIsInstance<MTDetailProcessDepositView>().firstOrNull()
            if (progress != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertEquals("已入仓", progress!!.binding.firstText.text.toString())
        assertEquals("35%", progress.binding.secondText.text.toString())
    }

    @Test
    fun theGradePageShowsItsTaskHeaderWhoseViewAllOpensTheTaskList() {
        ProgramStart.home()
        awaitTheImageLoader()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/investment/grade/detail", StandInServer.SUCCESS, "ok",
            """{"relocatingTaskModel":{"showRedPoint":true,"taskList":[{"taskId":5,"taskName":"Sell 10","cardShowType":"DETAIL"}]}}""")
        val activity = openByRoute(ARouter.getInstance().build("/order/seller/grade"), SellerGradeInfoActivity::class.java)
        var header: AccelerateGrowthTaskLabelView? = null
        for (i in 0 until 150) {
            header = allViewsIn(activity.window.decorView).filterIsInstance<AccelerateGrowthTaskLabelView>().firstOrNull()
            if (header != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue(header!!.binding.dividerView.isShown)

        // the task list is a mini-program page, which asks for a signed-in seller
        ServiceLocator.getAccountService().setUserInfo(UsersModel().apply { userId = "1001"; loginToken = "token-1001" })
        afterTheTapGuard()
        header.binding.iconText.performClick()
        var next = ProgramStart.nextStartedActivity()
        while (next != null && next.component?.className != MiniOpenActivity::class.java.name) {
            next = ProgramStart.nextStartedActivity()
        }
        assertEquals("MerchantTaskCenter", next?.getStringExtra("page"))
    }

    /** The launch inits the image loader on a worker thread once the home page has drawn; rows with images need it. */
    private fun awaitTheImageLoader() {
        for (i in 0 until 150) {
            if (DuImageInitializer.initialized) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun allViewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViewsIn(view.getChildAt(it)) } else emptyList()

    @Test
    fun thePhotoTaskResultShowsTheSubmissionsWordsAndItsCloseIconCloses() {
        ProgramStart.agreeToPrivacy()
        val activity = openByRoute(ARouter.getInstance().build("/seller/merchantPhotoTaskResultPage").withString("resultDesc", "Under review"),
            MerchantPhotoTaskResultActivity::class.java)
        assertEquals("Under review", activity.binding.tvVerifyDesc.text.toString())

        afterTheTapGuard()
        activity.binding.icClose.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theDataCenterRedirectOpensTheEmptyPage() {
        ProgramStart.agreeToPrivacy()
        val activity = openByRoute(ARouter.getInstance().build("/seller/dataCenterEmptyPage"), DataCenterEmptyActivity::class.java)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aFourCharacterCodeSubmitsTheQualificationCheckWithTheRoutesMerchant() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        refuseTheCodeImage(server)
        val activity = openByRoute(ARouter.getInstance().build("/product/merchantIntelligence").withString("merchantId", "M-8"),
            MerchantIntelligenceActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/merchant/doVerificateCode") != null)

        activity.binding.etVerificationCode.setText("AB1")
        assertFalse(activity.binding.tvSure.isEnabled)
        activity.binding.etVerificationCode.setText("AB12")
        assertTrue(activity.binding.tvSure.isEnabled)
        afterTheTapGuard()
        activity.binding.tvSure.performClick()
        // The run's one stand-in also logs other tests' checks: this one is found by its code.
        val request = awaitRequest(server, "\"code\":\"AB12\"")
        assertTrue(server.log().toString(), request!!.contains("/merchant/doVerificatePassedNew") && request.contains("\"merchantId\":\"M-8\""))
    }

    @Test
    fun aCodeAnswerWithoutAnImageLeavesTheCodeViewEmptyAndThePageOpen() {
        ProgramStart.agreeToPrivacy()
        ProgramStart.standIn().answerWith("/api/v1/app/merchant/ice/merchant/doVerificateCode", StandInServer.SUCCESS, "ok",
            """{"businessLicense":"x"}""")
        val activity = openByRoute(ARouter.getInstance().build("/product/merchantIntelligence"), MerchantIntelligenceActivity::class.java)
        var shown: BitmapDrawable? = null
        for (i in 0 until 50) {
            shown = activity.binding.ivVerificationCode.drawable as? BitmapDrawable
            if (shown != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // the answer reached the code view, which it left without a picture
        assertNotNull("the code answer never reached the view", shown)
        assertNull(shown!!.bitmap)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aRefusedCodeIsClearedAndTheServersReasonShown() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        refuseTheCodeImage(server)
        server.answerWith("/api/v1/app/merchant/ice/merchant/doVerificatePassedNew", 500, "Wrong code")
        val activity = openByRoute(ARouter.getInstance().build("/product/merchantIntelligence"), MerchantIntelligenceActivity::class.java)
        activity.binding.etVerificationCode.setText("ZZ99")
        afterTheTapGuard()
        activity.binding.tvSure.performClick()
        awaitRequest(server, "/merchant/doVerificatePassedNew")
        for (i in 0 until 30) {
            if (activity.binding.tvErrorHint.text.toString() == "Wrong code") break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertEquals("Wrong code", activity.binding.tvErrorHint.text.toString())
        assertEquals("", activity.binding.etVerificationCode.text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theCropShowsTheRoutesImageAndCancelCloses() {
        ProgramStart.agreeToPrivacy()
        val image = File.createTempFile("crop", ".png")
        ImageIO.write(BufferedImage(250, 160, BufferedImage.TYPE_INT_RGB), "png", image)
        val activity = openByRoute(ARouter.getInstance().build("/seller/SellerImageCropPage").withString("extra_image_path", image.path),
            SellerImageCropActivity::class.java)
        assertFalse(activity.isFinishing)

        afterTheTapGuard()
        activity.findViewById<android.view.View>(R.id.tvCancel)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCropClosesWhenTheImageCantBeRead() {
        ProgramStart.agreeToPrivacy()
        val activity = openByRoute(ARouter.getInstance().build("/seller/SellerImageCropPage").withString("extra_image_path", "/nowhere/none.png"),
            SellerImageCropActivity::class.java)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePickUpAddressListAsksForTheCallersAddressesAndHandsTheTappedOneBack() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/order-appointment/pickupAddress/list", 200, "ok",
            "{\"pickupAddressDTOList\":[{\"addressId\":9,\"name\":\"Li Lei\",\"completeAddress\":\"1 Road\",\"selected\":false}]}")
        val activity = openByRoute(ARouter.getInstance().build("/seller/MerchantPickUpAddressPage")
            .withLong("selectedAddressId", 5L).withInt("appointBizType", 2), MerchantPickUpAddressActivity::class.java)
        val request = awaitRequest(server, "/pickupAddress/list")
        assertTrue(server.log().toString(), request!!.contains("\"appointBizType\":2") && request.contains("\"selectedAddressId\":5"))

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        for (i in 0 until 30) {
            if (list.childCount > 0) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        afterTheTapGuard()
        list.getChildAt(0).findViewById<android.view.View>(R.id.tvUse)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val address = shadowOf(activity).resultIntent.getParcelableExtra<UsersAddressModel>("address")!!
        assertEquals("Li Lei", address.name)
        assertEquals(9L, address.userAddressId)
    }

    @Test
    fun theMultiPhotoCameraHandsItsSlotsBackWhenCompleted() {
        ProgramStart.agreeToPrivacy()
        val activity = openByRoute(ARouter.getInstance().build("/seller/multiPhotoCameraPage")
            .withParcelableArrayList("optianls", ArrayList()).withBoolean("hideAdd", false).withInt("position", 0).withInt("maxImageCount", 3),
            MallMultiPhotoCameraActivity::class.java)
        afterTheTapGuard()
        activity.binding.tvComplete.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.hasExtra("optianls"))
    }
}
