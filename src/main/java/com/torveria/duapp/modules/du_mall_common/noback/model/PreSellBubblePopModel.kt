package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 气泡框
 */
@Parcelize
data class PreSellBubblePopModel(
    val title: String? = null,
    val content: String? = null,
    val buttonText: String? = null
) : Parcelable
