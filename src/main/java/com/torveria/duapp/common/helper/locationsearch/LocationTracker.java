/*
 * Sends reverse geocoding through LocationSearchFacade instead of the Tencent SDK, then records
 * the request as an event. reportRequest fixes dynamicKey to "false" and duApi to "1", which sets
 * these events apart from the direct ones logged by TencentLocationSearch.
 */
package com.torveria.duapp.common.helper.locationsearch;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.model.location.Geo2AddressParam;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class LocationTracker {
    public static void reverseGeocode(@Nullable String bmScene, @Nullable Double latitude, @Nullable Double longitude, @Nullable CallbackHolder callbackHolder) {
        Geo2AddressParam param = new Geo2AddressParam();
        param.latitude = latitude;
        param.longitude = longitude;
        param.bmScene = bmScene;

        LocationSearchFacade.INSTANCE.geo2Address(param, new LocationSearchCallback(callbackHolder, "geo2address"));
        String detail = param.bmScene;
        // A null scene is reported as an empty detail.
        if (param.bmScene == null) {
            detail = "";
        }

        reportRequest("geo", detail);
    }

    public static void reportRequest(String type, String detail) {
        BM.mall()
                .reportEvent("order_tencent_api_request", MapsKt.mapOf(TuplesKt.to("dynamicKey", "false"), TuplesKt.to("type", type), TuplesKt.to("detail", detail), TuplesKt.to("duApi", "1")));
    }
}
