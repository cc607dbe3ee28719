/*
 * Bundles a product's identifiers, names, thumbnail and chosen SKU description into one Parcelable
 * that can travel in Android Intents or Bundles.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so an empty instance is possible.
 */
@Parcelize
data class CommunityAiProductCompare(
    val spuId: Long = 0L,
    val propertyValueId: Long = 0L,
    val lv3CategoryId: Int = 0,
    val productName: String? = null,
    val productThumbnail: String? = null,
    val lv3CategoryName: String? = null,
    val skuId: Long = 0L,
    val skuDesc: String = ""
): Parcelable
