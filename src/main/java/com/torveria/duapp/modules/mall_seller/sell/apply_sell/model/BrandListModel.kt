package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 描述：商品品牌列表
 */
@Parcelize
data class BrandListModel(val brandList: List<ProductBrandModel>? = null): Parcelable
