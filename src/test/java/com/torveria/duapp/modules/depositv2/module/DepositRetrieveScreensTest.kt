package com.torveria.duapp.modules.depositv2.module

import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.depositv2.common.dialog.GoodsFlowRetrieveDialog
import com.torveria.duapp.modules.depositv2.common.dialog.view.GFRetrieveChargeView
import com.torveria.duapp.modules.depositv2.module.inwarehouse.DepositConfirmActivity
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.MFSConfirmRetrieveActivity
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.MFSRetrieveDetailActivity
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.dialog.DepositMFSFeeInfoDialog
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.dialog.DepositMFSRetrieveProductDialog
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.dialog.DepositMFSRetrieveExpressDialog
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.DepositMFSRetrieveExpressView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.DepositMFSRetrieveProductView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.MFSRetrieveDetailMoreView
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.view.MFSRetrieveDetailFeeInfoView
import com.torveria.duapp.modules.depositv2.module.outwarehouse.dialog.ProcessModifySellerAddressDialog
import com.torveria.duapp.modules.du_mall_address.activity.AddressManageActivity
import com.torveria.duapp.modules.du_mall_address.list_picker.activity.AddressListActivity
import com.torveria.duapp.modules.du_mall_address.list_picker.views.scene.AlModifySellerSceneItemView
import com.torveria.duapp.modules.web.ui.BrowserActivity
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** The deposit's retrieval and distribution screens, opened by their routes after the program's start. */
@RunWith(RobolectricTestRunner::class)
class DepositRetrieveScreensTest {
    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    /** The first request to the path after the log's first [from] lines (the run's one stand-in keeps every test's requests). */
    private fun awaitRequest(server: StandInServer, path: String, from: Int = 0): String? {
        for (i in 0 until 50) {
            server.log().drop(from).firstOrNull { it.contains(path) }?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return null
    }

    private fun <T> openByRoute(postcard: Postcard, screen: Class<T>): T {
        postcard.navigation()
        val intent: Intent? = ProgramStart.nextStartedActivity()
        assertEquals(screen.name, intent?.component?.className)
        @Suppress("UNCHECKED_CAST")
        return ProgramStart.open(intent) as T
    }

    @Test
    fun theRetrievalConfirmationAppliesForTheRoutesItem() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        val from = server.log().size
        openByRoute(ARouter.getInstance().build("/deposit/MfsConfirmRetrievePage").withString("uniqueCode", "U-1"),
            MFSConfirmRetrieveActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/retrieve/product/batch/apply", from)!!.contains("U-1"))
    }

    @Test
    fun theRetrievalDetailAsksForTheRoutesRetrieval() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        val from = server.log().size
        openByRoute(ARouter.getInstance().build("/deposit/MfsRetrieveDetailPage").withString("retrieveNo", "R-2"),
            MFSRetrieveDetailActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/retrieve/product/detail", from)!!.contains("R-2"))
    }

    @Test
    fun theRetrievalsFeeRowOpensTheFeeDetailWhoseExplanationOpensItsPage() {
        ProgramStart.agreeToPrivacy()
        ProgramStart.standIn().answerWith("/api/v1/app/biz-aggregate/deposit-biz/js/retrieve/product/detail", StandInServer.SUCCESS, "ok",
            """{"showFeeDetail":true,"totalRetrieveFee":1500,"fees":[{"name":"Storage","feeAmountV2":"15.00"}],""" +
                """"feeDetail":{"detailTips":"https://h5.shop.example/fees","feeItemList":[{"title":"Runner","num":1,"totalFeeAmount":1500}]}}""")
        val activity = openByRoute(ARouter.getInstance().build("/deposit/MfsRetrieveDetailPage").withString("retrieveNo", "R-3"),
            MFSRetrieveDetailActivity::class.java)
        var feeRow: MFSRetrieveDetailFeeInfoView? = null
        for (i in 0 until 150) {
            feeRow = allViewsIn(activity.window.decorView).filterIsInstance<MFSRetrieveDetailFeeInfoView>().firstOrNull()
            if (feeRow != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        feeRow!!.findViewById<View>(R.id.feeInfoLayout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DepositMFSFeeInfoDialog>().single()
        dialog.binding.feeExplain.performClick()
        var next: Intent? = ProgramStart.nextStartedActivity()
        while (next != null && next.component?.className != BrowserActivity::class.java.name) next = ProgramStart.nextStartedActivity()
        assertEquals("https://h5.shop.example/fees", next?.getStringExtra("loadUrl"))
    }

    @Test
    fun aRetrievalOfMoreThanTenItemsShowsTenAndItsMoreRowListsEveryProduct() {
        ProgramStart.agreeToPrivacy()
        val skus = (1..11).joinToString(",") { """{"skuId":$it,"num":1,"properties":"Size $it"}""" }
        ProgramStart.standIn().answerWith("/api/v1/app/biz-aggregate/deposit-biz/js/retrieve/product/detail", StandInServer.SUCCESS, "ok",
            """{"totalRetrieveNum":12,"products":[{"title":"Bag","skuList":[{"skuId":20,"num":1}]},{"title":"Runner","skuList":[$skus]}]}""")
        val activity = openByRoute(ARouter.getInstance().build("/deposit/MfsRetrieveDetailPage").withString("retrieveNo", "R-4"),
            MFSRetrieveDetailActivity::class.java)
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerContent)!!
        var more: MFSRetrieveDetailMoreView? = null
        for (i in 0 until 150) {
            // the more row comes after the ten shown items: scrolled to, as a user does
            list.adapter?.let { if (it.itemCount > 0) list.scrollToPosition(it.itemCount - 1) }
            more = allViewsIn(activity.window.decorView).filterIsInstance<MFSRetrieveDetailMoreView>().firstOrNull()
            if (more != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        more!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DepositMFSRetrieveProductDialog>().single()
        val texts = allViewsIn(dialog.binding.recyclerProducts).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Bag", "Runner")))
    }

    @Test
    fun theRetrievalConfirmationShowsTheAnswersParkWithItsProductsAndItsExpressRowOpensThePayTypes() {
        ProgramStart.agreeToPrivacy()
        ProgramStart.standIn().answerWith("/api/v1/app/biz-aggregate/deposit-biz/js/retrieve/product/batch/apply", StandInServer.SUCCESS, "ok",
            """{"warehouseZoneName":"Park 5","expressInfoList":[{"expressPayType":"1","expressPayTypeName":"Prepaid","defaultExpressPayType":true},""" +
                """{"expressPayType":"2","expressPayTypeName":"Collect"}]}""")
        val activity = openByRoute(ARouter.getInstance().build("/deposit/MfsConfirmRetrievePage").withString("uniqueCode", "U-6"),
            MFSConfirmRetrieveActivity::class.java)
        var texts = emptyList<String>()
        for (i in 0 until 150) {
            texts = allViewsIn(activity.window.decorView).filterIsInstance<DepositMFSRetrieveProductView>()
                .flatMap { allViewsIn(it) }.filterIsInstance<android.widget.TextView>().map { it.text.toString() }
            if ("Park 5" in texts) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue(texts.toString(), "Park 5" in texts)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        allViewsIn(activity.window.decorView).filterIsInstance<DepositMFSRetrieveExpressView>().single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DepositMFSRetrieveExpressDialog>().single()
        val payTypes = allViewsIn(dialog.requireDialog().window!!.decorView).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertTrue(payTypes.toString(), payTypes.containsAll(listOf("Prepaid", "Collect")))
    }

    /** The deposit's address picker as its address row opens it (DepositDetailAddressView), its row's use button tapped: the fee notice. */
    private fun openTheAddressChangeNotice(server: StandInServer): Pair<AddressListActivity, ProcessModifySellerAddressDialog> {
        server.answerWith("/api/v1/app/biz-aggregate/deposit-biz/consignAddressServiceBase/querySellerAddressListByBizType", StandInServer.SUCCESS, "ok",
            """{"list":[{"userAddressId":7,"name":"Lee","mobile":"13800000000","newAddress":"2 Side St"}],""" +
                """"addressTipTextResponse":"{\"sellerAddressFeeTipText\":\"The return fee changes\"}"}""")
        val picker = openByRoute(ARouter.getInstance().build("/account/ShippingAddressPageV2").withString("title", "选择新地址")
            .withBoolean("isFloating", false).withInt("sceneType", 4).withInt("pageType", 0).withString("bizType", "3")
            .withString("orderNo", "B-9").withString("expressNo", "E-1"), AddressListActivity::class.java)
        var row: AlModifySellerSceneItemView? = null
        for (i in 0 until 150) {
            row = allViewsIn(picker.window.decorView).filterIsInstance<AlModifySellerSceneItemView>().firstOrNull()
            if (row != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row!!.findViewById<View>(R.id.tvUse)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = picker.supportFragmentManager.fragments.filterIsInstance<ProcessModifySellerAddressDialog>().single()
        assertEquals("The return fee changes", dialog.binding.tvNotice.text.toString())
        return picker to dialog
    }

    /** Sends the change for bizNo B-9 with the row's address, then the picker closes (handing it to the deposit's page). */
    private fun assertTheChangeIsSent(server: StandInServer, from: Int, picker: AddressListActivity) {
        val request = awaitRequest(server, "/changeSellerAddressByBizType", from)
        assertTrue(server.log().drop(from).toString(), request!!.contains("\"bizNo\":\"B-9\"") && request.contains("2 Side St"))
        for (i in 0 until 150) {
            if (picker.isFinishing) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(picker.isFinishing)
    }

    @Test
    fun aDepositsNewAddressChosenInThePickerIsConfirmedWithItsFeeNoticeAndThenSent() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        val (picker, dialog) = openTheAddressChangeNotice(server)
        val from = server.log().size
        dialog.requireDialog().window!!.decorView.findViewById<View>(R.id.btnBottomPositive)!!.performClick()
        assertTheChangeIsSent(server, from, picker)
    }

    @Test
    fun theFeeNoticeOpensTheAddressPickerInSelectModeAndItsPickSendsTheChange() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        val (picker, dialog) = openTheAddressChangeNotice(server)
        server.answerWith("/api/v1/app/userSearch-biz/userAddressAdaptorApi/queryUserAddressList", StandInServer.SUCCESS, "ok",
            """{"list":[{"userAddressId":8,"name":"Kim","mobile":"13900000000","newAddress":"3 Hill Rd"}]}""")
        dialog.binding.tvNotice.performClick()
        val request = ProgramStart.nextStartedActivity()!!
        assertTrue(request.getBooleanExtra("isSelectAddress", false))
        val choice = ProgramStart.open(request) as AddressManageActivity
        val list = choice.binding.recyclerView
        for (i in 0 until 150) {
            if (list.childCount > 0) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.getChildAt(0).findViewById<View>(R.id.content)!!.performClick()
        assertTrue(choice.isFinishing)
        val from = server.log().size
        shadowOf(picker).receiveResult(request, shadowOf(choice).resultCode, shadowOf(choice).resultIntent)
        assertTheChangeIsSent(server, from, picker)
    }

    /** A goods-flow retrieve's picker (scene 6, its page's link hands the serial and goods-flow numbers): the use button's confirmation. */
    @Test
    fun theGoodsFlowRetrievesPickedAddressIsConfirmedWithItsShortDepositAndItsConfirmClosesThePicker() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/userSearch-biz/userAddressAdaptorApi/queryUserAddressList", StandInServer.SUCCESS, "ok",
            """{"list":[{"userAddressId":9,"name":"Ray","mobile":"13700000000","newAddress":"4 Dock Rd"}]}""")
        server.answerWith("/api/v1/app/trade-fulfillment-center/goods/flow/retrieveConfirm", StandInServer.SUCCESS, "ok",
            """{"pageTitle":"Retrieve","depositInsufficientInfo":{"depositInsufficientTitle":"Deposit too low",""" +
                """"depositInsufficientList":["Short by 20"],"depositRechargeDesc":"Top up"}}""")
        val picker = openByRoute(ARouter.getInstance().build("/account/ShippingAddressPageV2").withInt("sceneType", 6)
            .withString("serialNumber", "S-1").withString("bizNoList", """[{"bizNo":"G-1"}]"""), AddressListActivity::class.java)
        var row: AlModifySellerSceneItemView? = null
        for (i in 0 until 150) {
            row = allViewsIn(picker.window.decorView).filterIsInstance<AlModifySellerSceneItemView>().firstOrNull()
            if (row != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val from = server.log().size
        row!!.findViewById<View>(R.id.tvUse)!!.performClick()
        val request = awaitRequest(server, "/goods/flow/retrieveConfirm", from)
        assertTrue(server.log().drop(from).toString(), request!!.contains("\"addressId\":9") && request.contains("G-1"))
        val dialog = picker.supportFragmentManager.fragments.filterIsInstance<GoodsFlowRetrieveDialog>().single()
        var lines: List<String> = emptyList()
        for (i in 0 until 150) {
            lines = allViewsIn(dialog.requireView()).filterIsInstance<GFRetrieveChargeView>().flatMap { allViewsIn(it) }
                .filterIsInstance<TextView>().map { it.text.toString() }
            if ("Short by 20" in lines) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue(lines.toString(), "Short by 20" in lines)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // confirming hands the address on (the confirm event) and closes the picker
        dialog.requireView().findViewById<View>(R.id.tvConfirm)!!.performClick()
        assertTrue(picker.isFinishing)
    }

    private fun allViewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViewsIn(view.getChildAt(it)) } else emptyList()

    @Test
    fun theDistributionConfirmationLoadsTheRoutesBusinessAndItsCloseIconCloses() {
        ProgramStart.agreeToPrivacy()
        val server = ProgramStart.standIn()
        val activity = openByRoute(ARouter.getInstance().build("/deposit/DistributionConfirmPage").withString("bizNo", "B-1"),
            DepositConfirmActivity::class.java)
        assertTrue(server.log().toString(), awaitRequest(server, "/distribution/renewalDistributeFloat")!!.contains("\"bizNo\":\"B-1\""))

        // Taps within 500 ms of the clock's start are dropped; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<android.view.View>(R.id.iv_close)!!.performClick()
        assertTrue(activity.isFinishing)
    }

}
