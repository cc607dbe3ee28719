package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @Description:  文案交互气泡
 */
@Parcelize
data class FaqInfo(
    val linkUrl: String? = null,  //交互跳转链接
    val text: String? = null      //展示文案
) : Parcelable
