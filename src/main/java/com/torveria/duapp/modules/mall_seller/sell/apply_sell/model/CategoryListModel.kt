package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 描述：商品类目列表
 */
@Parcelize
data class CategoryListModel(val categoryList: List<LevelCategoryModel>? = null): Parcelable
