/*
 * Parcelable extra data holding top spu info and a source page that defaults to zero.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DuTrendServiceProductListDialogExtendData(
    val topSpuInfo: String?,                 // 置顶spu信息
    val lastPageSourcePage: Int = 0,         // 由上一页跳转的页面来源
) : Parcelable
