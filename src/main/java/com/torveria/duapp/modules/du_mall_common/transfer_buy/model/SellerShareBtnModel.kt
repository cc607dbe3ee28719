/*
 * Parcelable seller share-button data: a route, share text and two on-sale labels, each nullable.
 */
package com.torveria.duapp.modules.du_mall_common.transfer_buy.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SellerShareBtnModel (
    val shareRouteUrl: String? = null,
    val sellerOnSaleText: String? = null,
    val sellerOnSaleText4Bottom: String? = null,
    val shareText: String? = null,
) : Parcelable
