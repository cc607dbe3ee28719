/*
 * Parcelable protocol tip: inline text plus a popup title, description and picture URL, each
 * optional.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProtocolTips(
    val picUrl: String? = null,
    val popDesc: String? = null,
    val popTitle: String? = null,
    val text: String? = null
) : Parcelable
