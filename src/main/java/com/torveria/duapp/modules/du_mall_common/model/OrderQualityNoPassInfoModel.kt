package com.torveria.duapp.modules.du_mall_common.model

import com.torveria.duapp.common.bean.ImageViewModel
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 *
 * 不通过
 */
@Parcelize
data class OrderQualityNoPassInfoModel(
    var images: List<ImageViewModel>? = null,//图片
    var btns: MutableList<Int>? = null,
    var title: String? = null,

    var desc: String? = null,
    var subOrderStatus: Int = 0,

    val moreImageUrl: String? = null,

    val moreImageText: String? = null,
) : Parcelable
