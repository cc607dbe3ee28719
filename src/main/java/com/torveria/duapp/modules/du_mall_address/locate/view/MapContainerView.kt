/*
 * Hosts a Tencent map inside a FrameLayout and ties it to location data held in an activity-scoped
 * MapAddressViewModel. locate() loads the map's native resources and creates the map view only
 * after that load succeeds. In parallel it requests a device location, and onLocated either writes
 * the fix into viewModel.location or reports failure through resultState. An observer on
 * viewModel.location caches each fix and animates the camera to it. Camera movements feed the
 * selected coordinate back to the view model and trigger a position lookup when they end,
 * lifecycle events are forwarded to the map view, and the last cached position is restored when
 * the map is created.
 */
package com.torveria.duapp.modules.du_mall_address.locate.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelLazy
import app.auth.IpValidator
import app.display.ScreenUtils
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.locationsearch.TencentLocationSearch
import com.torveria.duapp.libs.location.LocationManagerV2
import com.torveria.duapp.modules.du_mall_address.locate.vm.MapAddressViewModel
import com.torveria.duapp.modules.du_mall_common.api.ResultState
import com.torveria.duapp.modules.du_mall_common.extension.addChildView
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.map.MapLoadCallback
import com.torveria.duapp.modules.du_mall_common.map.MapResourceHelper
import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions
import com.tencent.tencentmap.mapsdk.maps.TextureMapView
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * 地图view
 */
class MapContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), LifecycleObserver, LocationManagerV2.LocationCallback {

    /**
     * The constructor's context must be an Activity, because any other context fails this cast
     * when the view is built; it is later passed to the location request in getLocation.
     */
    private val activity = context as Activity

    private var tencentMap: TencentMap? = null
    private var mapView: TextureMapView? = null

    /**
     * Resolved lazily from the host activity's ViewModelStore, so this view shares one
     * MapAddressViewModel instance with anything else scoped to that activity.
     */
    private val viewModel: MapAddressViewModel by requireActivity().let { host ->
        ViewModelLazy(
            MapAddressViewModel::class,
            { host.viewModelStore },
            { host.defaultViewModelProviderFactory }
        )
    }

    /**
     * 地图滑动手势
     */
    var scrollGesturesEnabled = true
        set(value) {
            // The value is kept even before the map exists, and createMapView applies it then; one
            // flag drives both scroll and zoom gestures.
            field = value
            tencentMap?.uiSettings?.isScrollGesturesEnabled = value
            tencentMap?.uiSettings?.isZoomGesturesEnabled = value
        }
    var logoScale = 0.9f
        set(value) {
            field = value
            tencentMap?.uiSettings?.setLogoScale(value)
        }
    /**
     * Used as the first element of the logo position array, with logoLeftPosition second; a change
     * after the map exists reapplies both.
     */
    var logoBottomPosition = ScreenUtils.dpToPx(6)
        set(value) {
            field = value
            tencentMap?.uiSettings?.setLogoPosition(
                1,
                intArrayOf(value, logoLeftPosition)
            )
        }
    private val logoLeftPosition = ScreenUtils.dpToPx(8)

    val isManualSelectCityEnabled: Boolean by lazy {
        // Read once, on first access; only the string "1" enables it, and any other value,
        // including the default "0", disables it.
        AbTestManager.getStringValue("address_manual_select_city_enabled", "0") == "1"
    }

    init {
        // Registration happens at construction, before createMapView asks ViewLifecycleHelper for
        // this view's lifecycle owner.
        ViewLifecycleHelper.register(this)
    }

