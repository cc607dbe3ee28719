package com.torveria.duapp.modules.du_mall_common.pickup.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 自提点信息
 */
@Parcelize
data class PickupPointModel(
    /**
     * 自提点唯一编码
     */
    val courierStationUniqueCode: String? = null,

    /**
     * 自提点名称
     */
    val courierStationName: String? = null,

    /**
     * 自提点电话
     */
    val courierStationPhone: String? = null,

    /**
     * 自提点电话描述
     */
    val courierStationPhoneDesc: String? = null,

    /**
     * 营业时间描述
     */
    val businessHoursDesc: String? = null,

    /**
     * 是否选中
     */
    var selected: Boolean = false,

    /**
     * 最后选中描述
     */
    val lastSelectedDesc: String? = null,

    /**
     * 自提点详细地址
     */
    val detailAddress: String? = null,
) : Parcelable {
}
