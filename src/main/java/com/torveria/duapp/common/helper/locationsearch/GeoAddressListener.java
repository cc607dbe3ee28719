/*
 * Turns a reverse-geocoding response from the Tencent search SDK into a GeoAddressResult and hands
 * it to the stored callback. Names and codes come from the address component, ad info and address
 * reference, and each POI is copied into a PoiInfoModel. Failures forward only the code and
 * message, and a null callback is skipped on both paths.
 */
package com.torveria.duapp.common.helper.locationsearch;

import com.torveria.model.location.AddressComponentModel;
import com.torveria.model.location.GeoAddressResult;
import com.torveria.model.location.LatLngModel;
import com.torveria.model.location.PoiInfoModel;
import com.tencent.lbssearch.httpresponse.AdInfo;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.result.AddressComponent;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class GeoAddressListener implements HttpResponseListener {
    public final GeoAddressCallback callback;

    public GeoAddressListener(GeoAddressCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(int errno, String error, Throwable throwable) {
        // The throwable is dropped; only errno and error reach the callback.
        ResultCallback<GeoAddressResult> callback = this.callback;
        if (callback != null) {
            callback.onFailure(errno, error);
        }
    }

    @Override
    public final void onSuccess(int errno, Object data) {
        // Non-null data must be a Geo2AddressResultObject, or the casts here and below throw
        // ClassCastException.
        BaseObject baseObject = (BaseObject) data;
        // Created up front, so a success is still reported when the response is null, with its
        // fields left empty.
        GeoAddressResult r = new GeoAddressResult();
        GeoAddressCallback callback = this.callback;
        if (baseObject != null) {
            Geo2AddressResultObject searchResultObject = (Geo2AddressResultObject) baseObject;
            Geo2AddressResultObject.ReverseAddressResult reverseResult = searchResultObject.result;
            if (reverseResult != null) {
                AddressComponent component = reverseResult.address_component;
                // Attached to the result whenever a reverse result exists. If the component, ad
                // info and town are all missing, it stays empty.
                AddressComponentModel model = new AddressComponentModel();
                if (component != null) {
                    String province = component.province;
                    String city = component.city;
                    String district = component.district;
                    // Province, city and district are written both onto the result itself and onto
                    // the component model.
                    r.province = province;
                    r.city = city;
                    r.district = district;
                    model.nation = component.nation;
                    model.province = province;
                    model.city = city;
                    model.district = district;
                    model.street = component.street;
                }

                AdInfo adInfo = reverseResult.ad_info;
                if (adInfo != null) {
                    model.nation_code = adInfo.nation_code;
                    model.city_code = adInfo.city_code;
                }

                Geo2AddressResultObject.ReverseAddressResult.AddressReference reference = reverseResult.address_reference;
                if (reference != null) {
                    // Only the town's title is taken from the address reference.
                    Geo2AddressResultObject.ReverseAddressResult.AddressReference.Area area = reference.town;
                    if (area != null) {
                        model.town = area.title;
                    }
                }

                r.addressComponent = model;
                List<Poi> list = reverseResult.pois;
                // pois is set only for a non-empty list; an empty or absent list leaves the field
                // as GeoAddressResult initialises it.
                if (list != null && list.size() > 0) {
                    ArrayList<PoiInfoModel> poiModels = new ArrayList<>();
                    for (Poi poi : list) {
                        PoiInfoModel model2 = new PoiInfoModel();
                        LatLng latLng = poi.latLng;
                        // A POI without coordinates keeps its default lat and lng and gets no
                        // latLng model, but it is still added.
                        if (latLng != null) {
                            model2.lat = latLng.latitude;
                            model2.lng = latLng.longitude;
                            model2.latLng = LatLngModel.createOrNull(model2.lat, model2.lng);
                        }

                        model2.title = poi.title;
                        model2.uid = poi.id;
                        model2.address = poi.address;
                        poiModels.add(model2);
                    }

                    r.pois = poiModels;
                }
            }

            // Success is reported even when the reverse result is null, in which case the result
            // carries no address data.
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
