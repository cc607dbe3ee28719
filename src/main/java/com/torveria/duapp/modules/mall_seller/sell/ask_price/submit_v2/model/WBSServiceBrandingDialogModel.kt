/*
 * Bundles tip lines, a branding detail, a spu id and a source name into one Parcelable value.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

import kotlinx.android.parcel.Parcelize

/**
 * Unlike the detail model, every property here is required.
 */
@IsNotNetModel
@Parcelize
data class WBSServiceBrandingDialogModel(
    val tips: List<String>,
    val detail: WBSServiceBrandingDetailModel,
    val spuId: Long,
    val sourceName: String
) : Parcelable
