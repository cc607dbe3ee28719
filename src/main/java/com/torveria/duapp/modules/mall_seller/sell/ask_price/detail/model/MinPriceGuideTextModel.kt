/*
 * Parcelable model for the lowest-price guide: a text with one highlighted range given by start
 * and length, the lowest price with its trade type and inventory ID, plus a link and a page
 * source.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *
 * 最低信息 模型
 *
 */
@Parcelize
data class MinPriceGuideTextModel(
    val text: String?,//文案
    val startIndex:Int,//需要高亮的开始
    val highlightLength:Int,//需要高亮的长度

    val reminder:String?,//补充说明

    val minPrice:Long,//最低售价
    val tradeType:Int,//交易类型

    val tradeTypeName:String?,//交易类型
    val saleInventoryNo:String?,//最低价的寄存ID

    val bidType:Int,

    val type: Int = 1,    // 2 求购询价
    val rightGuideText:String?,

    val href:String?,//跳转链接
    val source:String?//页面来源
): Parcelable{

    /**
     * True only when type is 2, the want-buy inquiry; the default type 1 gives false.
     */
    fun isWantBuyMinPriceType():Boolean{
        return type == 2
    }

}
