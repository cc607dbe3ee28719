package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 描述：文案信息
 *
 * @property text 文案
 * @property startIndex 高亮的开始位置
 * @property highlightLength 高亮的长度
 * @property buttonText 按钮文案
 * @property linkUrl 跳转链接
 */
@Parcelize
data class ConsignTextInfo(
        val text: String? = null,
        val startIndex: Int = 0,
        val highlightLength: Int = 0,
        val buttonText: String? = null,
        val linkUrl: String? = null
) : Parcelable
