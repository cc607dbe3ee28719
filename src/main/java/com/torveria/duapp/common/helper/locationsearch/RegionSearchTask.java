/*
 * Deferred region POI search that replays searchRegion with the same parameters and callback and
 * ignoreMig true, so the replay runs on the direct SDK path. invoke returns null.
 */
package com.torveria.duapp.common.helper.locationsearch;

import com.torveria.model.location.PoiRegionSearchParam;

import kotlin.jvm.functions.Function0;

public final class RegionSearchTask implements Function0 {
    public final TencentLocationSearch locationSearch;
    public final PoiRegionSearchParam regionParam;
    public final PoiSearchCallback callback;

    public RegionSearchTask(
            TencentLocationSearch locationSearch,
            PoiRegionSearchParam regionParam,
            PoiSearchCallback callback) {
        this.locationSearch = locationSearch;
        this.regionParam = regionParam;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        locationSearch.searchRegion(regionParam, callback, true);
        return null;
    }
}
