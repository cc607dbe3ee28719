/*
 * Parcelable record of one entry in ContentVoModel's items list: id, image and type, all nullable.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import com.torveria.duapp.NoArgSupport

import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class ContentItem(
    val itemId: String?,
    val itemImage: String?,
    val itemType: String?
) : Parcelable
