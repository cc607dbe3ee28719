package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSInsuranceDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSPropertyDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSSellLimitDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSProductViewV3
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** The want-buy offer form (WBS), opened by its route after the program's start, and the dialogs of its product card. */
@RunWith(RobolectricTestRunner::class)
class WantBuySubmitScreensTest {
    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    private fun awaitRequest(server: StandInServer, path: String, from: Int): String? {
        for (i in 0 until 150) {
            server.log().drop(from).firstOrNull { it.contains(path) }?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return null
    }

    /** Opens the form for sku 65 of spu 64, the stand-in answering its offer page, price list and queue; returns its product card. */
    private fun openTheForm(server: StandInServer, queue: String, page: String = ""): Pair<WantBuySubmitActivity, WBSProductViewV3> {
        server.answerWith("/api/v1/app/newbidding/buyer/confirmV2", StandInServer.SUCCESS, "ok",
            """{$page"skuPriceDto":{"skuDto":{"skuId":65,"spuId":64,"spuTitle":"Runner"}}}""")
        server.answerWith("/api/v1/app/newbidding/buyer/querySkuPriceList", StandInServer.SUCCESS, "ok",
            """{"skuPriceList":[{"skuId":65,"minBidPrice":1000}]}""")
        server.answerWith("/api/v1/app/newbidding/buyer/querySkuRecord", StandInServer.SUCCESS, "ok", queue)
        ARouter.getInstance().build("/order/wantBuySubmitPage").withLong("spuId", 64L).withLong("skuId", 65L).navigation()
        var intent: Intent? = ProgramStart.nextStartedActivity()
        while (intent != null && intent.component?.className != WantBuySubmitActivity::class.java.name) {
            intent = ProgramStart.nextStartedActivity()
        }
        val activity = ProgramStart.open(intent) as WantBuySubmitActivity
        val card = allViewsIn(activity.window.decorView).filterIsInstance<WBSProductViewV3>().single()
        return activity to card
    }

    @Test
    fun theFormAsksForTheSkusQueueAndItsSellLimitOpensTheLimitsRules() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val from = server.log().size
        val (activity, card) = openTheForm(server,
            """{"limitPurchaseInfo":{"limitPurchaseDesc":"Two offers a day","popTitle":"Offer limit","popContent":"At most two offers a day for one sku"}}""")
        assertTrue(server.log().toString(), awaitRequest(server, "/buyer/querySkuRecord", from)!!.contains("\"skuId\":65"))
        for (i in 0 until 150) {
            if (card.binding.tvSellLimit.isShown) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // Taps within 500 ms of the clock's start are dropped; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        card.binding.tvSellLimit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WBSSellLimitDialog>().single()
        assertTrue(textsIn(dialog.requireDialog().window!!.decorView).toString(),
            "At most two offers a day for one sku" in textsIn(dialog.requireDialog().window!!.decorView))
    }

    @Test
    fun theCardsSwitchOpensThePropertiesWhoseConfirmationAsksForTheQueueAgain() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val opened = server.log().size
        val (activity, card) = openTheForm(server, "{}")
        assertTrue(server.log().toString(), awaitRequest(server, "/buyer/querySkuRecord", opened) != null)
        val from = server.log().size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        card.binding.btnSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WBSPropertyDialog>().single()
        dialog.requireDialog().window!!.decorView.findViewById<View>(com.melnetec.seller.R.id.btnConfirm)!!.performClick()
        assertTrue(server.log().drop(from).toString(), awaitRequest(server, "/buyer/querySkuRecord", from) != null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, dialog.isAdded)
    }

    @Test
    fun theDepositTipOpensTheDepositsRules() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val opened = server.log().size
        val (activity, _) = openTheForm(server, "{}", """"depositDto":{"bubbleTitle":"Deposit","bubbleTip":"The deposit comes back when the offer ends"},""")
        assertTrue(server.log().toString(), awaitRequest(server, "/buyer/querySkuRecord", opened) != null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.submitButton.binding.flWbsTip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WBSInsuranceDialog>().single()
        assertEquals("The deposit comes back when the offer ends", dialog.binding.tvContent.text.toString())
    }

    private fun allViewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViewsIn(view.getChildAt(it)) } else emptyList()

    private fun textsIn(view: View) = allViewsIn(view).filterIsInstance<TextView>().map { it.text.toString() }
}
