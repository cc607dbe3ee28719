/*
 * Immutable Parcelable data holder, except for the mutable spuId; its nullable fields allow partly
 * filled data.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SellerUpcOptimizeValidModel(
    val title: String?, val logoUrl: String?, val spuLogoUrl: String?,
    val width: Int?, val height: Int?, val commodityCode: String?,
    val articleNumber: String?, val copyText: String?, val subTitle: String?,
    val upcFlag: Int, val versions: List<SellerUpcVersionModel>?,
    val cancelButton: SellerUpcButtonInfo?, val confirmButton: SellerUpcButtonInfo?,
    val takePhotoDTO: TakePhotoModel?, val otherNumbers: String?,
    var spuId: Long, val productName: String?
) : Parcelable
