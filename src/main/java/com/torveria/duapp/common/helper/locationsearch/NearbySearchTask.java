/*
 * Deferred nearby POI search that repeats searchNearby with ignoreMig true, which forces the
 * direct SDK path. The constructor accepts only a PoiKeywordSearchCallback, so the cast back from
 * the PoiSearchCallback field in invoke cannot fail.
 */
package com.torveria.duapp.common.helper.locationsearch;

import com.torveria.duapp.modules.du_mall_address.helper.PoiKeywordSearchCallback;
import com.torveria.model.location.PoiSearchParam;

import kotlin.jvm.functions.Function0;

public final class NearbySearchTask implements Function0 {
    public final TencentLocationSearch locationSearch;
    public final PoiSearchParam poiParam;
    public final PoiSearchCallback callback;

    public NearbySearchTask(TencentLocationSearch locationSearch, PoiSearchParam poiParam, PoiKeywordSearchCallback callback) {
        this.locationSearch = locationSearch;
        this.poiParam = poiParam;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        PoiKeywordSearchCallback callback = (PoiKeywordSearchCallback) this.callback;
        locationSearch.searchNearby(poiParam, callback, true);
        return null;
    }
}
