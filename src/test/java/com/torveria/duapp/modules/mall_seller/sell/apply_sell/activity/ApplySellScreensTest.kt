package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melnetec.seller.R
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog.SellSuggestAdjustPriceDialog
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.dialog.SellSuggestReplenishProductDialog
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.SellSuggestProductItemView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.duimageloaderview.initialization.DuImageInitializer
import com.torveria.duapp.libs.seller_homes.ProgramStart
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

/** The sale application's category picker and the sale suggestions, opened by their routes after the program's start. */
@RunWith(RobolectricTestRunner::class)
class ApplySellScreensTest {
    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    /** The first request to the path after the log's first [from] lines (the run's one stand-in keeps every test's requests). */
    private fun awaitRequest(server: StandInServer, path: String, from: Int): String? {
        for (i in 0 until 50) {
            server.log().drop(from).firstOrNull { it.contains(path) }?.let { return it }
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
    fun theSuggestionsOpenOnTheRoutesTab() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val from = server.log().size
        val activity = openByRoute(ARouter.getInstance().build("/seller/SellerProductSuggestPage").withInt("tabId", 1),
            SellerSuggestProductActivity::class.java)
        assertEquals(1, activity.binding.viewPager.currentItem)
        assertTrue(server.log().toString(), awaitRequest(server, "/suggestionOfSaleApi/suggestSaleSpuList", from)!!.contains("\"tabId\":1"))
    }

    @Test
    fun aReplenishSuggestionShowsOnItsTabAndOpensItsChannelsWhichAskForTheProductsSkus() {
        ProgramStart.home()
        awaitTheImageLoader()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/biz-aggregate/suggestionOfSaleApi/suggestSaleSpuList", StandInServer.SUCCESS, "ok",
            """{"suggestRemark":"","suggestSaleSpuInfos":[{"spuId":77,"spuTitle":"Runner","salePrice":12900,"biddingType":0,""" +
                """"suggestType":0,"buttonText":"去补货","channelInfoList":[{"channelCode":3,"channelName":"现货"}]}]}""")
        val from = server.log().size
        val activity = openByRoute(ARouter.getInstance().build("/seller/SellerProductSuggestPage"), SellerSuggestProductActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/suggestionOfSaleApi/suggestSaleSpuList", from)!!.contains("\"tabId\":0"))
        var item: SellSuggestProductItemView? = null
        for (i in 0 until 150) {
            item = allViewsIn(activity.window.decorView).filterIsInstance<SellSuggestProductItemView>().firstOrNull()
            if (item != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val action = item!!.findViewById<TextView>(R.id.tvPriceAction)!!
        assertEquals("去补货", action.text.toString())

        action.performClick()
        assertTrue(server.log().toString(), awaitRequest(server, "/suggestionOfSaleApi/queryInventorySkuList", from)!!.contains("\"channelCode\":3"))
        assertTrue(activity.supportFragmentManager.fragments.any { it is SellSuggestReplenishProductDialog })
    }

    @Test
    fun aPriceSuggestionForSeveralSizesOpensTheAdjustDialogWhichListsThemFromTheServer() {
        ProgramStart.home()
        awaitTheImageLoader()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/biz-aggregate/suggestionOfSaleApi/suggestSaleSpuList", StandInServer.SUCCESS, "ok",
            """{"suggestSaleSpuInfos":[{"spuId":78,"spuTitle":"Trainer","salePrice":12900,"biddingType":0,"suggestType":1,""" +
                """"buttonText":"去调价","skuInfos":[{"skuId":5,"prop":"42"},{"skuId":6,"prop":"43"}]}]}""")
        server.answerWith("/api/v1/app/biz-aggregate/suggestionOfSaleApi/adjustPriceSkuList", StandInServer.SUCCESS, "ok",
            """{"skuInfoList":[{"skuId":5,"prop":"Size 42","suggestPrice":9900}]}""")
        val from = server.log().size
        val activity = openByRoute(ARouter.getInstance().build("/seller/SellerProductSuggestPage"), SellerSuggestProductActivity::class.java)
        var item: SellSuggestProductItemView? = null
        for (i in 0 until 150) {
            item = allViewsIn(activity.window.decorView).filterIsInstance<SellSuggestProductItemView>().firstOrNull()
            if (item != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        item!!.findViewById<TextView>(R.id.tvPriceAction)!!.performClick()
        assertTrue(server.log().toString(), awaitRequest(server, "/suggestionOfSaleApi/adjustPriceSkuList", from)!!.contains("\"spuId\":78"))
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SellSuggestAdjustPriceDialog>().single()
        for (i in 0 until 150) {
            if (allViewsIn(dialog.requireView()).filterIsInstance<TextView>().any { it.text.toString() == "Size 42" }) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        throw AssertionError("the dialog lists no size")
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
    fun theCategoryPickerLoadsItsTreeAndOpensTheCategorySearch() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val from = server.log().size
        val activity = openByRoute(ARouter.getInstance().build("/seller/SelectCategoryPage"), SelectCategoryActivityV2::class.java)
        assertNotNull(server.log().toString(), awaitRequest(server, "/spu-apply/apply-category-tree", from))

        // Taps within 500 ms of the clock's start are dropped; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.iconSearch.performClick()
        assertNotNull(started(ApplySellSearchCategoryActivity::class.java))
    }
}
