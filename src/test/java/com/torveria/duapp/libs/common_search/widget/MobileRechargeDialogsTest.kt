package com.torveria.duapp.libs.common_search.widget

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.melnetec.seller.R
import com.torveria.duapp.libs.common_search.activity.CommonSearchResultActivity
import com.torveria.duapp.libs.common_search.model.HistoryMobile
import com.torveria.duapp.libs.common_search.model.MaterialInfo
import com.torveria.duapp.libs.common_search.model.OrderAction
import com.torveria.duapp.libs.common_search.model.RechargeInstruction
import com.torveria.duapp.libs.common_search.model.RechargeOption
import com.torveria.duapp.libs.common_search.model.RechargeSearchModel
import com.torveria.duapp.libs.common_search.model.SelectTab
import com.torveria.duapp.libs.seller_homes.LoginActivity
import com.torveria.duapp.libs.common_search.utils.SearchMobileRechargeHelper
import com.torveria.duapp.libs.seller_homes.ProgramStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The search results' mobile recharge dialogs, shown by the page's recharge helper (as its order observer does) in the
 * activity that the program's start opens.
 */
@RunWith(RobolectricTestRunner::class)
class MobileRechargeDialogsTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    private fun <T> waitFor(what: () -> T?): T? {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun anUnpaidOrderAsksToConfirmAndItsCancelClosesTheDialog() {
        val home = ProgramStart.home() as FragmentActivity
        SearchMobileRechargeHelper(home).showConfirmDialog("R-1", OrderAction(type = 2, title = "您有待支付订单", linkType = 1))

        val dialog = waitFor { home.supportFragmentManager.fragments.filterIsInstance<MobileRechargeOrderDialog>().firstOrNull()?.takeIf { it.view != null } }
        assertNotNull(dialog)
        assertEquals("您有待支付订单", dialog!!.requireView().findViewById<TextView>(R.id.tv_dialog_title)!!.text.toString())
        // the buttons drop taps within 500 ms of the device's start (their throttle's first window)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.requireView().findViewById<TextView>(R.id.btnCancel)!!.performClick()

        assertNotNull("cancel closes it", waitFor { home.supportFragmentManager.fragments.none { it is MobileRechargeOrderDialog }.takeIf { it } })
    }

    @Test
    fun aPaidRechargeAsksForTheCouponsAndShowsTheSuccessDialog() {
        val home = ProgramStart.home() as FragmentActivity
        val server = ProgramStart.standIn()
        val seen = server.log().size
        SearchMobileRechargeHelper(home).onResult(true)

        val dialog = waitFor { home.supportFragmentManager.fragments.filterIsInstance<MobileRechargeSuccessDialog>().firstOrNull()?.takeIf { it.view != null } }
        assertNotNull(dialog)
        assertTrue(server.log().toString(), server.log().drop(seen).any { it.contains("/queryPaymentRechargeCouponAdv") })
    }

    /**
     * The recharge block built on the search result page that the route opens (its constructor tells the router's
     * search service): a search answer's options bind into its cells, tapping one places the recharge order for the
     * prefilled mobile, and the page asks to confirm the unpaid order that the server answers with.
     */
    /** The search result page that the route opens, with a recharge block (as a search answer builds it) bound to [instruction]. */
    private fun rechargeBlockOnTheResultPage(instruction: RechargeInstruction): SearchMobileRechargeView {
        ProgramStart.home()
        ARouter.getInstance().build("/search/CommonSearchResult").withString("searchContent", "话费").navigation()
        var intent = ProgramStart.nextStartedActivity()!!
        while (intent.component!!.className == LoginActivity::class.java.name) intent = ProgramStart.nextStartedActivity()!!
        val page = ProgramStart.open(intent) as CommonSearchResultActivity
        val block = SearchMobileRechargeView(page).apply { mCurrentPage = "36" }
        (page.binding.root as ViewGroup).addView(block, ViewGroup.LayoutParams(1080, ViewGroup.LayoutParams.WRAP_CONTENT))
        block.update(RechargeSearchModel(traceCode = 200000L, materialInfos = listOf(MaterialInfo(
            SelectTab(grouping = 0, subTabList = listOf(RechargeOption(gradeName = "50元", price = 4980L, saleInventoryNo = "SI-50"))),
            instruction))))
        // the block's taps are dropped within 500 ms of the device's start (their throttle's first window)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return block
    }

    @Test
    fun theRechargeBlockOnTheResultPagePlacesTheTappedOptionsOrder() {
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/order-centric-biz/app/order/mcard/rechargeCreate", 200, "ok",
            """{"orderNo":"R-9","result":1,"action":{"type":2,"linkType":1,"title":"您有待支付订单"}}""")
        val block = rechargeBlockOnTheResultPage(RechargeInstruction(mobile = "13800138000"))
        val page = block.context as CommonSearchResultActivity
        val seen = server.log().size
        val list = block.findViewById<RecyclerView>(R.id.horizontalList)!!
        val cell = waitFor { list.getChildAt(0) }
        assertNotNull("the option binds into a cell", cell)
        cell!!.performClick()

        val order = waitFor { server.log().drop(seen).firstOrNull { it.contains("/rechargeCreate") } }
        assertNotNull(server.log().toString(), order)
        assertTrue(order, order!!.contains("SI-50") && order.contains("13800138000"))
        val confirm = waitFor { page.supportFragmentManager.fragments.filterIsInstance<MobileRechargeOrderDialog>().firstOrNull()?.view }
        assertEquals("您有待支付订单", confirm!!.findViewById<TextView>(R.id.tv_dialog_title)!!.text.toString())
    }

    /**
     * The block's number history: focusing the number shows the history, tapping a number puts it in the field (asking
     * the server for that number's recharge options) and hides the history, and the delete icon asks the server to
     * forget the history.
     */
    @Test
    fun aHistoryNumberFillsTheFieldAndTheDeleteIconClearsTheHistory() {
        val server = ProgramStart.standIn()
        val block = rechargeBlockOnTheResultPage(RechargeInstruction(mobile = "13800138000",
            historyMobiles = arrayListOf(HistoryMobile(mobile = "13900001111", mobileISP = "移动", province = "上海"))))
        // the number field inside the block's MobileEditText (which has the field's id too)
        val field = (block.findViewById<MobileEditText>(R.id.mobileEditText)!!.getChildAt(0) as ViewGroup)
            .findViewById<EditText>(R.id.mobileEditText)!!
        val history = block.findViewById<View>(R.id.bottomContainer)!!
        val seen = server.log().size

        field.requestFocus()
        assertEquals(View.VISIBLE, history.visibility)
        val row = waitFor { block.findViewById<RecyclerView>(R.id.recyclerViewHistory)!!.getChildAt(0) }
        assertNotNull("the history number binds into a row", row)
        row!!.performClick()

        assertEquals("139 0000 1111", field.text.toString())
        assertEquals(View.GONE, history.visibility)
        val query = waitFor { server.log().drop(seen).firstOrNull { it.contains("/delivery/dataQuery") } }
        assertTrue(server.log().toString(), query?.contains("13900001111") == true)
        block.findViewById<View>(R.id.iconDelete)!!.performClick()
        assertNotNull(server.log().toString(), waitFor { server.log().drop(seen).firstOrNull { it.contains("/removeMobileLog") } })
    }
}
