package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

//分销商降费/减免
@Parcelize
data class PoundagePreferentialModel(
    val desc:String?=null,//文案
    val newDesc:String?=null,//文案
    val ruleText:String?=null,//降费规则文案
    val poundageActivityType:Int=0,//活动类型
    val priceCelling:Long=0L,//订单金额上限
    val activityJumpUrl:String?=null,//活动详情跳转地址
    val originalPercent:Int?=0,//【代售降费】订单原始比例
    val activityId:Long?=0L,//【代售降费】活动ID
    val orgExpenseLimit: PoundageLimitDtoModel?=null,//【代售降费】达量条件
    var salePercent:Long?,//【通用】订单最终比例
    var discountTechnicalExpense:Long?,//【佣金降费】优惠后的服务费
    var jumpable:Boolean?,//【佣金降费】是否达量
):Parcelable
