/*
 * Shows a dropdown of place suggestions under the address input and hands the chosen place back
 * through onResult. Text edits pass through a 300 ms debouncer into onKeywordChanged. That method
 * picks one of three searches: a region search when detailText is set, a keyword search near the
 * device location, or the nearby list when the keyword is blank. Searcher callbacks receive this
 * helper. Shared state holds the gating flags selectingPoi and suppressSearch, the throttle
 * counters lastKeywordLength and searchCount, and the location that onLocated stores.
 * bindTextWatcher runs again on each focus gain and each keyword change, so the watcher follows
 * whatever view host.inputView currently returns.
 */
package com.torveria.duapp.modules.du_mall_address.helper

import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.locationsearch.TencentLocationSearch
import com.torveria.duapp.libs.location.DuLocationPermissionHelper
import com.torveria.duapp.libs.location.LocationManagerV2
import com.torveria.duapp.modules.du_mall_address.activity.AddressEditActivityV2
import com.torveria.duapp.modules.du_mall_address.model.SearchConfig
import com.torveria.duapp.modules.du_mall_address.view.AddressEditPoiPopupWindow
import com.torveria.duapp.modules.du_mall_address.vm.AddressPageTypeViewModel
import com.torveria.duapp.modules.du_mall_common.extension.delayOnLifecycle
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.du_mall_common.widget.searchV2.Debouncer
import com.torveria.model.location.AddressComponentModel
import com.torveria.model.location.MapAddressPickerResult
import com.torveria.model.location.PoiInfoModel
import com.torveria.model.location.PoiRegionSearchParam
import com.torveria.model.location.PoiSearchParam
import com.tencent.map.geolocation.TencentLocation
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import app.log2.AppLogger
import app.display.KeyboardUtils
import app.display.dp
import app.safety.SafetyUtil
import kotlin.math.abs

