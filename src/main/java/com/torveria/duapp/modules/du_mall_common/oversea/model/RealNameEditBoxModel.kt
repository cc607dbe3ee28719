/*
 * Holds the real-name edit box's texts, help link and icons, all null by default.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable writing and reading from the constructor properties, so the
 * model can pass through an Intent or Bundle.
 */
@Parcelize
data class RealNameEditBoxModel(
    /** 标题文案 */
    val title: String? = null,

    /** 副标题文案 */
    val subTitle: String? = null,

    /** 帮助名称 */
    val helpName: String? = null,

    /** 帮助链接 */
    val helpUrl: String? = null,

    /** 操作按钮名称 */
    val buttonName: String? = null,

    /** 姓名描述 */
    val nameDesc: String? = null,

    /** 身份证描述 */
    val idCardDesc: String? = null,

    /** 图标列表 */
    val iconList: List<String>? = null
) : Parcelable
