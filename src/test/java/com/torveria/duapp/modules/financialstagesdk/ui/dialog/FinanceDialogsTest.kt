package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.melnetec.seller.R
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.loader.factrory.LoadFactory
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.FrescoRequestLoader
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.FrescoRequests
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.du_mall_account.wallet.MyWalletV4Activity
import com.torveria.duapp.modules.financialstagesdk.cashloan.activity.ClConsumerApplyAuthActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceScreenTestSupport
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FsSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The finance dialogs that other screens show from the server's answers. */
@RunWith(RobolectricTestRunner::class)
class FinanceDialogsTest : FinanceScreenTestSupport() {

    private var heldPicture: CloseableReference<*>? = null

    @After
    fun releaseThePicture() = CloseableReference.closeSafely(heldPicture)

    /**
     * A picture that the image pipeline already holds decoded, as after an earlier load: Fresco decodes into
     * pooled bitmaps, which Robolectric's bitmaps can't be, so a picture that it decodes never arrives.
     */
    private fun aPictureInTheImageCache(url: String): String {
        val options = DuImage.createOptions(url)
        val request = FrescoRequests.buildRequest(FrescoRequestLoader.buildCacheKey(url, options), options, 0, 0)
        val pipeline = Fresco.getImagePipeline()
        // the run's earlier pages fill the shared memory cache, which would evict this picture before the pop reads it;
        // a picture in use, as one that a view shows, is never evicted: the test holds it until its end
        pipeline.clearMemoryCaches()
        val bitmap = Bitmap.createBitmap(750, 400, Bitmap.Config.ARGB_8888)
        heldPicture = pipeline.bitmapMemoryCache.cache(pipeline.cacheKeyFactory.getBitmapCacheKey(request, null),
            CloseableReference.of(CloseableStaticBitmap(bitmap, SimpleBitmapReleaser.getInstance(), ImmutableQualityInfo.FULL_QUALITY, 0)))
        return url
    }

    /** The wallet page, whose entrance names a pop-up whose answer is the given operation (a loaded picture). */
    private fun theWalletPopping(operation: String): MyWalletV4Activity {
        val picture = aPictureInTheImageCache(server.baseUrl() + "pictures/pop.png")
        server.answerWith("/api/v1/app/account/wallet/page/entrance", 200, "ok", """{"requestId":"W1","groupNames":["ASYNC_POP_UP"]}""")
        server.answerWith("/api/v1/app/account/wallet/page/group", 200, "ok", """{"groupInfoDTOS":[{"groupName":"ASYNC_POP_UP",
            "moduleInfoDTO":{"popUpModule":{"data":{"operationInfo":{"operationInfo":{"imgUrl":"$picture",$operation}}}}}}]}""")
        return openByRoute<MyWalletV4Activity>("/account/MyWalletPage")
    }

    /** The wallet's pop of the given type; without one, the failure says how far the pop's way got. */
    private inline fun <reified T : Any> thePopOn(wallet: MyWalletV4Activity): T =
        awaitFor { wallet.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull() } ?: throw AssertionError(
            "no pop; the server's last requests: " + server.log().takeLast(6).map { it.take(70) } + "; picture held: " +
                heldPicture?.isValid + "; view loads ${LoadFactory.loadCount}, preloads ${LoadFactory.preLoadCount}, queued " +
                LoadFactory.preLoadRequests.queue.size + "; busy loader threads: " + Thread.getAllStackTraces()
                .filter { (thread, stack) -> thread.name.matches(Regex("(DuImage|Fresco).*")) && stack.none { it.methodName == "getTask" } }
                .map { (thread, stack) -> thread.name + " at " + stack.filterNot { it.className.matches(Regex("(java|jdk)\\..*")) }.take(6)
                    .joinToString("<") { it.className.substringAfterLast('.') + "." + it.methodName } })

    @Test
    fun theWalletsUnionCreditPopShowsOnceItsPictureLoadsAndATapOpensItsLink() {
        val wallet = theWalletPopping(""""bizType":"FORM_UPGRADE",
            "actionList":[{"pageUrl":"https://m.shop.example/router/financial_stage/InstallmentSettingPage"}]""")
        val pop = thePopOn<FsUnionCreditDialog>(wallet)
        // the dialog is as tall as its picture is to its width
        val picturesPlace = pop.requireView().findViewById<View>(R.id.topBg)!!.layoutParams as ConstraintLayout.LayoutParams
        assertEquals("750:400", picturesPlace.dimensionRatio)
        // a tap within 500 ms of the clock's start counts as a repeat: the device's clock has run since its boot
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        pop.requireView().performClick()
        assertEquals(FsSettingActivity::class.java.name, ProgramStart.nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun theWalletsCommonMarketPopShowsItsPictureAndItsCloseActionClosesIt() {
        val wallet = theWalletPopping(""""bizType":"COMMON","actionList":[{"actionType":"CLOSE"}]""")
        val pop = thePopOn<FinanceMarketCommonDialog>(wallet)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        pop.requireView().performClick()
        assertNotNull(awaitFor { wallet.supportFragmentManager.fragments.none { it is FinanceMarketCommonDialog }.takeIf { it } })
    }

    @Test
    fun backOnTheCashLoanOcrPageShowsTheKeepPopThatItsQueryGaveInsteadOfLeaving() {
        server.answerWith("/api/v1/app/finance-growth/fgo/keepDialog/query", 200, "ok", """{"operationInfo":{"operationInfo":
            {"imgUrl":"${server.baseUrl()}pictures/keep.png","actionList":[{"actionType":"CLOSE"}]}}}""")
        val page = openByRoute<ClConsumerApplyAuthActivity>("/financial_stage/ClConsumerApplyAuthPage") {
            withString("extraInfoModelJsonStr", """{"bizMode":"LEND"}""")
        }
        assertNotNull(awaitRequest("/api/v1/app/finance-growth/fgo/keepDialog/query"))
        page.onBackPressedDispatcher.onBackPressed()
        assertNotNull(awaitFor { page.supportFragmentManager.fragments.filterIsInstance<FinanceLoanKeepDialog>().firstOrNull() })
        assertFalse(page.isFinishing)
    }
}
