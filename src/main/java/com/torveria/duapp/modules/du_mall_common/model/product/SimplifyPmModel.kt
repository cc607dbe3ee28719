/*
 * Bundles a product's optional detail, config, image, sale-property, SKU-list and price parts into
 * one Parcelable model.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every part defaults to null, so callers must null-check each part before use.
 */
@Parcelize
public data class SimplifyPmModel(
    val detail: PmDetailInfoModel? = null,
    val configInfo: PmConfigInfoModel? = null,
    val image: PmImageInfoModel? = null,
    val saleProperties: PmSalePropertyInfoModel? = null,
    val skus: List<PmSkuPropertiesItemModel>? = null,
    val item: SimPmItemPriceModel? = null,
) : Parcelable
