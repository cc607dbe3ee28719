package com.torveria.duapp.modules.du_mall_common.model

import com.torveria.duapp.modules.du_mall_common.model.order.InspectionVideoModel
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 *
 * 通过
 *
 *
 */
@Parcelize
data class OrderQualityPassInfoModel(
    var desc: String? = null,
    var clickDesc: String? = null,
    var qualityPassResultInfo: QualityPassResultInfoModel? = null,
    val qualityVideoResultInfo: InspectionVideoModel? = null,
    var subOrderStatus: Int = 0
) : Parcelable
