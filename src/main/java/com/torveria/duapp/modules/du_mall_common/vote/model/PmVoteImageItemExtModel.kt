package com.torveria.duapp.modules.du_mall_common.vote.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 投票选项item的ext属性
 */
@Parcelize
data class PmVoteImageItemExtModel(
        /** 图片地址 */
        val imageUrl : String? = null,
        /** 显示的文字 */
        val showTitle : String? = null,
        /** 投票的属性 */
        val descList : List<String>? = null,
        /** 总数量 */
        var sumCount : Int = 0
):Parcelable
