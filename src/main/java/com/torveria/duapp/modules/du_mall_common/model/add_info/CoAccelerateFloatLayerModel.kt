/*
 * Parcelable floating-layer data: a title, an arrival-time option, a list of cost lines and
 * service text, all nullable.
 */
package com.torveria.duapp.modules.du_mall_common.model.add_info

import android.os.Parcelable

import com.torveria.duapp.common.helper.json.GsonHelper

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CoAccelerateFloatLayerModel(
    val title: String? = null
    , val arriveAging: CoUltimateAccelerationArriveAgingModel? = null
    , val costDetail: List<CoUltimateAccelerationCostDetailModel>? = null
    , val serviceIntroduction: String? = null
) : Parcelable {

    /**
     * 深拷贝
     */
    fun deepCopy(): CoAccelerateFloatLayerModel? {
        // Builds the copy by writing this model to JSON through GsonHelper and parsing it back, so
        // nested models take part; the result is nullable.
        return GsonHelper.fromJson(
                GsonHelper.toJson(this),
                CoAccelerateFloatLayerModel::class.java,
                "GsonHelper_fromJson"
        )
    }
}
