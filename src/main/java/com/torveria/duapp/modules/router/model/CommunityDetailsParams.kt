/*
 * Gathers a content id and type plus optional page, image, flag, tracking-map and search-result
 * values into one Parcelable for Android Intents or Bundles.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Only contentId and contentType lack defaults, so callers must always supply them; most fields
 * are var and can change after construction.
 */
@Parcelize
data class CommunityDetailsParams(
    var contentId: String,               //内容id
    var contentType: Int,                 //内容类型
    var sourcePage: Int = -1,            //来源页
    var imagePosition: Int = 0,          //图片下标
    var isEvaluationReward: Boolean = false,
    var isFloating: Boolean = false,          //是否浮层
    var sensorMap: Map<String, String>? = null,
    val mallSearchResultModel: CommunityMallSearchResultModel? = null,
    val imageId: Long =0
) : Parcelable
