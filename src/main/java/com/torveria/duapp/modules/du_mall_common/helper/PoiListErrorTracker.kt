/*
 * Reports map POI list failures under one event name, tagging each as a geo or search failure.
 * Both reports set dynamicKey to false and set duApi to 1 only when the tencent_api_migration
 * experiment value is 1, otherwise 0.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.libs.bpm.BM

object PoiListErrorTracker {

    /**
     * The coordinates go into desc as text, so lat 31.2 and lng 121.5 give "lat: 31.2, lng:
     * 121.5".
     */
    fun reportGeoError(detail: String, errorCode: String, lat: Double, lng: Double, errorMsg: String) {
        BM.mall().report(
            "order_map_poi_list_error",
            mapOf(
                "dynamicKey" to "false",
                "errorCode" to errorCode,
                "errorMsg" to errorMsg,
                "type" to "geo",
                "detail" to detail,
                "desc" to "lat: $lat, lng: $lng",
                "duApi" to if (AbTestManager.getStringValue("tencent_api_migration", "0") == "1") "1" else "0"
            )
        )
    }

    /**
     * Unlike the geo report, the caller supplies desc directly.
     */
    fun reportSearchError(detail: String, errorCode: String, errorMsg: String, desc: String) {
        BM.mall().report(
            "order_map_poi_list_error",
            mapOf(
                "dynamicKey" to "false",
                "errorCode" to errorCode,
                "errorMsg" to errorMsg,
                "type" to "search",
                "detail" to detail,
                "desc" to desc,
                "duApi" to if (AbTestManager.getStringValue("tencent_api_migration", "0") == "1") "1" else "0"
            )
        )
    }

}
