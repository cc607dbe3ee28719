/*
 * Parcelable parameter set for a photo page: a content id, image lists and a group of display
 * flags, each defaulting to off, zero or null.
 */
package com.torveria.duapp.photoviewer.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Only canShowSimilarButton is a val, so it is fixed at construction, while every other field can
 * be changed afterwards.
 */
@Parcelize
data class PhotoPageParamsBean(
    var isForum: Boolean = false,
    var contentId: Long = 0,
    var originUrlList: List<String>? = null,
    var photoPageImageBeanList: List<PhotoPageImageBean>? = null,
    var canShakeShowSimilar: Boolean = false,
    val canShowSimilarButton: Boolean = false,
    var isForceMuteLivePhoto: Boolean = false,
    var isFromClick: Boolean = false,
    // 是否展示商品风格相关
    var showProductStyle: Boolean = false,
    // 是否是单商品
    var isSingleProduct: Boolean = false,
    // ai 提示文案
    var aiNotice: String? = null,
    // 商品类型
    var productType: ProductType = ProductType.NONE,
) : Parcelable
