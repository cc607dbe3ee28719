/*
 * Parcelable heat-map model whose getBpmMap exposes weight and road as strings under
 * "currentWeight" and "currentRoad".
 */
package com.torveria.duapp.modules.du_mall_common.widget.smartClick.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SmartClickHeatMapModel(
    var weight: Float = 0f,
    var road: Float = 0f,//路线
): Parcelable {
    fun getBpmMap(): Map<String, String> {
        val map = mapOf(
            "currentWeight" to weight.toString(),
            "currentRoad" to road.toString()
        )
        return map
    }
}
