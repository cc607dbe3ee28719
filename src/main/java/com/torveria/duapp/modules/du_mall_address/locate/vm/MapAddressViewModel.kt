package com.torveria.duapp.modules.du_mall_address.locate.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.torveria.duapp.modules.du_mall_common.api.ResultState
import com.torveria.model.location.AddressComponentModel

/**
 * The state that the map address picker's activity, delegate and views share (scoped to the
 * activity): the located position, the map centre and its nearby POIs, and the search UI.
 */
class MapAddressViewModel : ViewModel() {
    /** The device location; null after a failed fix. */
    val location = MutableLiveData<TencentLocation?>()

    /** The position that searches are centred on: the device location. */
    val currentLocation: LiveData<TencentLocation?> get() = location

    /** The last fix (null: none yet, or it failed); the delegate's name for location. */
    val locationResult: LiveData<TencentLocation?> get() = location

    /** Loading, then the outcome, of locating the device (set by the map container). */
    val resultState = MutableLiveData<ResultState>()

    /** The delegate's name for resultState. */
    val locationState: LiveData<ResultState> get() = resultState

    /** Loading of the map library (shown only while it is fetched). */
    val loadingState = MutableLiveData<ResultState>()

    /** Loading, then the outcome, of the nearby-POI list. */
    val poiListState = MutableLiveData<ResultState>()

    /** The map centre whose nearby POIs are listed; set when the camera stops. */
    val centerLatLng = MutableLiveData<LatLng>()

    /** The camera target while the map moves. */
    var currentSelectLatLng: LatLng? = null

    /** Set when a POI pick moves the map: the move that follows looks nothing up. */
    var manualSelectPoi = false

    /** Whether the next centre is to be taken as a BD-09 coordinate; map moves clear it. */
    var gcj2bd09 = false

    /** The nearby-POI list shows the loading state only on its first load. */
    var isFirstLoad = true

    /** The address parts of the latest geo lookup at the centre; handed on with the picked POI. */
    var addressComponent: AddressComponentModel? = null

    /** The page_type of the page's sensor events. */
    var pageType: String = ""

    val searchKeyword = MutableLiveData<String>()
    val searchScene = MutableLiveData<Boolean>()
    val searchVisible = MutableLiveData<Boolean>()
    val searchActive = MutableLiveData<Boolean>()
    val searchFocused = MutableLiveData<Boolean>()
    val keyboardRequested = MutableLiveData<Boolean>()
    val showSearchResult = MutableLiveData<Boolean>()
    val showPoiSearchResult = MutableLiveData<Boolean>()

    /** Publishes the camera target as the new centre (a null target changes nothing). */
    fun getCurrentPosition() {
        val target = currentSelectLatLng ?: return
        centerLatLng.value = target
    }

    /**
     * The city code of the device location; with manual city selection, the city of the centre's
     * address when there is no fix.
     */
    fun resolveCityCode(manualSelectCityEnabled: Boolean): String? =
        location.value?.cityCode?.takeIf { it.isNotEmpty() }
            ?: if (manualSelectCityEnabled) addressComponent?.city_code?.takeIf { it.isNotEmpty() } else null

    /** The city that searches run in, by the same rule as resolveCityCode. */
    fun getSearchCityName(manualSelectCityEnabled: Boolean): String? =
        location.value?.city?.takeIf { it.isNotEmpty() }
            ?: if (manualSelectCityEnabled) addressComponent?.city?.takeIf { it.isNotEmpty() } else null

    /** The city name, else the city code, that a POI search is limited to; null: no search. */
    fun searchIn(manualSelectCityEnabled: Boolean): String? =
        getSearchCityName(manualSelectCityEnabled) ?: resolveCityCode(manualSelectCityEnabled)
}
