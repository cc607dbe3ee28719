package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * NPS问卷多选信息
 */
@Parcelize
data class MultiQueInfo(
    // 提交成功提示文案
    val successTitle: String? = null,
    // 提交失败提示文案
    val failTitle: String? = null,
    // 底文案
    val moreTitle: String? = null,
    // 分类提示语
    val title: String? = null,
    // 查看更多跳转地址
    val h5HrefPadV2: String? = null,
    // 选项集合
    val options: List<MultiQueInfoOption>? = null
) : Parcelable
