/*
 * Turns a reverse-geocode reply for one TencentLocation into the entries of an
 * AddressEditLocationPopup. Found places replace the popup's items and set poiLoaded. With no
 * places, or on failure, the items become a single entry that buildLocationPoi builds from the raw
 * location. Every path except a null success result then refreshes the popup, and only success
 * passes the address component.
 */
package com.torveria.duapp.modules.du_mall_address.helper;

import com.torveria.duapp.common.helper.locationsearch.GeoAddressCallback;
import com.torveria.model.location.GeoAddressResult;
import com.torveria.model.location.PoiInfoModel;
import com.tencent.map.geolocation.TencentLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class GeocodeCallback implements GeoAddressCallback {
    public final AddressEditLocationPopup popup;
    public final TencentLocation location;

    public GeocodeCallback(AddressEditLocationPopup popup, TencentLocation location) {
        this.popup = popup;
        this.location = location;
    }

    @Override
    public final void onFailure(int code, @Nullable String message) {
        AddressEditLocationPopup popup = this.popup;
        popup.items.clear();
        popup.items.add(AddressEditLocationPopup.buildLocationPoi(popup, location));
        popup.refreshPopup(null);
    }

    /** The untyped result that ResultCallback delivers, handed to the typed overload. */
    @Override
    public final void onSuccess(Object result) {
        onSuccess((GeoAddressResult) result);
    }

    @Override
    public final void onSuccess(@Nullable GeoAddressResult result) {
        // A null result leaves the list untouched and shows nothing; a null pois list counts as empty.
        if (result != null) {
            AddressEditLocationPopup popup = this.popup;
            popup.items.clear();
            List<PoiInfoModel> pois = result.pois;
            // pois is read twice with the same null-to-empty default, so a null list takes the
            // fallback branch.
            boolean hasPois = !((Collection) (pois == null ? CollectionsKt.emptyList() : pois)).isEmpty();
            ArrayList poiList = popup.items;
            if (hasPois) {
                List<PoiInfoModel> allPois = result.pois;
                poiList.addAll((Collection) (allPois == null ? CollectionsKt.emptyList() : allPois));
                // poiLoaded is set only here; the fallback branch leaves it unchanged.
                popup.poiLoaded = true;
            } else {
                poiList.add(AddressEditLocationPopup.buildLocationPoi(popup, location));
            }
            popup.refreshPopup(result.addressComponent);
        }
    }
}
