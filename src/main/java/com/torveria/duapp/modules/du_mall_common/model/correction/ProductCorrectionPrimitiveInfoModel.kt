/*
 * Parcelable snapshot of a product's id, categories, sale date, title, article number and
 * authPrice; @Parcelize generates its Parcel code.
 */
package com.torveria.duapp.modules.du_mall_common.model.correction

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class ProductCorrectionPrimitiveInfoModel(
        val spuId: Long,
        val categoryId: Int,
        val level1CategoryId: Int,
        val level2CategoryId: Int,
        val sellDate: String,
        val title: String,
        val articleNumber: String,
        val authPrice: Long
) : Parcelable
