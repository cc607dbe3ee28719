/*
 * Holds the arguments of one geo2Address call as a deferred request. invoke repeats that call with
 * ignoreMig true, so it takes the direct SDK path and cannot route the request through the
 * migrated path again. It returns null.
 */
package com.torveria.duapp.common.helper.locationsearch;

import kotlin.jvm.functions.Function0;

public final class GeoAddressTask implements Function0{
    public final TencentLocationSearch locationSearch;
    public final String scene;
    public final double latitude;
    public final double longitude;
    public final GeoAddressCallback callback;

    public GeoAddressTask(TencentLocationSearch locationSearch, String scene, double latitude, double longitude, GeoAddressCallback callback) {
        this.locationSearch = locationSearch;
        this.scene = scene;
        this.latitude = latitude;
        this.longitude = longitude;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        locationSearch.geo2Address(scene, latitude, longitude, callback, true);
        return null;
    }
}
