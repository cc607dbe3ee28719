/*
 * Holds a Parcelable router payload and flattens its float, type, scene, line-count and extra
 * fields into a parameter map with no null values.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HomogeneityCommonRouterModel(
    val filterData: List<CommonFilterModel>? = null,
    val floatText: String? = null,
    val type: Int = 0,
    val floatScene: String? = null,
    val lineShowNum: Int = 0,
    val extData: Map<String, String>? = null
) : Parcelable {

    /**
     * filterData is left out of the map; a null string becomes an empty string and a null extData
     * becomes an empty map.
     */
    fun toCommonParamMap(): Map<String, Any> {
        return mapOf(
            "floatText" to (floatText ?: ""),
            "type" to type,
            "floatScene" to (floatScene ?: ""),
            "lineShowNum" to lineShowNum,
            "extData" to (extData ?: emptyMap())
        )
    }
}
