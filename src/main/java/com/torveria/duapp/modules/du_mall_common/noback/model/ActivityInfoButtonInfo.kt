package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 活动弹窗按钮：buttonType 13 为取消，14 为确认。
 */
@Parcelize
data class ActivityInfoButtonInfo(
    val buttonType: Int? = null,
    val buttonText: String? = null
) : Parcelable
