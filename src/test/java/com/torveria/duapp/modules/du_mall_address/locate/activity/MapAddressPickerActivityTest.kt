package com.torveria.duapp.modules.du_mall_address.locate.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_address.locate.view.MapPoiItemWidgetModel
import com.torveria.duapp.libs.seller_homes.ProgramStart
import com.torveria.model.location.MapAddressPickerResult
import com.torveria.model.location.PoiInfoModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The map address pickers (/order/MapAddressPickerPage and its V2): with the map engine installed, the map opens at the
 * position remembered from the last visit and looks up the places near it; the map search service (a stand-in that
 * reaches no server) fails, and the page offers a retry.
 */
@RunWith(RobolectricTestRunner::class)
class MapAddressPickerActivityTest {

    @After
    fun forgetTheRouter() = ProgramStart.forgetTheRouter()

    /** Home, the map engine's library where the loader installs it, and the map's last position, then the route. */
    private fun openPicker(route: String): Activity {
        ProgramStart.home()
        ProgramStart.nextStartedActivity()
        val files = RuntimeEnvironment.getApplication().filesDir
        File(files, "soloader").mkdirs()
        File(files, "soloader/libtxmapengine.so").writeBytes(ByteArray(0))
        MmkvUtils.put("31.23,121.47", "map_address_last_position", null)
        ARouter.getInstance().build(route).withInt("pageType", 0).navigation()
        return ProgramStart.open(ProgramStart.nextStartedActivity()!!)
    }

    @Test
    fun thePickerLooksUpThePlacesAtTheMapsCentreAndOffersARetryWhenTheSearchFails() {
        val page = openPicker("/order/MapAddressPickerPage") as MapAddressPickerActivity

        assertEquals(1, page.mapContainer.childCount)
        val retry = page.findViewById<View>(R.id.networkErrorBt)!!
        assertTrue(retry.isShown)

        retry.performClick()
        assertFalse(retry.isShown)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(retry.isShown)
    }

    @Test
    fun theV2PickerHidesItsPlaceCardWhenTheLookupFailsSoNothingCanBePicked() {
        val page = openPicker("/order/MapAddressPickerPageV2") as MapAddressPickerActivityV2

        assertTrue(page.findViewById<View>(R.id.networkErrorBt)!!.isShown)
        assertFalse(page.findViewById<View>(R.id.includeCenterPoiCard)!!.isShown)
        page.findViewById<View>(R.id.btnUse)!!.performClick()
        assertFalse(page.isFinishing)
    }

    @Test
    fun aTappedPlaceIsPickedAndHandedBackToTheCaller() {
        val page = openPicker("/order/MapAddressPickerPage") as MapAddressPickerActivity
        val list = page.findViewById<RecyclerView>(R.id.rvPoi)!!
        val adapter = list.adapter as NormalModuleAdapter
        adapter.setItems(listOf(MapPoiItemWidgetModel(PoiInfoModel(title = "Harbour Mall"))))
        val row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, 0)
        // Taps within 500 ms of the clock's start are dropped; a device has been up longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        row.itemView.performClick()
        assertTrue(page.isFinishing)
        val picked = shadowOf(page).resultIntent.getParcelableExtra<MapAddressPickerResult>("data")!!
        assertEquals("Harbour Mall", picked.poiInfoModel.title)
    }
}
