/*
 * Carries a tag's text and icon URL, both nullable but without defaults.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GuideTagInfoModel(
    val tagDesc: String?,//标签文案
    val preIconUrl: String?,//标签图标
) : Parcelable