class AddressEditPoiPopupHelper(
    @JvmField val host: AddressEditHost,
    val onResult: (MapAddressPickerResult) -> Unit,
    val enabledCheck: () -> Boolean = { true }
) : LocationManagerV2.LocationCallback {

    @JvmField val activity = host.activity2

    // The cast runs when the helper is constructed, so host must be an AddressEditActivityV2 or
    // construction throws ClassCastException.
    val pageTypeViewModel by (host as AddressEditActivityV2).viewModels<AddressPageTypeViewModel>()

    val poiSearcher = TencentLocationSearch(activity)

    @JvmField var addressComponent: AddressComponentModel? = null

    @JvmField var poiList: List<PoiInfoModel>? = null

    var location: TencentLocation? = null

    /**
     * 上一次搜索关键词长度, 用于搜索限流
     */
    var lastKeywordLength = 0
    // Counts searches that passed shouldSearch. Nothing in this class resets it, so once it
    // reaches config.maxCount, keyword searches stop for this helper's lifetime.
    var searchCount = 0

    // When this is null, shouldSearch allows every search with no throttling.
    val searchConfig: SearchConfig? = RemoteConfigHelper.getObject(
        "mall_module",
        "address_search_config",
        SearchConfig::class.java,
        null
    )

    // While true, focus gains and keyword changes only record the keyword length and never search.
    // Losing focus clears it.
    var suppressSearch = false

    // whether suppress auto search after popup item selected
    var selectingPoi = false

    val popupWindow: AddressEditPoiPopupWindow by lazy {
        // The popup is 20 dp wider than the input. Each item click toggles the keyboard before
        // handling the choice.
        AddressEditPoiPopupWindow(activity, host.inputView.width + 20.dp) { type, model ->
            KeyboardUtils.toggleKeyboard(activity)
            when (type) {
                AddressEditPoiType.NEARBY -> {
                    // onResult may rewrite the input text. The flag makes the next
                    // onKeywordChanged dismiss instead of searching. The debounce is 300 ms, so
                    // that change arrives before the 450 ms timer below clears the flag.
                    selectingPoi = true
                    onResult(
                        MapAddressPickerResult(
                            model,
                            addressComponent
                        )
                    )

                    runDelayed(activity, 450) {
                        if (selectingPoi) {
                            selectingPoi = false
                        }
                    }
                }
                AddressEditPoiType.SEARCH_NEARBY,
                AddressEditPoiType.SEARCH_REGION -> {
                    // Search results come without the address component that nearby results share,
                    // so the chosen point is reverse-geocoded first and the item travels with the
                    // callback.
                    poiSearcher.geo2Address("edit_poi_search_click", model.lat, model.lng, GeoAddressForPoiCallback(this, model), false)
                }
                else -> {}
            }
        }
    }

    var editText: EditText? = null
    var textWatcher: TextWatcher? = null

    fun bindTextWatcher() {
        val target = host.inputView
        // Returns early if the current input already has the watcher, so repeated calls never
        // attach it twice.
        if (editText == target) return
        // Detaches the watcher from the previous EditText, so an old view cannot keep triggering
        // searches.
        textWatcher?.let { editText?.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!enabledCheck()) {
                    dismissPopup()
                    return
                }
                // A null Editable is submitted as an empty keyword, which later leads to the
                // nearby list.
                searchDebouncer?.submit(s?.toString() ?: "")
            }
        }
        target.addTextChangedListener(watcher)
        editText = target
        textWatcher = watcher
    }

    fun onFocusChanged(hasFocus: Boolean) {
        if (!activity.isActivityAlive()) return
        if (hasFocus) {
            bindTextWatcher()
            if (!enabledCheck()) {
                dismissPopup()
                return
            }
            if (suppressSearch) {
                // Records the current length, so a later edit is throttled against the text
                // already present.
                lastKeywordLength = host.inputView.text?.length ?: 0
                return
            }
            // Gaining focus searches right away with the current text, skipping the debounce.
            onKeywordChanged(host.inputView.text?.toString().orEmpty().trim())
        } else {
            suppressSearch = false
            dismissPopup()
        }
    }

    override fun onLocated(location: TencentLocation?) {
        if (location == null) return
        if (!activity.isActivityAlive()) return // location 有可能在async里, 需要检查控件是否alive
        this.location = location
        // Re-runs the search that onKeywordChanged abandoned while no location was known.
        onKeywordChanged(host.inputView.text?.toString().orEmpty().trim())
    }

    val searchDebouncer: Debouncer? = Debouncer(activity.lifecycleScope, 300) { keyword ->
        onKeywordChanged(keyword.trim())
    }

    // Gates run in order: enabled, pending selection, suppression, focus. Each early exit that is
    // not a dismissal records the keyword length, so throttling measures from the text the user
    // sees.
    fun onKeywordChanged(keyword: String) {
        bindTextWatcher()
        if (!enabledCheck()) {
            dismissPopup()
            return
        }
        if (selectingPoi) { // prevent auto search during poi selection
            selectingPoi = false
            lastKeywordLength = keyword.length
            dismissPopup()
            return
        }
        if (suppressSearch) {
            lastKeywordLength = keyword.length
            return
        }
        if (!host.inputView.hasFocus()) {
            lastKeywordLength = keyword.length
            return
        }

        // A non-null detailText is used as the region code and takes priority over the device
        // location.
        host.detailText?.let { adCode ->
            searchPoi(AddressEditPoiType.SEARCH_REGION, keyword, cityNameOrAdCode = adCode)
            return
        }

        // Without a location nothing is shown. A location fix is requested when location is
        // enabled and permission is granted, and onLocated retries the search.
        val location = this.location
        if (location == null) {
            // 顺便触发重新定位
            if (LocationManagerV2.isLocationEnabled()) {
                if (DuLocationPermissionHelper.isLocationGranted(activity, true)) {
                    LocationManagerV2.requestLocation(activity, this)
                }
            }
            return
        }

        var latLng: LatLng? = null
        // A zero latitude or longitude counts as no position. latLng then stays null, so NEARBY
        // shows only a cached list and SEARCH_NEARBY returns.
        if (location.latitude != 0.0 && location.longitude != 0.0) {
            try {
                latLng = LatLng(location.latitude, location.longitude)
            } catch (_: Exception) {
            }
        }
        if (keyword.isBlank()) {
            lastKeywordLength = 0 // 强制重置搜索限流
            searchPoi(AddressEditPoiType.NEARBY, lng = latLng)
        } else {
            searchPoi(AddressEditPoiType.SEARCH_NEARBY, keyword, lng = latLng)
        }
    }

    // Changes state when it returns true, so each call that passes uses up one search. Example
    // with minLength 2 and stepLength 2, after a search at length 3: length 4 gives a difference
    // of 1 and is refused. Length 5 gives 2 and passes, which sets lastKeywordLength to 5 and
    // increments searchCount.
    fun shouldSearch(keyword: String?): Boolean {
        val config = searchConfig ?: return true

        // 1、分前置条件
        val pageType = pageTypeViewModel.getPageType()
        // The current page type must be listed in config.source.
        if (!config.source.contains(pageType)) {
            logMessage("当前 pageType:$pageType 不支持搜索联想功能")
            return false
        }
        if (searchCount >= config.maxCount) {
            logMessage("keyword: -> $keyword, 达到搜索次数上限 maxCount(${config.maxCount})")
            return false
        }

        // 2、搜索限流
        // 2.1 最小长度
        val currKeywordLength = keyword.orEmpty().length
        if (currKeywordLength < config.minLength) {
            // Dropping below the minimum resets the baseline, so the next keyword of at least
            // minLength passes without the step check.
            lastKeywordLength = 0
            logMessage("keyword: -> $keyword, 低于 minLength(${config.minLength})")
            return false
        }
        // 2.2 变化差值
        val diffLength = abs(currKeywordLength - lastKeywordLength)
        if (lastKeywordLength > 0 && diffLength < config.stepLength) {
            // 当 lastKeywordLength > 0 时，说明一定不是第一次搜索，需要对变化差值限流
            // 当 lastKeywordLength == 0 时，说明搜索已被重置，不走限流
            logMessage("keyword: -> $keyword, 变化了($diffLength), 低于 stepLength(${config.stepLength})")
            return false
        }

        // 3、满足搜索，更新 lastKeywordLength 并 +1 搜索次数
        lastKeywordLength = currKeywordLength
        ++searchCount
        return true
    }

    fun showPoiList(type: AddressEditPoiType, poiList: List<PoiInfoModel>, delay: Long) {
        // An empty result hides any list already showing instead of opening an empty popup.
        if (poiList.isEmpty()) {
            dismissPopup()
            return
        }
        popupWindow.let { popupWindow ->
            popupWindow.selectedType = type
            popupWindow.adapter.setItems(poiList)
            // Items are replaced and the list scrolls to the top before showing, so a reused popup
            // starts at the first result.
            popupWindow.binding.recyclerView.scrollToPosition(0)
            if (delay <= 0) {
                // Focus and activity state are checked again when showing, so results that arrive
                // after focus is lost stay hidden. Dismissing before showAsDropDown re-anchors an
                // already visible popup.
                if (SafetyUtil.isObjectSafe(activity) && host.inputView.hasFocus()) {
                    ViewTouchUtils.postSafely(host.inputView) {
                        popupWindow.dismiss()
                        popupWindow.showAsDropDown(host.inputView)
                    }
                }
                return
            }
            delayOnLifecycle(activity, delay) {
                if (SafetyUtil.isObjectSafe(activity) && host.inputView.hasFocus()) {
                    ViewTouchUtils.postSafely(host.inputView) {
                        popupWindow.dismiss()
                        popupWindow.showAsDropDown(host.inputView)
                    }
                }
            }
        }
    }

    fun searchPoi(type: AddressEditPoiType, keyword: String? = null, lng: LatLng? = null, cityNameOrAdCode: String? = null) {
        when (type) {
            AddressEditPoiType.NEARBY -> {
                val list = poiList
                // A cached poiList is shown after 200 ms without a new request. NEARBY never goes
                // through shouldSearch, so it uses neither the count nor the throttle.
                if (list != null) {
                    showPoiList(type, list, 200)
                } else if (lng != null) {
                    poiSearcher.geo2Address(
                        "edit_nearby",
                        lng.latitude,
                        lng.longitude,
                        GeoAddressForNearbyCallback(this, type, lng),
                        false
                    )
                }
            }
            AddressEditPoiType.SEARCH_NEARBY -> {
                // The keyword search needs coordinates. It asks for the first 10 results within a
                // 1000 radius of the point.
                if (lng == null) return
                if (!shouldSearch(keyword)) return
                trackSearch(keyword)
                val keyword = keyword.orEmpty()
                val searchParam = PoiSearchParam().apply {
                    this.keyword = keyword
                    this.latitude = lng.latitude
                    this.longitude = lng.longitude
                    this.radius = 1000
                    this.pageIndex = 1
                    this.pageSize = 10
                    this.bmScene = "edit_nearby_input"
                }
                logMessage("SEARCH_NEARBY: -> $keyword")
                poiSearcher.searchNearby(searchParam, PoiKeywordSearchCallback(this, type, searchParam), false)
            }
            AddressEditPoiType.SEARCH_REGION -> {
                // A blank region code skips the search before any throttle state is used up.
                if (cityNameOrAdCode.isNullOrBlank()) return
                if (!shouldSearch(keyword)) return
                trackSearch(keyword)
                val keyword = keyword.orEmpty()
                val params = PoiRegionSearchParam().apply {
                    this.keyword = keyword
                    this.cityNameOrAdCode = cityNameOrAdCode
                    this.pageIndex = 1
                    this.pageSize = 10
                    this.bmScene = "edit_region_input"
                }
                logMessage("SEARCH_REGION: -> $keyword")
                poiSearcher.searchRegion(params, PoiRegionSearchCallback(this, type, params), false)
            }
        }
    }

    // Only the keyword length is tracked, never its text. It is called only after shouldSearch
    // passed.
    fun trackSearch(keyword: String?) {
        val title = host.addressText
        val pageType = pageTypeViewModel.getPageType()
        SensorTracker.track("develop_common_click", "1682", "3143", ArrayMap<String, Any?>(8).apply {
            put("amount", keyword.orEmpty().length)
            put("page_title", title)
            put("page_type", pageType)
        })
    }

    fun dismissPopup() {
        // Reading popupWindow creates the popup lazily, even when it only needs hiding.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    companion object {
        fun logMessage(msg: String) {
            AppLogger.tag("AddressEditPoiPopupHelper").error(msg)
        }
    }
}
