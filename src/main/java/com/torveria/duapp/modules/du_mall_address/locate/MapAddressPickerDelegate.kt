/*
 * Drives a map-based address picker through a PickerView host. initView registers the nearby-POI
 * row type, sets up the recycler, attaches observers on the view model's LiveData and loads the
 * marker and location-button images. Its last step asks the map container to locate. Each change
 * of centerLatLng reverse-geocodes that point, rebuilds poiItems with the first entry highlighted,
 * and reports the parse result to the host. The poiListState and locationState observers then
 * switch the host's views. Tapping a row selects only that row and sends a MapAddressPickerResult
 * to the host through onAddressPicked.
 */
package com.torveria.duapp.modules.du_mall_address.locate

import android.graphics.Point
import android.util.ArrayMap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.picker.AddressPickedListener
import app.display.ScreenUtils
import app.host.HostConfig
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.helper.locationsearch.GeoAddressCallback
import com.torveria.duapp.common.helper.locationsearch.TencentLocationSearch
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.PixelSize
import com.torveria.duapp.modules.du_mall_address.R
import com.torveria.duapp.modules.du_mall_address.locate.view.MapContainerView
import com.torveria.duapp.modules.du_mall_address.locate.view.MapPoiItemView
import com.torveria.duapp.modules.du_mall_address.locate.view.MapPoiItemWidgetModel
import com.torveria.duapp.modules.du_mall_address.locate.view.PoiSearchResultView
import com.torveria.duapp.modules.du_mall_address.locate.view.PoiSearchView
import com.torveria.duapp.modules.du_mall_address.locate.vm.MapAddressViewModel
import com.torveria.duapp.modules.du_mall_common.api.ResultState
import com.torveria.duapp.modules.du_mall_common.api.ResultStateObserver
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.helper.PoiListErrorTracker
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_mall_common.widget.DuLinearDividerDecoration
import com.torveria.model.location.GeoAddressResult
import com.torveria.model.location.MapAddressPickerResult
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class MapAddressPickerDelegate(
    val view: PickerView,
    val viewModel: MapAddressViewModel,
) {

    /**
     * The recycler and the exposure helper both use this adapter. Its rows are the
     * MapPoiItemWidgetModel objects held in poiItems.
     */
    val adapter = NormalModuleAdapter()

    /**
     * This list is handed to adapter.setItems, and the click handler flips isSelected on these
     * same objects, so selection state lives in the models rather than in the adapter.
     */
    val poiItems = mutableListOf<MapPoiItemWidgetModel>()
    /**
     * The helper is lazy, so it is built the first time loadNearbyPois gets a geocode success, by
     * which point the recycler and adapter exist.
     */
    val exposureHelper = lazy {
        MallModuleExposureHelper(view.context, view.poiRecycler, adapter, false)
    }

    /**
     * The map container's locate() runs last, after the row type, the recycler, the observers and
     * the images are in place. scrollIntoView is called with pageKey unchanged.
     */
    fun initView(pageKey: String, scrollIntoView:(pageKey: String)->Unit) {
        // 附近地址列表
        adapter.delegate.registerView(
            MapPoiItemWidgetModel::class.java, 1, null, -1, true, null, null, null, null
        ) { container ->
            MapPoiItemView(container.context).apply {
                // Every flag is cleared before the tapped one is set, so at most one row is
                // selected. A full notifyDataSetChanged redraws both the old and the new row. The
                // host receives the POI together with the addressComponent from the latest
                // geocode.
                onClickListener = { model ->
                    poiItems.forEach { it.isSelected = false }
                    model.isSelected = true
                    adapter.notifyDataSetChanged()
                    view.onAddressPicked(MapAddressPickerResult(model.data, viewModel.addressComponent))
                }
            }
        }
        view.poiRecycler.layoutManager = LinearLayoutManager(view.context)
        view.poiRecycler.addItemDecoration(
            DuLinearDividerDecoration(
                view.context,
                0,
                -921099,
                0,
                Point(ScreenUtils.dp2px(20f), ScreenUtils.dp2px(20f)),
                false,
                false
            )
        )
        view.poiRecycler.adapter = adapter

        // A new centre triggers an unforced load. Only the first of these puts poiListState into
        // Loading; later centre moves reload without it.
        viewModel.centerLatLng.observeSafely(view.context) {
            loadNearbyPois(false)
        }
        // While locating, only the loading view shows. On success, the button, marker and search
        // view show and the loading view hides. On failure, the loading view stays and the other
        // three are hidden.
        viewModel.locationState.observe(view.context, ResultStateObserver({
            view.loadingView.visibility = View.VISIBLE
            view.locationButton.visibility = View.GONE
            view.centerMarker.visibility = View.GONE
        }, { state ->
            val success = (state as ResultState.Finish).isSuccess
            view.locationButton.visibility = if (success) View.VISIBLE else View.GONE
            view.loadingView.visibility = if (success) View.GONE else View.VISIBLE
            view.centerMarker.visibility = if (success) View.VISIBLE else View.GONE
            view.searchView.visibility = if (success) View.VISIBLE else View.GONE
        }))
        // Each list state maps to a host callback: Loading calls onRetry, Finish(true) calls
        // onLoadMore, and Finish(false) calls onRefresh.
        viewModel.poiListState.observe(view.context, ResultStateObserver({
            view.onRetry()
        }, { state ->
            if ((state as ResultState.Finish).isSuccess) {
                view.onLoadMore()
            } else {
                view.onRefresh()
            }
        }))
        viewModel.showSearchResult.observeSafely(view.context) {
            view.searchResultView.visibility = if (it) View.VISIBLE else View.GONE
        }

        // 地址选择中心点Marker
        val markerOptions = view.centerMarker.loadUrl("${HostConfig.getHttpsUrl("cdn")}/node-common/05263003-7797-bbf8-0986-ddeef94eb303-126-125.png")
        // The marker targets a 42 dp square, applied only when isValid() accepts the size.
        val markerSize = PixelSize(ScreenUtils.dp2px(42f), ScreenUtils.dp2px(42f))
        if (markerSize.isValid()) {
            markerOptions.targetSize = markerSize
        }
        markerOptions.bindView()
        // 定位按钮
        view.locationButton.loadUrl("${HostConfig.getHttpsUrl("cdn")}/node-common/786cd7fe-fb7c-8b36-8d83-bf876b27ff99-144-144.png").apply {
            supportBucket = true
        }.bindView()
        view.locationButton.setOnClickListener {
            requestLocation()
        }
        // This sets the placeholder's empty-state text to the no-search-result string.
        view.placeholder.setEmptyContent(getStringRes(R.string.du_mall_address_combine_map_no_search_result))
        scrollIntoView(pageKey)
        view.mapContainer.locate()
    }

    /**
     * With no location result yet, it asks the map container for one. Otherwise it force-reloads
     * POIs for the current centre, which puts poiListState back into Loading. If a result exists
     * but the centre is null, nothing happens.
     */
    fun requestLocation() {
        if (viewModel.locationResult.value == null) {
            view.mapContainer.getLocation()
        } else {
            val latLng = viewModel.centerLatLng.value
            if (latLng != null) {
                loadNearbyPois(true)
            }
        }
    }

    /**
     * Sends a page-view event carrying page_type from the view model. The 8 passed to ArrayMap
     * only presizes it.
     */
    fun trackPageView() {
        val extraMap = ArrayMap<String, Any?>(8).apply {
            put("page_type", viewModel.pageType)
        }
        SensorTracker.track("trade_address_pageview", "1727", "", extraMap)
    }

    /**
     * A forced call, or the first call, sets Loading; isFirstLoad is then cleared. For example,
     * the first centre update shows Loading, while the second skips it but still geocodes. Without
     * a centre, the method returns after this state change.
     */
    fun loadNearbyPois(force: Boolean) {
        if (viewModel.isFirstLoad || force) {
            viewModel.poiListState.value = ResultState.Loading.INSTANCE
            if (viewModel.isFirstLoad) {
                viewModel.isFirstLoad = false
            }
        }
        val latLng = viewModel.centerLatLng.value ?: return
        val pageKey = "map_nearby"
        // The same "map_nearby" key is used for both the request and the error report.
        TencentLocationSearch(view.context).geo2Address(pageKey, latLng.latitude, latLng.longitude, object : GeoAddressCallback {
            // This untyped overload forwards to the typed one. A result of any other type becomes
            // null and ends up as an empty list.
            override fun onSuccess(result: Any?) = onSuccess(result as? GeoAddressResult)

            override fun onSuccess(result: GeoAddressResult?) {
                // Results that arrive after the host detaches are dropped, so no views are
                // touched.
                if (!view.isAttached()) return
                val addressComponent = result?.addressComponent
                viewModel.addressComponent = addressComponent
                poiItems.clear()
                val items = (result?.pois ?: emptyList()).map { MapPoiItemWidgetModel(it) }
                poiItems.addAll(items)
                // The first POI is highlighted as the default without calling onAddressPicked.
                poiItems.firstOrNull()?.isSelected = true
                adapter.setItems(poiItems)
                view.poiRecycler.scrollToPosition(0)
                exposureHelper.value.startExposure(true)
                // An empty list calls showEmpty and leaves poiListState unchanged. A non-empty
                // list sets Finish(true), which the observer turns into onLoadMore.
                if (items.isEmpty()) {
                    view.showEmpty()
                } else {
                    viewModel.poiListState.value = ResultState.Finish(true)
                }
                // The host is told true even when the result is null or holds no POIs.
                view.onMapAddressParsed(true, result)
            }

            // On failure the previous rows stay in the adapter. The error is reported with the
            // coordinates, the code as text and a null message as "".
            override fun onFailure(errCode: Int, errMsg: String?) {
                if (!view.isAttached()) return
                view.onMapAddressParsed(false, null)
                PoiListErrorTracker.reportGeoError(pageKey, errCode.toString(), latLng.latitude, latLng.longitude, errMsg ?: "")
                viewModel.poiListState.value = ResultState.Finish(false)
            }

        }, false)
    }

    /**
     * The screen implements this interface. Besides supplying its views, it gets each tapped POI
     * through onAddressPicked from AddressPickedListener and the state callbacks driven by
     * poiListState.
     */
    interface PickerView : AddressPickedListener {
        val mapContainer: MapContainerView
        val context: AppCompatActivity
        fun isAttached(): Boolean

        val centerMarker: DuImageLoaderView

        val poiRecycler: RecyclerView

        val loadingView: DuImageLoaderView

        val locationButton: DuImageLoaderView

        val searchView: PoiSearchView

        val searchResultView: PoiSearchResultView

        val placeholder: PlaceholderLayout

        fun onRetry()

        fun onRefresh()

        fun onLoadMore()

        fun showEmpty()

        fun onMapAddressParsed(success: Boolean, result: GeoAddressResult?)
    }


}
