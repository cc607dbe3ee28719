/*
 * Parcelable buyer return proof, made of a nullable message and a nullable list of
 * AfterSalePhotoCreateModel media groups, each with its own picture type.
 */
package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class AfterSaleProofReqModel(
    val buyerReturnMessage: String?,
    val buyerReturnPictureDTOs: List<AfterSalePhotoCreateModel>?
) : Parcelable
