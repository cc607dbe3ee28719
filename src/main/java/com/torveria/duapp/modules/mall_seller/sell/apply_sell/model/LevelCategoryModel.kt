/*
 * Parcelable node of the category tree for the category page, with children in items; selection,
 * level and listeners stay out of the parcel and out of equals, hashCode and copy.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import android.os.Parcelable
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.view.SelectCategoryItemView
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * 描述：上架选择商品类目页使用
 */
@Parcelize
data class LevelCategoryModel(
        val categoryId: Long,
        val categoryName: String?,
        val hasDesc: Boolean?,
        val items: MutableList<LevelCategoryModel>?
) : Parcelable {

        // 是否选中
        @IgnoredOnParcel
        @Transient
        var isSelected: Boolean? = false

        /**
         * Not parcelled, so it is back to 1 after unparcelling.
         */
        @IgnoredOnParcel
        @Transient
        var level: Int? = 1

        /**
         * Listeners come back null from a Parcel and must be set again.
         */
        @IgnoredOnParcel
        @Transient
        var onItemClickListener: SelectCategoryItemView.OnCategoryClickListener? = null

        @IgnoredOnParcel
        @Transient
        var onItemSelectListener: SelectCategoryItemView.OnCategorySelectListener? = null
}
