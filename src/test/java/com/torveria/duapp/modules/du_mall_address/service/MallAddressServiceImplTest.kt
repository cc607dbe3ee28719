package com.torveria.duapp.modules.du_mall_address.service

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnetec.seller.R
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.du_mall_address.list_picker.fragment.AddressListFragment
import com.torveria.duapp.modules.du_mall_common.router.MallServices
import com.torveria.duapp.modules.du_mall_common.router.service.UserAddressPageParams
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSAddressListDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSViewModel
import com.torveria.model.AddressSkuInfoModel
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The address service that the router hands out: its address list, shown as the seller's sell dialog shows it, asks the server for the sku's addresses and lists them. */
@RunWith(RobolectricTestRunner::class)
class MallAddressServiceImplTest {

    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    @Test
    fun theServicesAddressListAsksTheServerForTheSkusAddressesAndListsThem() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/order-biz/buy/confirm/order/address/list", 200, "ok",
            """{"list":[{"userAddressId":5,"name":"Lee","mobile":"13800000000","address":"2 Side St"}]}""")
        val seen = server.log().size
        val fragment = MallServices.addressService.value.createAddressListFragment(
            UserAddressPageParams(isFloating = true, isSelectAddress = true, sceneType = 5, pageType = 0,
                referrerSource = 1484, skuInfoList = mutableListOf(AddressSkuInfoModel(42L))),
            null
        )
        assertTrue(fragment is AddressListFragment)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        var request: String? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            request = server.log().drop(seen).firstOrNull { it.contains("/confirm/order/address/list") }
            if (request != null) break
            Thread.sleep(50)
        }
        assertNotNull(server.log().toString(), request)
        assertTrue(request, request!!.contains("\"mainSkuId\":42"))
        assertTrue(request, request.contains("\"needOverseasAddress\":false"))
        // scene 5 (the order confirm's floating list): its row, with the check box, shows the answered address
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        for (i in 0 until 300) {
            if (list.childCount > 0) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(1, list.childCount)
        assertEquals("Lee", list.getChildAt(0).findViewById<TextView>(R.id.tvName)!!.text.toString())
    }

    @Test
    fun theSellDialogsListConfirmsTheAddressWhoseSurpriseSwitchTheServerAcceptedAndCloses() {
        ProgramStart.home()
        val server = ProgramStart.standIn()
        server.answerWith("/api/v1/app/order-biz/buy/confirm/order/address/list", 200, "ok",
            """{"list":[{"userAddressId":7,"name":"Kim","address":"3 Hill Rd","hideLogistics":{"text":"Hide the price","selected":false}}]}""")
        server.answerWith("/api/v1/app/user/ice/user/editAddress", 200, "ok", "{}")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WBSAddressListDialog()
        dialog.show(host.supportFragmentManager, null)
        val seen = server.log().size
        var row: android.view.View? = null
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            row = if (dialog.isAdded) dialog.addressListFragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0) else null
            if (row != null) break
            Thread.sleep(50)
        }
        // the row's surprise switch, released, asks the server to hide the logistics of address 7
        row!!.findViewById<android.view.View>(R.id.surpriseSwitch)!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        var request: String? = null
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            request = server.log().drop(seen).firstOrNull { it.contains("/user/ice/user/editAddress") }
            if (request != null && !dialog.isAdded) break
            Thread.sleep(50)
        }
        assertTrue(server.log().toString(), request!!.contains("hideLogistics=1"))
        // the accepted change reaches the dialog's AddressCallback: the address is confirmed and the dialog closes
        val confirmed = ViewModelProvider(host)[WBSViewModel::class.java].confirmAddress.value
        assertEquals(7L, confirmed?.userAddressId)
        assertTrue(confirmed!!.hideLogistics!!.selected)
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun aTapOnTheSellDialogsRowWithoutAnActionPicksItsAddressAndCloses() {
        val (host, dialog) = theSellDialogWith("""{"userAddressId":8,"name":"Ann","address":"4 Lake Rd"}""")
        // the answer gives the row no action: the model's default (ADDRESS) picks the address
        (dialog.listRow()!!.findViewById<android.view.View>(R.id.tvName)!!.parent as android.view.View).performClick()
        awaitClosed(dialog)
        assertEquals(8L, ViewModelProvider(host)[WBSViewModel::class.java].confirmAddress.value?.userAddressId)
    }

    @Test
    fun aRebindingRowAsksTheServerToRebindAndItsRefreshAnswerPicksTheAddressUnderTheAnsweredScene() {
        val (host, dialog) = theSellDialogWith(
            """{"userAddressId":9,"name":"Bo","address":"5 Bay Rd","action":{"actionType":"REBINDING","govSubsidyRebindingInfo":{"qualId":"q1"}}}""")
        ProgramStart.standIn().answerWith("/api/v1/app/order-biz/buy/confirm/order/userQualRebind", 200, "ok",
            """{"actionType":"REFRESH","scene":"rebound"}""")
        val seen = ProgramStart.standIn().log().size
        (dialog.listRow()!!.findViewById<android.view.View>(R.id.tvName)!!.parent as android.view.View).performClick()
        awaitClosed(dialog)
        val request = ProgramStart.standIn().log().drop(seen).firstOrNull { it.contains("/userQualRebind") }
        assertTrue(ProgramStart.standIn().log().toString(), request!!.contains("\"qualId\":\"q1\""))
        val confirmed = ViewModelProvider(host)[WBSViewModel::class.java].confirmAddress.value
        assertEquals(9L, confirmed?.userAddressId)
        assertEquals("rebound", confirmed!!.orderConfirmRefreshScene)
    }

    /** The seller's sell dialog (scene 5) over a host, once its list shows the one answered address. */
    private fun theSellDialogWith(address: String): Pair<FragmentActivity, WBSAddressListDialog> {
        ProgramStart.home()
        ProgramStart.standIn().answerWith("/api/v1/app/order-biz/buy/confirm/order/address/list", 200, "ok", """{"list":[$address]}""")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WBSAddressListDialog()
        dialog.show(host.supportFragmentManager, null)
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (dialog.listRow() != null) break
            Thread.sleep(50)
        }
        return host to dialog
    }

    private fun WBSAddressListDialog.listRow() =
        if (isAdded) addressListFragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.getChildAt(0) else null

    private fun awaitClosed(dialog: WBSAddressListDialog) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!dialog.isAdded) break
            Thread.sleep(50)
        }
        assertTrue(!dialog.isAdded)
    }
}
