/*
 * Immutable template record that can be handed between Android components as a Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so a no-argument instance is valid.
 */
@Parcelize
data class SubmitTpl(
    // 采集信息
    val collectData: String? = null,
    // 模板id
    val id: Long = 0,
    // 自定义区域信息列表
    val pageList: List<PageListModel>? = null,
    // 模板标题
    val title: String? = null,
    // 版本
    val version: Int = 0

) : Parcelable
