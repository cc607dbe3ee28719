/*
 * Receives the result of a keyword point-of-interest search and passes its list to
 * AddressEditPoiPopupHelper.showPoiList at once, with no delay. A null result or null data becomes
 * an empty list. On failure it reports the code, the message and the GsonHelper JSON of the search
 * parameters under the "edit_nearby_input" tag. Both paths stop early when SafetyUtil rejects the
 * helper's activity.
 */
package com.torveria.duapp.modules.du_mall_address.helper;

import app.safety.SafetyUtil;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.locationsearch.PoiSearchCallback;
import com.torveria.duapp.modules.du_mall_common.helper.PoiListErrorTracker;
import com.torveria.model.location.PoiInfoModel;
import com.torveria.model.location.PoiSearchParam;
import com.torveria.model.location.PoiSearchResult;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class PoiKeywordSearchCallback implements PoiSearchCallback {
    public final AddressEditPoiType poiType;
    public final AddressEditPoiPopupHelper helper;
    public final PoiSearchParam searchParam;

    public PoiKeywordSearchCallback(AddressEditPoiPopupHelper helper, AddressEditPoiType poiType, PoiSearchParam searchParam) {
        this.helper = helper;
        this.poiType = poiType;
        this.searchParam = searchParam;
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
        // Unlike the nearby geocode callback, this list is not stored in helper.poiList; it goes
        // only to the popup.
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
        // The request parameters are kept on this callback so that the error report can carry the
        // exact search that failed.
        PoiListErrorTracker.INSTANCE.reportSearchError(
                "edit_nearby_input",
                String.valueOf(code),
                message == null ? "" : message,
                GsonHelper.toJson(searchParam));
    }
}