    private fun createMapView() {
        val key = TencentLocationSearch.getDynamicKey()
        // A null or blank dynamic key falls back to the map view constructor that takes no
        // options.
        mapView = if (!key.isNullOrBlank()) {
            val options: TencentMapOptions = TencentMapOptions()
            options.setMapKey(key)
            TextureMapView(context, options)
        } else {
            TextureMapView(context)
        }
        tencentMap = mapView?.map
        // The map view fills this container.
        mapView?.let { addChildView(it, matchWidth = true, matchHeight = true) }

        // 异步加载时如果页面已可见，需要同步一次生命周期状态
        if (ViewLifecycleHelper.getLifecycleOwner(this).lifecycle.currentState == Lifecycle.State.RESUMED) {
            // ON_START and ON_RESUME may have fired before mapView existed, when the forwarding
            // methods below had nothing to call.
            mapView?.onStart()
            mapView?.onResume()
        }

        tencentMap?.setMapStyle(2)
        tencentMap?.uiSettings?.isRotateGesturesEnabled = false
        tencentMap?.uiSettings?.isTiltGesturesEnabled = false
        tencentMap?.uiSettings?.isScrollGesturesEnabled = scrollGesturesEnabled
        tencentMap?.uiSettings?.isZoomGesturesEnabled = scrollGesturesEnabled
        tencentMap?.uiSettings?.setLogoScale(logoScale)
        tencentMap?.uiSettings?.setLogoPosition(
            1,
            intArrayOf(logoBottomPosition, logoLeftPosition)
        )
        tencentMap?.setMinZoomLevel(4)
        tencentMap?.setMaxZoomLevel(20)
        tencentMap?.uiSettings?.setScaleViewPositionWithMargin(
            0,
            0,
            0,
            ScreenUtils.dpToPx(3),
            0
        )

        // Each non-null fix is cached and the camera is animated to it; a null value, as onLocated
        // sets on failure, is ignored.
        viewModel.location.observeSafely(ViewLifecycleHelper.getLifecycleOwner(this)) {
            it ?: return@observeSafely
            val latitude = it.latitude
            val longitude = it.longitude
            cacheLatLng(latitude, longitude)
            moveToCurrentLocation()
        }
        tencentMap?.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
            override fun onCameraChange(p0: CameraPosition?) {
                // Updated on every camera step, so currentSelectLatLng holds the latest target, or
                // null when the position is null.
                viewModel.currentSelectLatLng = p0?.target
            }

            override fun onCameraChangeFinished(p0: CameraPosition?) {
                // manualSelectPoi suppresses a single lookup, because it is cleared after every
                // finished movement whether or not it was set.
                if (!viewModel.manualSelectPoi) {
                    viewModel.gcj2bd09 = false
                    viewModel.getCurrentPosition()
                }
                viewModel.manualSelectPoi = false
            }
        })

        // Restores the cached position without animation; the observer above animates to a fresh
        // fix if one arrives later.
        getLastLatLng()?.let { latLng ->
            moveCameraTo(LatLng(latLng.first, latLng.second), false)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        mapView?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        mapView?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        mapView?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        mapView?.onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // Exceptions thrown while destroying the map are discarded, so they do not escape the
        // lifecycle callback.
        runCatching { mapView?.onDestroy() }
    }

    /**
     * Kept as "latitude,longitude" text through a delegate keyed by map_address_last_position; an
     * empty value means nothing is cached.
     */
    private var lastCacheLatLng: String by IpValidator.createPreferenceProperty(
        "",
        "map_address_last_position"
    )

    private fun cacheLatLng(latitude: Double, longitude: Double) {
        lastCacheLatLng = "$latitude,$longitude"
    }

    private fun getLastLatLng(): Pair<Double, Double>? {
        if (lastCacheLatLng.isEmpty()) {
            return null
        }
        return try {
            val split = lastCacheLatLng.split(",")
            split[0].toDouble() to split[1].toDouble()
        } catch (e: Exception) {
            null
        }
    }

    override fun onLocated(location: TencentLocation?) {
        // A fix counts as invalid when it is null or when both coordinates are exactly 0.0, so
        // (0.0, 121.5) still passes.
        val isValidLocation = location != null && (location.latitude != 0.0 || location.longitude != 0.0)
        if (!isValidLocation) { // 定位失败
            viewModel.location.value = null
            // On failure the outcome depends on whether a city code can still be resolved:
            // Finish(true) if so, Finish(false) otherwise.
            if (viewModel.resolveCityCode(isManualSelectCityEnabled) != null) {
                viewModel.resultState.value = ResultState.Finish(true)
            } else {
                viewModel.resultState.value = ResultState.Finish(false)
            }
            return
        }
        location?.let {
            // The observer registered in createMapView reacts to this value by caching it and
            // moving the camera.
            viewModel.location.value = location
        }
    }

    /**
     * 定位
     */
    fun locate() {
        // Loading is signalled only when the native library is not yet installed; a successful
        // resource load resets it to Normal, and a failed one ends it with Finish(false).
        if (!MapResourceHelper.isSoInstalled(context)) {
            viewModel.loadingState.value = ResultState.Loading.INSTANCE
        }
        MapResourceHelper.loadMapResource(context, object : MapLoadCallback {
            override fun success() {
                viewModel.loadingState.value = ResultState.Normal()
                // The map, its camera listener and the location observer exist only from this
                // point on, so camera calls made earlier do nothing.
                createMapView()
            }

            override fun failed() {
                viewModel.loadingState.value = ResultState.Finish(false)
            }

        })
        // The location request starts right away rather than after the map loads, so a fix may
        // arrive before the map exists.
        getLocation()
    }

    /**
     * 定位
     */
    fun getLocation() {
        viewModel.resultState.value = ResultState.Loading.INSTANCE
        // resultState goes to Loading first, and onLocated replaces it with a Finish value only
        // when the fix is invalid.
        LocationManagerV2.requestLocation(activity, this)
    }

    /**
     * Camera移动
     */
    fun moveCameraTo(latLng: LatLng, isAnimate: Boolean) {
        // Zoom is always reset to DEFAULT_ZOOM_LEVEL (15), whatever zoom the user had.
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition.builder()
                .target(latLng)
                .zoom(DEFAULT_ZOOM_LEVEL)
                .build()
        )
        if (isAnimate) {
            // Animated moves run over 150 ms with no completion callback.
            tencentMap?.animateCamera(cameraUpdate, 150, null)
        } else {
            tencentMap?.moveCamera(cameraUpdate)
        }
    }

    /**
     * 移动到当前位置
     */
    fun moveToCurrentLocation() {
        var latLng: LatLng? = null
        viewModel.location.value?.apply {
            // Unlike onLocated, this requires both coordinates to be nonzero, so a fix at (0.0,
            // 121.5) is stored but the camera does not move to it.
            if (latitude != 0.0 && longitude != 0.0) {
                latLng = try {
                    LatLng(latitude, longitude)
                } catch (e: Exception) {
                    null
                }
            }
        }
        latLng?.let {
            moveCameraTo(it, true)
        }
    }

    companion object {
        private const val DEFAULT_ZOOM_LEVEL = 15f
    }
}
