package com.torveria.duapp.common.helper.address

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.utils.databinding.DialogProvinceSelectV2Binding
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.du_mall_address.activity.AddressEditActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The region picker that the address edit page (route /account/AddressEditPageV2) opens for its region row. */
@RunWith(RobolectricTestRunner::class)
class ProvinceSelectDialogV2Test {

    private val tabsPath = "/api/v1/app/user-information/address/queryAddressLibraryTab"
    private val treePath = "/api/v1/app/user-information/address/queryAddressTreeByCode"
    private lateinit var server: StandInServer
    private var seen = 0

    @Before
    fun startTheProgram() {
        ProgramStart.home()
        server = ProgramStart.standIn()
        seen = server.log().size
    }

    @After
    fun forgetTheRouter() {
        ProgramStart.forgetTheRouter()
    }

    private fun openThePicker(): ProvinceSelectDialogV2 {
        ARouter.getInstance().build("/account/AddressEditPageV2").navigation()
        var intent = ProgramStart.nextStartedActivity()
        while (intent != null && intent.component!!.className != AddressEditActivityV2::class.java.name) {
            intent = ProgramStart.nextStartedActivity()
        }
        val page = ProgramStart.open(AddressEditActivityV2::class.java, intent!!)
        page.showProvinceSelectDialog()
        assertNotNull(server.log().toString(), awaitRequest(tabsPath))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<ProvinceSelectDialogV2>().single()
        // the server has logged the query before it answers: the answer reaches the main thread later
        repeat(100) {
            if (dialog.views().vpAddressContent.adapter != null || dialog.views().placeholderLayout
                    .findViewById<View>(R.id.networkErrorBt)?.isShown == true) return dialog
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return dialog
    }

    private fun ProvinceSelectDialogV2.views() = DialogProvinceSelectV2Binding.bind(requireView())

    private fun awaitRequest(path: String): String? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            server.log().drop(seen).firstOrNull { it.contains(path) }?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun twoTabsFromTheServerFillTheFixedTabStrip() {
        server.answerWith(tabsPath, 200, "ok",
            """{"tabTitles":[{"tabTitle":"Mainland","tabCode":0,"isSelected":true},{"tabTitle":"Overseas","tabCode":1}]}""")
        // each tab's page then asks for its areas; refused here, so the picker stays open on its tabs
        server.answerWith(treePath, 500, "tree service busy")
        val dialog = openThePicker()

        assertEquals(View.VISIBLE, dialog.views().tlAddressTab.visibility)
        assertEquals(2, dialog.views().tlAddressTab.tabCount)
        assertEquals("Overseas", dialog.views().tlAddressTab.getTabAt(1)!!.text.toString())
        assertEquals(0, dialog.views().vpAddressContent.currentItem)
    }

    @Test
    fun aRefusedQueryShowsTheNetworkErrorAndItsRetryAsksAgain() {
        server.answerWith(tabsPath, 500, "address service busy")
        val dialog = openThePicker()

        val retry = dialog.views().placeholderLayout.findViewById<TextView>(R.id.networkErrorBt)!!
        assertTrue(retry.isShown)

        seen = server.log().size
        retry.performClick()
        assertNotNull(awaitRequest(tabsPath))
    }
}
