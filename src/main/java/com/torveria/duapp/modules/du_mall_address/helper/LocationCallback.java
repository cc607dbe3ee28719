/*
 * Receives a device location and asks TencentLocationSearch to reverse-geocode its latitude and
 * longitude. The reply goes to a GeocodeCallback for the same popup. A null location is dropped,
 * so the popup gets no update.
 */
package com.torveria.duapp.modules.du_mall_address.helper;

import com.torveria.duapp.common.helper.locationsearch.TencentLocationSearch;
import com.torveria.duapp.libs.location.LocationManagerV2;
import com.tencent.map.geolocation.TencentLocation;

import org.jetbrains.annotations.Nullable;

public final class LocationCallback implements LocationManagerV2.LocationCallback {
    public final AddressEditLocationPopup popup;

    public LocationCallback(AddressEditLocationPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onLocated(@Nullable TencentLocation location) {
        AddressEditLocationPopup popup = this.popup;
        if (location != null) {
            // A new TencentLocationSearch is built for each location.
            new TencentLocationSearch(popup.context)
                    .reverseGeocode(location.getLatitude(), location.getLongitude(), new GeocodeCallback(popup, location), false);
        }
    }
}
