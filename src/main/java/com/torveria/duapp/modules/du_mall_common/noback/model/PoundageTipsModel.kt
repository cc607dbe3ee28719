package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

//分销商降费 提示框列表
@Parcelize
data class PoundageTipsModel(
    val title:String?,//标题
    val content:String?,//活动内容
    val confirmBtnDesc:String?,//运营文案
    var skuId: Long,
    var pageType: Int,
    val url:String?,//跳转地址
):Parcelable
