/*
 * Runs reverse geocoding and region or nearby POI searches, either straight through the Tencent
 * search SDK or, when the tencent_api_migration test value is "1", through LocationSearchFacade.
 * On the migrated path, each call packs its callback with a task that replays the same call with
 * ignoreMig true, so the replay uses the SDK and never loops back. Each request that is sent is
 * reported as an order_tencent_api_request event, with duApi "0" on the SDK path and "1" through
 * LocationTracker. The SDK key and the migration flag are fixed when the instance is built.
 */
package com.torveria.duapp.common.helper.locationsearch;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.torveria.duapp.common.helper.AbTestManager;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.du_mall_address.helper.GeocodeCallback;
import com.torveria.duapp.modules.du_mall_address.helper.PoiKeywordSearchCallback;
import com.torveria.model.location.PoiRegionSearchParam;
import com.torveria.model.location.PoiSearchParam;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import app.log2.AppLogger;

public final class TencentLocationSearch {
    public final TencentSearch tencentSearch;
    public final LocationTracker tracker;
    /**
     * Read once in the constructor, so a later change to the test value affects only new
     * instances.
     */
    public final boolean tencentApiMigration;

    public TencentLocationSearch(Context context) {
        this.tracker = new LocationTracker();
        this.tencentApiMigration = "1".equals(AbTestManager.getStringValue("tencent_api_migration", "0"));
        String key = getDynamicKey();
        // A null or empty key falls back to the SDK constructor that takes no key.
        if (!TextUtils.isEmpty(key)) {
            this.tencentSearch = new TencentSearch(context, key, null);
        } else {
            this.tencentSearch = new TencentSearch(context);
        }
    }

    @Nullable
    public static String getDynamicKey() {
        String value = AbTestManager.getStringValue("tencent_map_dynamic_key", "0");
        boolean isOn = TextUtils.equals("1",value );
        String tencentMapKey = RemoteConfigHelper.getString("mall_module", "tencent_map_dynamic_key", "");
        if (isOn && !TextUtils.isEmpty(tencentMapKey)) {
            AppLogger.tag("LocationSearch").error("use dynamic key");
            return tencentMapKey;
        } else {
            AppLogger.tag("LocationSearch").error("use static key");
            return null;
        }
    }

    public final void reverseGeocode(double latitude, double longitude, GeocodeCallback callback, boolean ignoreMig) {
        // This entry point always uses an empty scene.
        String scene = "";
        if (tencentApiMigration && !ignoreMig) {
            // The holder keeps the callback together with a ReverseGeoTask that can repeat this
            // call on the SDK path.
            CallbackHolder holder = new CallbackHolder<>(callback, new ReverseGeoTask(this, latitude, longitude, callback));
            tracker.reverseGeocode(scene, latitude, longitude, holder);
        } else {
            // ignoreMig is passed as true, so geo2Address does not test the flag a second time.
            geo2Address(scene, latitude, longitude, callback, true);
        }
    }

    public final void geo2Address(String scene, double latitude, double longitude, GeoAddressCallback callback, boolean ignoreMig) {
        // The same switch as in reverseGeocode, with the caller's scene passed on to the facade
        // and to the events.
        if (tencentApiMigration && !ignoreMig) {
            CallbackHolder holder = new CallbackHolder<>(callback, new GeoAddressTask(this, scene, latitude, longitude, callback));
            tracker.reverseGeocode(scene, latitude, longitude, holder);
        } else {
            LatLng center;
            // If the LatLng cannot be built, the callback gets failure code 0 and the exception
            // message, and neither the event nor the request is sent; the callback must be
            // non-null on this path.
            try {
               center = new LatLng(latitude, longitude);
            } catch (Exception e) {
                AppLogger.tag("TencentSearch").debug("geo2address LatLng(latitude, longitude) error", e);
                callback.onFailure(0, e.getMessage());
                return;
            }

            ArrayMap<String, String> params = new ArrayMap<>();
            // Whether a dynamic key is configured is read again on each call.
            params.put("dynamicKey", String.valueOf(!TextUtils.isEmpty(getDynamicKey())));
            params.put("type", "geo");
            params.put("detail", scene);
            params.put("duApi", "0");
            // Here the event is sent before the SDK request.
            BM.mall().reportEvent("order_tencent_api_request", params);

            // Asks for POIs, with POI options policy 1, so the result's pois list can be filled.
            Geo2AddressParam param = (new Geo2AddressParam(center)).getPoi(true).setPoiOptions((new Geo2AddressParam.PoiOptions()).setPolicy(1));
            tencentSearch.geo2address(param, new GeoAddressListener(callback));
        }
    }

    public final void searchRegion(PoiRegionSearchParam regionParam, PoiSearchCallback callback, boolean ignoreMig) {
        if (tencentApiMigration && !ignoreMig) {
            CallbackHolder holder = new CallbackHolder<>(callback, new RegionSearchTask(this, regionParam, callback));
            LocationSearchFacade.INSTANCE.poiSearch(regionParam, new LocationSearchCallback(holder, "poiSearch"));
            // A null scene is reported as an empty detail.
            String detail = regionParam.bmScene;
            LocationTracker.reportRequest("search", detail != null ? detail : "");
        } else {
            SearchParam param = new SearchParam();
            SearchParam.Region region = new SearchParam.Region();
            // The region is keyed by city name or ad code; a center is added only when one is
            // present.
            region.poi(regionParam.cityNameOrAdCode);
            if (regionParam.center != null) {
                region.center(new LatLng(regionParam.center.latitude, regionParam.center.longitude));
            }
            param.boundary(region);
            param.pageIndex(regionParam.pageIndex);
            param.pageSize(regionParam.pageSize);
            param.keyword(regionParam.keyword);
            // Unlike in geo2Address, the request goes out before the event here.
            tencentSearch.search(param, new PoiSearchListener(callback));

            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("dynamicKey", String.valueOf(!TextUtils.isEmpty(getDynamicKey())));
            params.put("type", "search");
            String detail = regionParam.bmScene;
            params.put("detail", detail != null ? detail : "");
            params.put("duApi", "0");
            BM.mall().reportEvent("order_tencent_api_request", params);
        }
    }

    public final void searchNearby(PoiSearchParam poiParam, PoiKeywordSearchCallback callback, boolean ignoreMig) {
        if (tencentApiMigration && !ignoreMig) {
            CallbackHolder holder = new CallbackHolder<>(callback, new NearbySearchTask(this, poiParam, callback));
            LocationSearchFacade.INSTANCE.poiSearch(poiParam, new LocationSearchCallback(holder, "poiSearch"));
            String detail = poiParam.bmScene;
            LocationTracker.reportRequest("search", detail != null ? detail : "");
        } else {
            SearchParam param = new SearchParam();
            SearchParam.Nearby nearby = new SearchParam.Nearby();
            nearby.point(new LatLng(poiParam.latitude, poiParam.longitude));
            // The search area is a circle of poiParam.radius around the given point.
            nearby.r(poiParam.radius);
            param.boundary(nearby);
            param.pageIndex(poiParam.pageIndex);
            param.pageSize(poiParam.pageSize);
            param.keyword(poiParam.keyword);
            // The sort order is taken from asce.
            param.orderby(poiParam.asce);
            tencentSearch.search(param, new PoiSearchListener(callback));

            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("dynamicKey", String.valueOf(!TextUtils.isEmpty(getDynamicKey())));
            params.put("type", "search");
            String detail = poiParam.bmScene;
            params.put("detail", detail != null ? detail : "");
            params.put("duApi", "0");
            BM.mall().reportEvent("order_tencent_api_request", params);
        }
    }
}
