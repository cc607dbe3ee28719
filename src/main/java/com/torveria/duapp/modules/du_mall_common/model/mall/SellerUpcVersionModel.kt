/*
 * Parcelable entry held in the versions list of SellerUpcOptimizeValidModel.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All fields default to null, so SellerUpcVersionModel() yields an empty entry.
 */
@Parcelize
data class SellerUpcVersionModel(
    val spuId: Long? = null,
    val logoUrl: String? = null,
    val name: String? = null,
    val upcCode: String? = null,
    val checkText: String? = null
) : Parcelable
