package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description: 免佣服务
 */
@Parcelize
data class FreePoundageInfo(
    val tagInfo: String?,   //免佣标签
    val title: String?,     //标题
    val desc: String?,      //副标题
    val jumpUrl: String?,   //跳转链接
) : Parcelable
