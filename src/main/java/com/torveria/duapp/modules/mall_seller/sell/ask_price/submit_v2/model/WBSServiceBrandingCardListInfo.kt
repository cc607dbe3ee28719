/*
 * Parcelable row data for the branding card's serverList; every field is nullable and defaults to
 * null, so a no-argument instance is valid.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.MallImageUrlWithSizeInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WBSServiceBrandingCardListInfo(
    val titlePreIcon: MallImageUrlWithSizeInfo? = null,
    val title: String? = null,
    val content: String? = null,
    val icon: String? = null
) : Parcelable
