/*
 * Parcelable group of after-sale media: an integer picture type plus nullable picture and video
 * URL lists.
 */
package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class AfterSalePhotoCreateModel(
        val pictureType: Int,
        val pictureUrlList: List<String>?,
        val videoUrlList: List<String>?
) : Parcelable
