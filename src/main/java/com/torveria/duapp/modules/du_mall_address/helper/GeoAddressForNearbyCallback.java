/*
 * Receives the reverse-geocode result for a coordinate and feeds it to AddressEditPoiPopupHelper.
 * On success it stores the address component and the nearby points of interest on the helper, then
 * asks the helper to show them after 100 ms. On failure it reports the error code, coordinate and
 * message under the "edit_nearby" tag. Both paths first check the helper's activity with
 * SafetyUtil and do nothing if it is rejected.
 */
package com.torveria.duapp.modules.du_mall_address.helper;

import app.safety.SafetyUtil;
import com.torveria.duapp.common.helper.locationsearch.GeoAddressCallback;
import com.torveria.duapp.modules.du_mall_common.helper.PoiListErrorTracker;
import com.torveria.model.location.GeoAddressResult;
import com.torveria.model.location.PoiInfoModel;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class GeoAddressForNearbyCallback implements GeoAddressCallback {
    public final LatLng latLng;
    public final AddressEditPoiType poiType;
    public final AddressEditPoiPopupHelper helper;

    public GeoAddressForNearbyCallback(AddressEditPoiPopupHelper helper, AddressEditPoiType poiType, LatLng latLng) {
        this.helper = helper;

        this.poiType = poiType;
        this.latLng = latLng;
    }

    /** The untyped result that ResultCallback delivers, handed to the typed overload. */
    @Override
    public final void onSuccess(Object result) {
        // A result of any other type throws ClassCastException at this cast.
        onSuccess((GeoAddressResult) result);
    }

    @Override
    public final void onSuccess(@Nullable GeoAddressResult result) {
        if (!SafetyUtil.isObjectSafe(helper.activity)) {
            return;
        }
        // A null result clears addressComponent and makes poiList an empty list, never null, so
        // showPoiList always receives a list.
        helper.addressComponent = result == null ? null : result.addressComponent;
        List<PoiInfoModel> pois = result == null ? null : result.pois;
        helper.poiList = pois == null ? CollectionsKt.emptyList() : pois;
        // Passes the list just stored on the helper with a 100 ms delay, where the keyword and
        // region searches pass 0.
        helper.showPoiList(this.poiType, helper.poiList, 100L);
    }

    @Override
    public final void onFailure(int code, @Nullable String message) {
        if (!SafetyUtil.isObjectSafe(helper.activity)) {
            return;
        }
        // Only reports the error; the helper's stored component, list and popup stay as they were.
        PoiListErrorTracker.INSTANCE.reportGeoError(
                "edit_nearby",
                String.valueOf(code),
                latLng.latitude,
                latLng.longitude,
                message == null ? "" : message);
    }
}
