/*
 * Deferred reverse geocoding that calls reverseGeocode again with ignoreMig true, which continues
 * to geo2Address with an empty scene on the direct SDK path. The field is typed
 * GeoAddressCallback, but the constructor takes only a GeocodeCallback, so the cast in invoke
 * holds.
 */
package com.torveria.duapp.common.helper.locationsearch;

import com.torveria.duapp.modules.du_mall_address.helper.GeocodeCallback;

import kotlin.jvm.functions.Function0;

public final class ReverseGeoTask implements Function0 {
    public final TencentLocationSearch locationSearch;
    public final double latitude;
    public final double longitude;
    public final GeoAddressCallback callback;

    public ReverseGeoTask(
            TencentLocationSearch locationSearch,
            double latitude,
            double longitude,
            GeocodeCallback callback) {
        this.locationSearch = locationSearch;
        this.latitude = latitude;
        this.longitude = longitude;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        GeocodeCallback callback = (GeocodeCallback) this.callback;
        locationSearch.reverseGeocode(latitude, longitude, callback, true);
        return null;
    }
}
