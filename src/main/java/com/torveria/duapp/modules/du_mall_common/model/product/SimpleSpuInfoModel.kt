/*
 * Holds a compact product summary with id, status, title, logo, type codes and three
 * category-level ids, passable between Android components as a Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so a no-argument call gives id 0, null title and logo, and zero
 * codes.
 */
@Parcelize
public data class SimpleSpuInfoModel(
    val spuId: Long = 0,
    val status: Int = 0,
    val title: String? = null,
    val logoUrl: String? = null,
    val isFlatten: Int = 0,
    val goodsType: Int = 0,
    val level1CategoryId: Long = 0L,
    val level2CategoryId: Long = 0L,
    val level3CategoryId: Long = 0L,
) : Parcelable
