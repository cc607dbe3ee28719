package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 热搜榜模型
 */
@Parcelize
data class HotSearchItemModel(
    var word: String? = null,
    var isHot: Int = 0,
    var isNew: Int = 0,
    var isGot: Int = 0,
    var isSkr: Int = 0,
    var isUp: Int = 0,
    var routerUrl: String? = null,
    var jumpType: String? = null,
    var jumpValue: String? = null,
    var name: String? = null,
    var tagIcon: String? = null,
    var tagName: String? = null,
    var isCommercial: Boolean = false
) : Parcelable
