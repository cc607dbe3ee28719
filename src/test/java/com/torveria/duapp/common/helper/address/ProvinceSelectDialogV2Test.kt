package com.torveria.duapp.common.helper.address

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.address.fragment.AddressSelectTabFragmentV3
import com.torveria.duapp.common.utils.databinding.DialogProvinceSelectV2Binding
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.duapp.modules.du_mall_address.activity.AddressEditActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import standin.server.StandInServer

/** The region picker that the address edit page (route /account/AddressEditPageV2) opens for its region row. */
@RunWith(RobolectricTestRunner::class)
class ProvinceSelectDialogV2Test {

    private val tabsPath = "/api/v1/app/user-information/address/queryAddressLibraryTab"
    private val treePath = "/api/v1/app/user-information/address/queryAddressTreeByCode"
    private val oneTab = """{"tabTitles":[{"tabTitle":"Mainland","tabCode":0,"isSelected":true}]}"""
    private lateinit var server: StandInServer
    private lateinit var page: AddressEditActivityV2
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
        page = ProgramStart.open(AddressEditActivityV2::class.java, intent!!)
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

    private fun awaitRequest(path: String, vararg parts: String): String? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            server.log().drop(seen).firstOrNull { it.contains(path) && parts.all(it::contains) }?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** A level of the address tree as the server sends it: each entry is name to code (and its children). */
    private fun level(type: String, vararg entries: Pair<String, String>, child: String? = null) =
        entries.joinToString(",", "[", "]") { (name, code) ->
            """{"code":"$code","name":"$name","addressType":"$type"""" + (child?.let { ""","child":$it""" } ?: "") + "}"
        }

    /** A tap as a user makes it: the rows take no tap within 500 ms of the last (or of the clock's start). */
    private fun tap(row: View?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row!!.performClick()
    }

    /** The row of the shown region list (a region's row or a hot city) whose text is [name], once it shows. */
    private fun ProvinceSelectDialogV2.rowNamed(name: String): View? {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == name -> view.parent as View
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            childFragmentManager.fragments.filterIsInstance<AddressSelectTabFragmentV3>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.recyclerView)?.let { list -> find(list)?.let { return it } }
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

    @Test
    fun pickingAProvinceACityAndADistrictFillsTheAddressRegion() {
        server.answerWith(tabsPath, 200, "ok", oneTab)
        server.answerWith(treePath, 200, "ok",
            """{"addressItemOutDTOList":${level("province", "Shanghai" to "310000", "Zhejiang" to "330000")}}""")
        val dialog = openThePicker()

        server.answerWith(treePath, 200, "ok", """{"addressItemOutDTOList":${level("city", "Hangzhou" to "330100")}}""")
        tap(dialog.rowNamed("Zhejiang"))
        assertNotNull(awaitRequest(treePath, "330000"))
        server.answerWith(treePath, 200, "ok", """{"addressItemOutDTOList":${level("district", "Xihu" to "330106")}}""")
        tap(dialog.rowNamed("Hangzhou"))
        assertNotNull(awaitRequest(treePath, "330100"))
        // the street level comes back empty: the district ends the choice
        server.answerWith(treePath, 200, "ok", """{"addressItemOutDTOList":[]}""")
        tap(dialog.rowNamed("Xihu"))
        assertNotNull(awaitRequest(treePath, "330106"))
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (page.selectedAddress != null) return@repeat
            Thread.sleep(50)
        }

        val chosen = page.selectedAddress!!
        assertEquals(listOf("Zhejiang", "330000", "Hangzhou", "330100", "Xihu", "330106"),
            listOf(chosen.province, chosen.provinceCode, chosen.city, chosen.cityCode, chosen.district, chosen.districtCode))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun tappingAHotCityOpensItsDistricts() {
        server.answerWith(tabsPath, 200, "ok", oneTab)
        server.answerWith(treePath, 200, "ok", """{"addressItemOutDTOList":${level("province", "Zhejiang" to "330000")},""" +
            """"hotCityItemOutDTOList":[{"province":"Zhejiang","provinceCode":"330000","city":"Hangzhou","cityCode":"330100"}]}""")
        val dialog = openThePicker()
        assertNotNull(dialog.rowNamed("热门城市"))

        // the path down to the hot city, each level with the next inside it
        val districts = level("district", "Xihu" to "330106")
        server.answerWith(treePath, 200, "ok", """{"addressItemOutDTOList":${level("province", "Zhejiang" to "330000",
            child = level("city", "Hangzhou" to "330100", child = districts))}}""")
        tap(dialog.rowNamed("Hangzhou"))

        assertNotNull(awaitRequest(treePath, "330100"))
        assertNotNull(dialog.rowNamed("Xihu"))
    }

    @Test
    fun theChosenProvincesChipGoesBackToTheProvinceList() {
        server.answerWith(tabsPath, 200, "ok", oneTab)
        server.answerWith(treePath, 200, "ok",
            """{"addressItemOutDTOList":${level("province", "Shanghai" to "310000", "Zhejiang" to "330000")}}""")
        val dialog = openThePicker()
        server.answerWith(treePath, 200, "ok", """{"addressItemOutDTOList":${level("city", "Hangzhou" to "330100")}}""")
        tap(dialog.rowNamed("Zhejiang"))
        assertNotNull(dialog.rowNamed("Hangzhou"))

        val chips = dialog.childFragmentManager.fragments.filterIsInstance<AddressSelectTabFragmentV3>().single()
            .requireView().findViewById<ProvinceSelectRecordView>(R.id.recordView)!!.recordBinding.recordFlowLayout
        assertEquals("Zhejiang", (chips.getChildAt(0) as TextView).text.toString())
        tap(chips.getChildAt(0))

        // the province list comes back from what the picker kept
        assertNotNull(dialog.rowNamed("Shanghai"))
    }
}
