/*
 * Parcelable extra parameters for a seller shipping urge: order number, SPU id and page type.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 发货催单--额外参数
 */
@Parcelize
data class SellerUrgeExtraInfoModel(
    val orderNo:String?,
    val spuId:Long,
    val pageType:Int//所在页面
): Parcelable {
    companion object
}
