/*
 * Holds the data for a price-cut alert on one SKU and SPU: shown price, favorite properties, an
 * optional reminder, purchase details and display flags.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code; remind is the only var, so it alone can be replaced
 * after construction.
 */
@Parcelize
data class MallPriceCutAlertModel(
    val skuId: Long = 0,
    val spuId: Long = 0,
    val showPrice: Long = 0,
    val favoriteProperties: MallFavoritePropertiesModel? = null,
    var remind: MallPriceCutRemindModel? = null,
    val sendToPurchase: Boolean = false,
    val purchaseOrderNumber: String? = null,
    val purchaseText: String? = null,
    val hideBargainingEntry: Boolean = false,
    val priorSource: String? = null,
    val title: String? = null,
) : Parcelable
