package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 预览图 实体
 */
@Parcelize
data class PmPreviewModel(
    /**
     * 缩略图链接
     */
    val thumbnailUrl: String? = null,

    /**
     * 是否预加载
     */
    val isPreload: Boolean = false
) : Parcelable
