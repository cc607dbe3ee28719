package com.torveria.duapp.modules.du_mall_common.router.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * 订单跳转页面model
 * @param loadUrl 需要加载的webUrl
 * @param title 标题
 * @param content 描述
 * @param canCancelServer maybe 是否可以取消售后
 * @param subOrderNo maybe 子订单号
 * @param orderStatusValue 子订单状态
 */
@Parcelize
data class OrderWebJumpModel(
    val loadUrl: String? = null,// 需要加载的webUrl
    val title: String? = null,// 标题
    val content: String? = null,// 描述
    val canCancelServer: Boolean? = false,// maybe 是否可以取消售后
    val subOrderNo: String? = null, // maybe 子订单号
    val orderStatusValue: String? = null, // 子订单状态
    val spuId: String? = null
)  : Parcelable
