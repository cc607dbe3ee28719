/*
 * Holds one explanation entry with subtitle, text and images, each nullable and defaulting to
 * null.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GuideLabelExplainModel(
    val subTitle: String? = null,//小标题
    val content: String? = null,//说明文案
    val images: MutableList<String>? = null,//图片说明
) : Parcelable
