package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import com.torveria.duapp.NoArgSupport

import kotlinx.android.parcel.Parcelize

/**
 *@Note: 货物描述
 */
@NoArgSupport
@Parcelize
data class ContentVoModel(
    val text: String? = "",
    val total: Long=0,
    val items: List<ContentItem>? = null
) : Parcelable
