/*
 * Receives the result of a region point-of-interest search and passes its list straight to
 * AddressEditPoiPopupHelper.showPoiList with a zero delay. A null result or null data becomes an
 * empty list, so the helper always gets a list. On failure it reports the code, the message and
 * the GsonHelper JSON of the region parameters under the "edit_region_input" tag. Both paths do
 * nothing when SafetyUtil rejects the helper's activity.
 */
package com.torveria.duapp.modules.du_mall_address.helper;

import app.safety.SafetyUtil;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.locationsearch.PoiSearchCallback;
import com.torveria.duapp.modules.du_mall_common.helper.PoiListErrorTracker;
import com.torveria.model.location.PoiInfoModel;
import com.torveria.model.location.PoiRegionSearchParam;
import com.torveria.model.location.PoiSearchResult;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class PoiRegionSearchCallback implements PoiSearchCallback {
    public final AddressEditPoiType poiType;
    public final AddressEditPoiPopupHelper helper;
    public final PoiRegionSearchParam regionSearchParam;

    public PoiRegionSearchCallback(AddressEditPoiPopupHelper helper, AddressEditPoiType poiType, PoiRegionSearchParam regionSearchParam) {
        this.helper = helper;
        this.poiType = poiType;
        this.regionSearchParam = regionSearchParam;
    }

    /** The untyped result that ResultCallback delivers, handed to the typed overload. */
    @Override
    public final void onSuccess(Object result) {
        onSuccess((PoiSearchResult) result);
    }

    @Override
    public final void onSuccess(@Nullable PoiSearchResult result) {
        if (!SafetyUtil.isObjectSafe(helper.activity)) {
            return;
        }
        // The list goes only to the popup; helper.poiList keeps whatever the last nearby geocode
        // stored.
        List<PoiInfoModel> pois = result == null ? null : result.data;
        if (pois == null) {
            pois = CollectionsKt.emptyList();
        }
        helper.showPoiList(poiType, pois, 0L);
    }

    @Override
    public final void onFailure(int code, @Nullable String message) {
        if (!SafetyUtil.isObjectSafe(helper.activity)) {
            return;
        }
        // Sends the region parameters kept from construction, so the report names the exact failed
        // request.
        PoiListErrorTracker.INSTANCE.reportSearchError(
                "edit_region_input",
                String.valueOf(code),
                message == null ? "" : message,
                GsonHelper.toJson(regionSearchParam));
    }
}
