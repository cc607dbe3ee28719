package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.libs.seller_homes.ProgramStart
import android.widget.EditText
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSAddressConfirmDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSAddressListDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSInsuranceDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSPropertyDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSSellLimitDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSProductViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSQueueItemViewV2
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSQueueView
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSQuestionViewV3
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
        // the product's one size (sku 65)
        server.answerWith("/api/v1/app/index/ice/flow/product/simple-detail", StandInServer.SUCCESS, "ok",
            """{"saleProperties":{"list":[{"level":1,"propertyValueId":7,"name":"Size","value":"42"}]},""" +
                """"skus":[{"skuId":65,"spuId":64,"properties":[{"level":1,"propertyValueId":7}]}]}""")
        val opened = server.log().size
        val (activity, card) = openTheForm(server, "{}")
        assertTrue(server.log().toString(), awaitRequest(server, "/buyer/querySkuRecord", opened) != null)
        val from = server.log().size
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        card.binding.btnSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WBSPropertyDialog>().single()
        // other screens' product detail: the stand-in's echo again (no sizes)
        server.answerWith("/api/v1/app/index/ice/flow/product/simple-detail", StandInServer.SUCCESS, "ok", "{}")
        assertTrue(textsIn(dialog.requireDialog().window!!.decorView).toString(), "42" in textsIn(dialog.requireDialog().window!!.decorView))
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

    @Test
    fun theFormShowsTheSkusQueueAndThePagesQuestions() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val (activity, _) = openTheForm(server,
            """{"wantBuyRangeShowNum":2,"wantBuyRangeList":[{"wantBuyPrice":90000,"wantBuyNum":3},{"wantBuyPrice":85000,"wantBuyNum":8}]}""",
            """"commonQuestionInfo":{"title":"How offers work"},""")
        var rows = emptyList<String>()
        for (i in 0 until 150) {
            val queue = allViewsIn(activity.window.decorView).filterIsInstance<WBSQueueView>().firstOrNull()
            rows = queue?.let { allViewsIn(it).filterIsInstance<WBSQueueItemViewV2>().flatMap { row -> textsIn(row) } } ?: emptyList()
            if (queue != null && queue.isShown && rows.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue(rows.toString(), rows.containsAll(listOf("3人", "8人")))
        val questions = allViewsIn(activity.window.decorView).filterIsInstance<WBSQuestionViewV3>().single()
        assertTrue(textsIn(questions).toString(), questions.isShown && "How offers work" in textsIn(questions))
    }

    @Test
    fun anOfferWithAnAddressToConfirmIsSentOnceTheAddressIsConfirmedAndItsChangeOpensTheAddressList() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        val opened = server.log().size
        val (activity, _) = openTheForm(server, "{}",
            """"addressFloat":{"floatTitle":"Send it here?","confirmButton":"Confirm","updateButton":"Change","userAddress":{"userAddressId":5,"name":"Lee","newAddress":"1 Main St"}},""")
        assertTrue(server.log().toString(), awaitRequest(server, "/buyer/querySkuRecord", opened) != null)
        var input: EditText? = null
        for (i in 0 until 150) {
            input = activity.binding.frameContainer.findViewById(com.melnetec.seller.R.id.et_bid_input)
            if (input != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        input!!.setText("900")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.submitButton.binding.btnPay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<WBSAddressConfirmDialog>().single()
        val window = confirm.requireDialog().window!!.decorView
        assertTrue(textsIn(window).toString(), textsIn(window).containsAll(listOf("Send it here?", "1 Main St Lee")))
        // its change button opens the address list, which holds the address service's list page
        window.findViewById<View>(com.melnetec.seller.R.id.tvEditButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = confirm.childFragmentManager.fragments.filterIsInstance<WBSAddressListDialog>().single()
        assertTrue(list.childFragmentManager.fragments.contains(list.addressListFragment))
        list.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        val from = server.log().size
        window.findViewById<View>(com.melnetec.seller.R.id.btnBottomPositive)!!.performClick()
        assertTrue(server.log().drop(from).toString(), awaitRequest(server, "/buyer/submitV2", from)!!.contains("900"))
    }

    private fun allViewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViewsIn(view.getChildAt(it)) } else emptyList()

    private fun textsIn(view: View) = allViewsIn(view).filterIsInstance<TextView>().map { it.text.toString() }
}
