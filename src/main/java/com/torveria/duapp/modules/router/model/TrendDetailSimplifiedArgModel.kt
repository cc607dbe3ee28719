/*
 * Route arguments for one post detail: image position and ID, an optional
 * TrendDetailSimplifiedModel and a preload image URL, both null by default.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class TrendDetailSimplifiedArgModel(
    override val params: CommonParams,  //  公共参数
    var imagePosition: Int = 0,  //  图片位置
    var imageId: Long = 0L,     // 图片ID
    var detailModel: TrendDetailSimplifiedModel? = null,
    var preloadImageUrl: String? = null
) : CommonTrendDetailArgModel(params), Parcelable
