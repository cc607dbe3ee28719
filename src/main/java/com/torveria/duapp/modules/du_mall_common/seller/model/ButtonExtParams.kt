package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 按钮扩展参数
 *
 */
@Parcelize
data class ButtonExtParams constructor(
    val taskId: String?
): Parcelable
