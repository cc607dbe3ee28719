/*
 * Converts a POI search response from the Tencent SDK into a PoiSearchResult, with one
 * PoiInfoModel per result entry in order, plus the total count. A null response or a missing data
 * list still produces onSuccess with an empty result. Failures forward only the code and message.
 */
package com.torveria.duapp.common.helper.locationsearch;

import com.torveria.model.location.LatLngModel;
import com.torveria.model.location.PoiInfoModel;
import com.torveria.model.location.PoiSearchResult;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

public final class PoiSearchListener implements HttpResponseListener {
    public final PoiSearchCallback callback;

    public PoiSearchListener(PoiSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(int errno, String error, Throwable e) {
        ResultCallback<PoiSearchResult> callback = this.callback;
        if (callback != null) {
            callback.onFailure(errno, error);
        }
    }

    @Override
    public final void onSuccess(int errno, Object data) {
        // Non-null data must be a SearchResultObject, or the cast below throws ClassCastException.
        BaseObject baseObject = (BaseObject) data;
        PoiSearchResult r = new PoiSearchResult();
        PoiSearchCallback callback = this.callback;
        if (baseObject != null) {
            SearchResultObject searchResultObject = (SearchResultObject) baseObject;
            if (searchResultObject.data != null) {
                ArrayList<PoiInfoModel> list = new ArrayList<>();
                for (SearchResultObject.SearchResultData item : searchResultObject.data) {
                    PoiInfoModel poi = new PoiInfoModel();
                    LatLng latLng = item.latLng;
                    // An entry without coordinates keeps its default lat and lng but is still
                    // added.
                    if (latLng != null) {
                        poi.lat = latLng.latitude;
                        poi.lng = latLng.longitude;
                        poi.latLng = LatLngModel.createOrNull(poi.lat, poi.lng);
                    }

                    poi.title = item.title;
                    String address = item.address;
                    poi.uid = item.id;
                    poi.address = address;
                    // Distance is copied here, which the geocoding POI conversion does not do.
                    poi.distance = item.distance;
                    list.add(poi);
                }

                r.data = list;
                // count is set only when the data list exists; otherwise both fields keep their
                // defaults.
                r.count = searchResultObject.count;
            }

            if (callback != null) {
                callback.onSuccess(r);
            }
        } else {
            if (callback != null) {
                callback.onSuccess(r);
            }
        }

    }
}
