package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * @Description : 36期 产品信息
 */
@Parcelize
data class Loan36InterestProductInfo(
    val icon: String? = null, //图标
    val title: String? = null, //主标题
    val subTitle: String? = null, //副标题
    val descTitle: String? = null, //其他
    val iconList: List<String>? = null, //图标列表
) : Parcelable
