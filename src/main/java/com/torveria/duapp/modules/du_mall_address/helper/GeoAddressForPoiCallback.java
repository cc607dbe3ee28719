/*
 * Handles the reverse-geocode result for a point of interest the user picked. On success it marks
 * the helper as selecting, then passes the picked point and the geocoded address component to the
 * helper's onResult. It clears the flag 450 ms later. On failure it reports the error with the
 * point's own coordinates. A null result, or an activity that SafetyUtil rejects, ends the call
 * with no effect.
 */
package com.torveria.duapp.modules.du_mall_address.helper;

import app.safety.SafetyUtil;
import com.torveria.duapp.common.helper.locationsearch.GeoAddressCallback;
import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;
import com.torveria.model.location.MapAddressPickerResult;
import kotlin.Unit;
import com.torveria.duapp.modules.du_mall_common.helper.PoiListErrorTracker;
import com.torveria.model.location.GeoAddressResult;
import com.torveria.model.location.PoiInfoModel;

import org.jetbrains.annotations.Nullable;

public final class GeoAddressForPoiCallback implements GeoAddressCallback {
    public final PoiInfoModel poi;
    public final AddressEditPoiPopupHelper helper;

    public GeoAddressForPoiCallback(AddressEditPoiPopupHelper helper, PoiInfoModel poi) {
        this.helper = helper;
        this.poi = poi;
    }

    /** The untyped result that ResultCallback delivers, handed to the typed overload. */
    @Override
    public final void onSuccess(Object result) {
        onSuccess((GeoAddressResult) result);
    }

    @Override
    public final void onSuccess(@Nullable GeoAddressResult result) {
        if (!SafetyUtil.isObjectSafe(helper.activity)) {
            return;
        }
        // A null result counts as no pick: onResult is not called and the selecting flag is left
        // untouched.
        if (result == null) {
            return;
        }
        // Set before onResult runs, so the text change the pick causes already sees the flag on.
        helper.setSelectingPoi(true);
        helper.getOnResult().invoke(new MapAddressPickerResult(poi, result.addressComponent));
        // As for a nearby pick: the flag outlives the 300 ms search debounce, so the text change
        // that the pick makes starts no search.
        ViewExtensionsKt.runDelayedOf(helper.activity, 450L, () -> {
            // Clears the flag only if it is still set, leaving it alone if something else already
            // reset it.
            if (helper.getSelectingPoi()) {
                helper.setSelectingPoi(false);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onFailure(int code, @Nullable String message) {
        if (!SafetyUtil.isObjectSafe(helper.activity)) {
            return;
        }
        // The coordinates come from the picked point, since the geocode returned no result.
        PoiListErrorTracker.INSTANCE.reportGeoError(
                "edit_poi_search_click",
                String.valueOf(code),
                poi.lat,
                poi.lng,
                message == null ? "" : message);
    }
}
