package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 标签信息
 */
@Parcelize
data class AutoStageTagInfo(
    // 入口文案
    val reservationEntryText: String? = null,
    // 跳转url
    val jumpUrl: String? = null
) : Parcelable
