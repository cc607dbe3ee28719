/*
 * Parcelable bundle of the user's buy-layer choices, nested as further Parcelable models; every
 * field defaults to null, so any subset may be filled.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code, which requires the nested model types to be Parcelable
 * too.
 */
@Parcelize
data class BuyLayerTransInfoModel(
    val selectedPayMethod: BuySelectedPayMethodModel? = null, //选中支付方式
    val wxPayAfterUseSelectedStatus: Int? = null, //用户选中微信代扣
    val trackId: String? = null, //埋点公共字段
    val buyLayerScene: String? = null, //购买页面场景
    val pintuanInfo: BuySelectedPintuanModel? = null, //选中的拼团状态
) : Parcelable
