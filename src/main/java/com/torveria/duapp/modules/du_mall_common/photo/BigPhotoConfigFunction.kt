/*
 * Parcelable, immutable settings for a large-photo view: an optional image list with the selected
 * key, plus image-search and source options; every field has a default.
 */
package com.torveria.duapp.modules.du_mall_common.photo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel write and read code, so the list elements must be parcelable too.
 */
@Parcelize
data class BigPhotoConfigFunction(
    val imageUrlList: List<BigPhotoImageModel>? = null,
    val tiredKey: String? = null,//选中图片的key
    val similarSupportImg: Boolean = false, //是否支持图搜 true代表支撑
    val sourceType: String = "", //来源sensor值
    val productName: String? = null,//商品名称
    val sessionId: String? = null,
    val usePhotoSearchPage: Boolean = false, //是否只使用图搜场景
    val photoSearchCoverImage: String? = null
) : Parcelable
