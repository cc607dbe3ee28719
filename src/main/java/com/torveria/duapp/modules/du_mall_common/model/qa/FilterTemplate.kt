/*
 * Holds one filter template's id, name, effect icon and effect resource file, and can be passed
 * between Android components as a Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcel code is generated from the constructor properties; only id has a default, which is 0.
 */
@Parcelize
data class FilterTemplate(
    val id: Int = 0,// id
    val name: String?,//模板名称
    val isMoveFilter: Int?,
    val effectImage: String?,// 特效icon
    val effectFile: String? ,// 特效资源文件
) : Parcelable
