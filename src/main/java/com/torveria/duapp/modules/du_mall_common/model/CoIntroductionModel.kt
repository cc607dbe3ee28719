/*
 * Parcelable display entry with icon, title, two description texts and optional value-added
 * detail.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * showDetail is the only var, so it can be reassigned after construction.
 */
@Parcelize
data class CoIntroductionModel(
    /** 图标 */
    val iconUrl: String? = null,
    /** 标题 */
    val title: String? = null,
    /** 描述 */
    val description: String? = null,
    /** 描述 */
    val des: String? = null,
    /** 增值服务展示详情 */
    var showDetail: CoValueAddShowDetailModel? = null,
) : Parcelable
