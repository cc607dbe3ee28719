package com.torveria.duapp.modules.du_mall_common.ad.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

/**
 * DuAd 广告请求的body-content
 */

@Parcelize
data class AdRequestBodyContent (
    /**
     * 当前登录用户的id
     */
    var userId: String = "",

    /**
     * 当前浏览的商品id
     */
    val spuId: String="",

    /**
     * 当前浏览的商品的属性值id
     */
    val propertyValueId: String="",

    val cspuId: String="",

    /**
     * 参考booth，用以追踪广告请求数据在网关、树枝、awoland等节点的流转关系
     */
    val requestId: String="",

    /**
     * 参考booth，用以追踪广告请求数据在网关、树枝、awoland等节点的流转关系
     */
    val traceId: String="",

    /**
     * 当前时间戳
     */
    val time: Long = 0,

    /**
     * 毫秒时间戳
     */
    val _time: Long = 0,

    /**
     * 自定义字段，默认为空
     */
    val customParam: @RawValue MutableMap<String, Any> = mutableMapOf(),

    /**
     * 风控参数
     */
    val riskParam: @RawValue MutableMap<String, Any> = mutableMapOf(),

    /**
     * 用于辅助广告请求的参数
     */
    val adResult: DuAdResultMap?=null
): Parcelable
