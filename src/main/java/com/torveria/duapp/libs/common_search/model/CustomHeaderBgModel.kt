package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 *@Description 自定义背景模型
 */

@Parcelize
data class CustomHeaderBgModel(
    var mediaModel: ActivityCardMediaModel? = null,
    var blurRadius: Int = 0,
    var viewHeight: Int = 0,
    var needAnimation: Boolean = true,
    var needUpdateSearchBox: Boolean = false,
    var needUpdateTabLayout: Boolean = false
) : Parcelable
