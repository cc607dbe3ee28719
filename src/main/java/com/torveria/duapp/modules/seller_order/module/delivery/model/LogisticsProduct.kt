package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 快递优选 - 产品代码、产品模版 model
 */
@Parcelize
data class LogisticsProduct(
    /**
     * 折后价
     */
    val discountAfterPrice: Long? = null,
    /**
     * 产品代码
     */
    val mappingCode: String? = null,
    /**
     * 上门取件时间
     */
    val pickUpTimeList: List<LogisticsPickUpTime>? = null,
    /**
     * 原价
     */
    val price: Long = 0,
    /**
     * 产品代码
     */
    val productCode: String? = null,
    /**
     * 产品名称
     */
    val productName: String? = null,
    /**
     * 快递优惠标签
     */
    val discountLabel: String? = null,

    var isSelected: Boolean = false
) : Parcelable {

    /**
     * 默认取第一个选项时间，用来提交，单独拿出来不用copy
     */
    var estimatedArrivedTime: String? = null
}
