package com.torveria.duapp.modules.du_mall_address.helper;

import app.safety.SafetyUtil;
import com.torveria.duapp.common.helper.locationsearch.GeoAddressCallback;
import com.torveria.duapp.modules.du_mall_common.extension.LifecycleExtensionKt;
import com.torveria.duapp.modules.du_mall_common.helper.PoiListErrorTracker;
import com.torveria.model.location.GeoAddressResult;
import com.torveria.model.location.PoiInfoModel;

import org.jetbrains.annotations.Nullable;

/**
 * Handles the geocode result for a tapped POI and applies it as the selected POI.
 */
public final class GeoAddressForPoiCallback implements GeoAddressCallback {
    public final PoiInfoModel poi;
    public final AddressEditPoiPopupHelper helper;

    public GeoAddressForPoiCallback(AddressEditPoiPopupHelper helper, PoiInfoModel poi) {
        this.helper = helper;
        this.poi = poi;
    }

    @Override
    public final void onSuccess(@Nullable GeoAddressResult result) {
        // The result can arrive after the activity is gone; all work is skipped then.
        if (!SafetyUtil.isObjectSafe(helper.activity)) {
            return;
        }
        // A null result leaves the selection and selectingPoi unchanged.
        if (result == null) {
            return;
        }
        // The flag is raised before the selection action runs. The follow-up action is handed to
        // the activity with 450L.
        helper.selectingPoi = true;
        AddressEditPoiPopupHelper$geoAddressForPoiClick$1$onSuccess$1 selectPoiAction = new AddressEditPoiPopupHelper$geoAddressForPoiClick$1$onSuccess$1(helper, poi, result);
        selectPoiAction.invoke();
        AddressEditPoiPopupHelper$runAfterSelectingPoiItem$1 runAfterSelectingPoiItem = new AddressEditPoiPopupHelper$runAfterSelectingPoiItem$1(helper);
        LifecycleExtensionKt.h(helper.activity, 450L, runAfterSelectingPoiItem);
    }

    @Override
    public final void onFailure(int code, @Nullable String message) {
        if (!SafetyUtil.isObjectSafe(helper.activity)) {
            return;
        }
        // Failure only reports, using the tapped POI's coordinates. A null message is sent as "".
        PoiListErrorTracker.reportGeoError(
                "edit_poi_search_click",
                String.valueOf(code),
                poi.lat,
                poi.lng,
                message == null ? "" : message);
    }
}
